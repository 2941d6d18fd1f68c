package app.view

import android.view.View

// Ignores clicks that arrive within the given interval of the previous handled click
fun View.setOnSafeClickListener(interval: Long = 500L, action: (View) -> Unit) {
    // Each setOnSafeClickListener call keeps its own window. A value of 0 always lets the first
    // click through.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == 0L || (currentTime - lastClickTime) >= interval) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

// The same as the extensions above, for callers that pass the view.
@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("setOnSafeClickListenerOf")
fun setOnSafeClickListener(view: View, interval: Long = 500L, action: (View) -> Unit) =
    view.setOnSafeClickListener(interval, action)
