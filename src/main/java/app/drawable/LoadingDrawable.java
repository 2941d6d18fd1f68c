/*
 * Draws a loading spinner of twelve rounded spokes around the drawable's center, and turns it in
 * 30-degree jumps driven by a ValueAnimator. The animator counts linearly from 30 to 3600 over ten
 * seconds and repeats forever. Each update snaps the value down to a multiple of 30, stores it in
 * angle and invalidates, so the next draw rotates the whole spoke set. The spoke path is rebuilt
 * only when the bounds size changes. start registers this object as the update listener, and stop
 * removes every listener and cancels.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    /**
     * Size the spoke path was last built for; starting at 0 means a first draw with 0x0 bounds
     * matches and leaves the path empty.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    /**
     * Rotation in degrees, a multiple of 30 once onAnimationUpdate has run; 0 before the first
     * update.
     */
    public int angle = 0;

    /**
     * One spoke shape, reused every frame and rotated twelve times by the canvas.
     */
    public Path path = new Path();

    public LoadingDrawable() {
        // 创建属性动画
        animator = ValueAnimator.ofInt(30, 360 * 10);
        // 表示动画的持续时间(表示动画跑完一遍，所耗费的时间)
        animator.setDuration(10000);
        // 改变动画的 Interpolator 插值器 ，使得动画的效果随不同的算法，发生改变。其中：.setInterpolator(null)表示匀速运动
        animator.setInterpolator(null);
        // 动画的重复次数: ValueAnimator.INFINITE表示动画一直重复
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // 动画的重复模式: ValueAnimator.RESTART表示从头重新开始
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float l = width;
        // Dot radius scales with width but is at least 1 px; for example, width 110 gives 110/22 =
        // 5.
        float dotRadius = Math.max(1f, l / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            // 初始化线块
            path.addCircle(l - dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            // A rectangle between two end circles forms a capsule from l - 6r to l at the vertical
            // center; with width 110 and r = 5, it spans x = 80 to 110.
            path.addRect(l - 5 * dotRadius, height / 2f - dotRadius, l - dotRadius, height / 2f + dotRadius, Path.Direction.CW);
            path.addCircle(l - 5 * dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        // save and restore around these rotations keep the spinner's transform from leaking into
        // later drawing on the same canvas.
        canvas.rotate(angle, l / 2f, height / 2f);
        // Twelve spokes 30 degrees apart; alpha rises by 17 per spoke, capped at 255, so later
        // spokes are drawn more opaque.
        for (int i = 0; i < 12; i++) {
            // The first spoke gets 5*17 = 85; i = 10 reaches exactly 255 and i = 11 is capped
            // there. This overwrites any alpha set through setAlpha.
            paint.setAlpha(Math.min((i + 5) * 17, 255));
            // Rotations accumulate, so spoke i is drawn at angle + 30*(i+1) degrees.
            canvas.rotate(30, l / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int degree = (int) animation.getAnimatedValue();
        // Integer division snaps to the 30-degree spoke spacing, for example 95 becomes 90, so the
        // spinner ticks rather than turning smoothly.
        angle = (degree / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added on each start; stop removes all update listeners, so
            // restarting does not register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This also clears any listeners other code added to the public animator.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
