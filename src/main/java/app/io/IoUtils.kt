// The kotlin.internal declarations used below are not visible outside the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import java.io.Closeable
import kotlin.internal.InlineOnly
import kotlin.internal.apiVersionIsAtLeast

/**
 * Close failures are added as suppressed to cause, so the original exception stays the one thrown.
 */
@SinceKotlin("1.1")
@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/**
 * Runs block, then closes the receiver whether block returns or throws.
 */
@InlineOnly
inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Remembered so finally can pick the plain or exception-preserving close.
        exception = e
        throw e
    } finally {
        when {
            apiVersionIsAtLeast(1, 1, 0) -> closeFinally(exception)
            this == null -> {}
            exception == null -> close()
            else ->
                try {
                    // Otherwise a close failure here is discarded so the block's exception
                    // propagates.
                    close()
                } catch (closeException: Throwable) {
                    // ignored
                }
        }
    }
}
