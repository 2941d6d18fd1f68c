/*
 * Marks type usages; retained in class files, unreadable through reflection.
 */
package annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BinaryTypeMarker
