/*
 * Grows a view on both axes from a start scale, half size by default, to full size, running the X
 * and Y animators together as one 300 ms set.
 */
package animation.effect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class ScaleEffect @JvmOverloads constructor(val from: Float = defaultFrom) : AnimationEffect {
    override fun play(view: View) {

        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", from, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", from, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.duration = 300
        animatorSet.start()
    }

    companion object {
        private val defaultFrom = 0.5f
    }
}
