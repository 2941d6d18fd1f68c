/*
 * Class-level marker kept only in source, never in compiled classes.
 */
package annotations

@SinceKotlin("1.6")
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
public annotation class SourceVersion16Marker
