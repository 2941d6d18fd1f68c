/*
 * Deprecated marker for functions and properties; with no explicit retention it defaults to
 * runtime.
 */
package annotations

@Deprecated(message = "Switch to new -Xjvm-default modes: `all` or `all-compatibility`")
@SinceKotlin("1.2")
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
public annotation class DeprecatedJvmDefault
