/*
 * Contract for one-shot animations that each effect starts on a given view.
 */
package animation.effect

import android.view.View

interface AnimationEffect {
    fun play(view: View)
}
