/*
 * Marks fields; the marker is stored in class files but invisible to reflection.
 */
package annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BinaryFieldMarker
