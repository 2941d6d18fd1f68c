/*
 * Declares a marker interface and a nested one, both extending BaseMarker.
 */
package app.scope

/**
 * 标记接口，其嵌套的子接口同样继承自[BaseMarker]
 */
interface ScopedMarker : BaseMarker {

    interface ScopedMarkerChild : BaseMarker
}
