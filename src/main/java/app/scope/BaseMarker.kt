package app.scope

/**
 * 标记接口：[ScopedMarker] 及其嵌套子接口的共同父接口
 */
interface BaseMarker
