/*
 * Slides a view up into place over 300 ms, starting one measured view height below its resting
 * position.
 */
package animation.effect

import android.animation.ObjectAnimator
import android.view.View

class SlideInFromBottom : AnimationEffect {
    override fun play(view: View) {
        ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(),
            0f
        ).apply {
            duration = 300
            start()
        }
    }
}
