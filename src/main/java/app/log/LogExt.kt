package app.log

/**
 * Logs this throwable through [Logger.logException].
 */
fun Throwable.logException() {
    Logger.logException(this)
}
