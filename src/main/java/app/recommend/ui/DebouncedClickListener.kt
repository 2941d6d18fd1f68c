/*
 * Drops any click that comes within debounceIntervalMillis of the last accepted one, and forwards
 * the rest to onDebouncedClick for subclasses to override.
 */
package app.recommend.ui

import android.view.View

open class DebouncedClickListener : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        val current = System.currentTimeMillis()
        // Zero means no click was accepted yet, so the first click always passes.
        if (lastClickTime != 0L) {
            if ((current - lastClickTime) < debounceIntervalMillis) {
                return
            }
        }
        lastClickTime = current
        onDebouncedClick(view)
    }

    open fun onDebouncedClick(view: View?) {

    }
}
