/*
 * Single-method contract for objects that hold resources and can release them.
 */
package app.chat

interface Releasable {
    fun release()
}
