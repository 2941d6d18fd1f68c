/*
 * Shared buffer-size constants: 512 bytes, 4 KiB (4096) and 8 KiB (8192).
 */
package app.io

internal object BufferSizes {
    const val SMALL_BUFFER_SIZE: Int = 512
    const val MEDIUM_BUFFER_SIZE: Int = 1024 * 4
    const val LARGE_BUFFER_SIZE: Int = 1024 * 8
}
