/*
 * Class-level marker available only during compilation, absent from class files.
 */
package annotations

@SinceKotlin("1.4")
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
public annotation class SourceVersion14Marker
