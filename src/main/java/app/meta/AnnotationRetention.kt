/*
 * Lists three retention levels: source only, binary output, and runtime.
 */
package app.meta

/**
 * 注解的保留策略
 */
enum class AnnotationRetention {
    SOURCE,
    BINARY,
    RUNTIME
}
