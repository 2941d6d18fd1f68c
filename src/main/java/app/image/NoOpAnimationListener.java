/*
 * Implements every AnimationListener callback with an empty body. It suits places that require a
 * listener but need no reaction to start, stop, reset, repeat or frame events.
 */
package app.image;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

public class NoOpAnimationListener implements AnimationListener{

    @Override
    public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable2) {

    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 animatedDrawable2, int i) {

    }
}
