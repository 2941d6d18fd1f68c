/*
 * File-level marker that exists only in source, not bytecode.
 */
package annotations

@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
public annotation class SourceFileMarker
