/*
 * Callback contract for state changes, Bundle results and per-item updates.
 */
package app.chat

import android.os.Bundle

interface ActionCallback {
    fun onStateChanged(state: Int)
    fun onResult(data: Bundle?)
    fun onItemUpdated(index: Int, name: String, count: Int, label: String)
}
