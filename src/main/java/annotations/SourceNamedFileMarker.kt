/*
 * File-level marker carrying a name string, discarded at compile time.
 */
package annotations

@SinceKotlin("1.2")
@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
public annotation class SourceNamedFileMarker(val name: String)
