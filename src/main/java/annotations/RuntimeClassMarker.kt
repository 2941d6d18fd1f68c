/*
 * Class-level marker retained at runtime, so reflection can detect it.
 */
package annotations

@SinceKotlin("1.5")
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
public annotation class RuntimeClassMarker
