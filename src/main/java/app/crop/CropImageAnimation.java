/*
 * Animates a crop view between two captured states over 300 ms. The crop window rectangle, the
 * eight image-bound coordinates and the nine image-matrix values are each blended linearly by the
 * eased time, then written into the overlay and the image view on every frame. Callers must call
 * setStartState, change the views, then call setEndState before starting. setStartState rewinds
 * the animation, and both setters read the overlay's current crop window. When the animation ends
 * it is detached from the image view.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * 裁剪动画
 *
 */
public final class CropImageAnimation extends Animation implements Animation.AnimationListener {

    public final ImageView mImageView;

    public final CropOverlayView mCropOverlayView;

    /**
     * Four x,y pairs of the image bounds; each setter copies exactly eight values, so a shorter
     * array throws.
     */
    public final float[] mStartBoundsPoints = new float[8];

    public final float[] mEndBoundsPoints = new float[8];

    public final RectF mStartCropWindowRect = new RectF();

    public final RectF mEndCropWindowRect = new RectF();

    /**
     * Filled by Matrix.getValues in its nine-element row-major order.
     */
    public final float[] mStartImageMatrix = new float[9];

    public final float[] mEndImageMatrix = new float[9];

    /**
     * Scratch values reused on every frame, so no objects are allocated while animating.
     */
    public final RectF mAnimRectF = new RectF();

    public final float[] mAnimPoints = new float[8];

    public final float[] mAnimMatrix = new float[9];

    public CropImageAnimation(final ImageView imageView, final CropOverlayView cropOverlayView) {
        mImageView = imageView;
        mCropOverlayView = cropOverlayView;
        // Runs for 300 ms with ease-in, ease-out timing; fill-after keeps the last frame applied
        // once it ends.
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        // The animation listens to itself so onAnimationEnd can detach it from the image view.
        setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The views keep the final values written by the last applyTransformation after the
        // animation is cleared.
        mImageView.clearAnimation();
    }

    public void setStartState(final float[] points, final Matrix matrix) {
        // Rewinds this animation so the same object can be reused for a new start and end pair.
        reset();
        System.arraycopy(points, 0, mStartBoundsPoints, 0, 8);
        // RectF.set copies the fields, so later changes to the overlay's rectangle leave the start
        // state untouched.
        mStartCropWindowRect.set(mCropOverlayView.getCropWindowRect());
        matrix.getValues(mStartImageMatrix);
    }

    public void setEndState(final float[] points, final Matrix matrix) {
        System.arraycopy(points, 0, mEndBoundsPoints, 0, 8);
        mEndCropWindowRect.set(mCropOverlayView.getCropWindowRect());
        matrix.getValues(mEndImageMatrix);
    }

    @Override
    public void applyTransformation(final float interpolatedTime,
                                    final Transformation transformation) {
        // Adjust the crop window.
        mAnimRectF.left =
                mStartCropWindowRect.left
                        + (mEndCropWindowRect.left - mStartCropWindowRect.left) * interpolatedTime;
        mAnimRectF.top =
                mStartCropWindowRect.top
                        + (mEndCropWindowRect.top - mStartCropWindowRect.top) * interpolatedTime;
        mAnimRectF.right =
                mStartCropWindowRect.right
                        + (mEndCropWindowRect.right - mStartCropWindowRect.right) * interpolatedTime;
        mAnimRectF.bottom =
                mStartCropWindowRect.bottom
                        + (mEndCropWindowRect.bottom - mStartCropWindowRect.bottom) * interpolatedTime;
        // The same scratch rectangle is passed on every frame.
        mCropOverlayView.setCropWindowRect(mAnimRectF);

        // Adjust the bounds points.
        for (int i = 0; i < mAnimPoints.length; i++) {
            // Each coordinate uses the same linear blend; for example, start 40, end 120 and time
            // 0.5 give 80.
            mAnimPoints[i] =
                    mStartBoundsPoints[i] + (mEndBoundsPoints[i] - mStartBoundsPoints[i]) * interpolatedTime;
        }
        // The view size is passed along with the blended bounds points.
        mCropOverlayView.setBounds(mAnimPoints, mImageView.getWidth(), mImageView.getHeight());

        // Adjust the image matrix.
        for (int i = 0; i < mAnimMatrix.length; i++) {
            mAnimMatrix[i] =
                    mStartImageMatrix[i] + (mEndImageMatrix[i] - mStartImageMatrix[i]) * interpolatedTime;
        }
        // Reuses the view's current matrix object, overwrites all nine values, then sets it back
        // so the view applies the change.
        Matrix m = mImageView.getImageMatrix();
        m.setValues(mAnimMatrix);
        mImageView.setImageMatrix(m);

        // Force new draws for views.
        mImageView.invalidate();
        // Both views are invalidated because their state was changed directly rather than through
        // the Transformation.
        mCropOverlayView.invalidate();
    }
}
