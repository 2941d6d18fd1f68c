/*
 * The view starts one root-view width to the right, so 1080 px wide means translationX 1080, then
 * returns to 0.
 */
package animation.effect

import android.animation.ObjectAnimator
import android.view.View

class SlideInFromRight : AnimationEffect {
    override fun play(view: View) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.rootView.width.toFloat(),
            0f
        ).apply {
            duration = 300
            start()
        }
    }
}
