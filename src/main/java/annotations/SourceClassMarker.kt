/*
 * Class-level marker discarded after compilation, visible only to source tooling.
 */
package annotations

@SinceKotlin("1.5")
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
public annotation class SourceClassMarker
