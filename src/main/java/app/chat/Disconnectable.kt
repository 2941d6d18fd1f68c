/*
 * Single-method contract for objects that can be told to disconnect.
 */
package app.chat

interface Disconnectable {
    fun disconnect()
}
