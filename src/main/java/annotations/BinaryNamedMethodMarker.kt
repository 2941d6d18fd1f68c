/*
 * Attaches a name string to functions, accessors or files, kept in bytecode but not visible to
 * reflection.
 */
package annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FILE)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class BinaryNamedMethodMarker(val name: String)
