/*
 * Wraps an animation backend and reports a fixed loop count in place of the wrapped backend's own;
 * every other call goes to the delegate.
 */
package app.image;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

import androidx.annotation.Nullable;

public class LoopCountAnimationBackend extends AnimationBackendDelegate<AnimationBackend> {

    /**
     * getLoopCount returns this value unchanged.
     */
    public int loopCount;

    public LoopCountAnimationBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
        super(animationBackend);
        this.loopCount = loopCount;
    }

    @Override
    public int getLoopCount() {
         return loopCount;
    }
}
