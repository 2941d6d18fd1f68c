/*
 * Marks functions and constructors, kept in class files but not reflectively visible.
 */
package annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BinaryMethodOrConstructorMarker
