/*
 * Delivers a String to a callback; the second form also takes a Long delay.
 */
package app.chat

interface StringCallbackSource {
    fun fetchString(callback: (String) -> Unit)
    fun fetchStringDelayed(delay: Long, callback: (String) -> Unit)
}
