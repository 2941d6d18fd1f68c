package app.log

/**
 * Extension form of [Logger.logException] for Kotlin callers: `e.logException()`.
 */
fun Throwable.logException() {
    Logger.logException(this)
}
