/*
 * Marks files, functions, accessors or fields; dropped by the compiler, so only source processors
 * see it.
 */
package annotations

@Target(AnnotationTarget.FILE, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
public annotation class SourceFieldOrMethodMarker
