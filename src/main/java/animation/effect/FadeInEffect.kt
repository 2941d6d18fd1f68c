/*
 * Fades a view's alpha from a start value, 0 by default, to fully opaque over 300 ms; Java callers
 * get a no-argument constructor too.
 */
package animation.effect

import android.animation.ObjectAnimator
import android.view.View

class FadeInEffect @JvmOverloads constructor(val from: Float = defaultFrom) : AnimationEffect {
    override fun play(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
            duration = 300
            start()
        }
    }

    companion object {
        private val defaultFrom = 0f
    }
}
