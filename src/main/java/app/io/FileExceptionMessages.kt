package app.io

import java.io.File

/**
 * Creates a message from this file, an optional target file and an optional reason.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun File.describeFailure(target: File?, reason: String?): String {
    // Example: file a, target b and reason x give "a -> b: x".
    val sb = StringBuilder(this.toString())
    if (target != null) {
        sb.append(" -> $target")
    }
    if (reason != null) {
        sb.append(": $reason")
    }
    return sb.toString()
}
