package app.io

import java.io.ByteArrayOutputStream

/**
 * Subclass of [ByteArrayOutputStream] which exposes its internal buffer.
 */
internal class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * The live backing array, not a copy; only the first size() bytes are valid.
     */
    val buffer: ByteArray
        get() = buf
}
