/*
 * A marker annotation that exists only in source, for fields, properties, functions and
 * parameters.
 */
package ui.style

@Target(AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarkerC
