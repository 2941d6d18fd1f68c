/*
 * Marks expressions; source retention means it never reaches compiled output.
 */
package annotations

@SinceKotlin("1.8")
@Target(AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
public annotation class SourceExpressionMarker
