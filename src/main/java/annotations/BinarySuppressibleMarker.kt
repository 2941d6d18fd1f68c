/*
 * Marks classes, functions, properties or types with a suppress flag defaulting to true, kept in
 * bytecode only.
 */
package annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BinarySuppressibleMarker(val suppress: Boolean = true)
