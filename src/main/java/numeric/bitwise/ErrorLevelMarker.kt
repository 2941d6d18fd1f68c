/*
 * Declares an opt-in marker for annotation classes; unopted use fails compilation.
 */
package numeric.bitwise

@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class ErrorLevelMarker
