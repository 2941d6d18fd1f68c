package numeric.bitwise

/**
 * Opt-in requirement marker that can only be applied to annotation classes.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
public annotation class ExperimentalMarker
