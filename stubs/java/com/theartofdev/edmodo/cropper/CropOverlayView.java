// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the crop window drawn over the
// image: the area outside it dimmed, a border, and (per Guidelines) thirds lines. Dragging moves the
// window inside the image bounds (set with setBounds, as the image's four corner points).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's overlay, which also resizes the window by its edges and corners, keeps an
 * aspect ratio and size limits, and draws corner handles, this stub only moves the whole window by
 * dragging inside it.
 */
public class CropOverlayView extends View {
    interface CropWindowChangeListener {
        void onCropWindowChanged();
    }

    private final RectF mCropWindowRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private CropImageView.Guidelines mGuidelines = CropImageView.Guidelines.ON_TOUCH;
    private CropWindowChangeListener mListener;
    private boolean mTouching;
    private float mLastX;
    private float mLastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(3 * density);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
        mBackgroundPaint.setColor(0xB0000000);
    }

    void setCropWindowChangeListener(CropWindowChangeListener listener) {
        mListener = listener;
    }

    void setGuidelines(CropImageView.Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public RectF getCropWindowRect() {
        return new RectF(mCropWindowRect);
    }

    public void setCropWindowRect(RectF rect) {
        mCropWindowRect.set(rect);
    }

    /** Sets the image's corner points (x,y pairs) in this view; the window stays inside them. */
    public void setBounds(float[] boundsPoints, int viewWidth, int viewHeight) {
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < boundsPoints.length; i += 2) {
            left = Math.min(left, boundsPoints[i]);
            right = Math.max(right, boundsPoints[i]);
            top = Math.min(top, boundsPoints[i + 1]);
            bottom = Math.max(bottom, boundsPoints[i + 1]);
        }
        mBounds.set(Math.max(0, left), Math.max(0, top), Math.min(viewWidth, right), Math.min(viewHeight, bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = mCropWindowRect;
        if (r.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), r.top, mBackgroundPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mBackgroundPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mBackgroundPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mBackgroundPaint);
        if (mGuidelines == CropImageView.Guidelines.ON
                || (mGuidelines == CropImageView.Guidelines.ON_TOUCH && mTouching)) {
            float w = r.width() / 3;
            float h = r.height() / 3;
            canvas.drawLine(r.left + w, r.top, r.left + w, r.bottom, mGuidelinePaint);
            canvas.drawLine(r.left + 2 * w, r.top, r.left + 2 * w, r.bottom, mGuidelinePaint);
            canvas.drawLine(r.left, r.top + h, r.right, r.top + h, mGuidelinePaint);
            canvas.drawLine(r.left, r.top + 2 * h, r.right, r.top + 2 * h, mGuidelinePaint);
        }
        canvas.drawRect(r, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the window is ignored here, whereas the library starts a resize
                // when the press lands near an edge or corner.
                if (!mCropWindowRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                mTouching = true;
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mTouching) {
                    return false;
                }
                float dx = event.getX() - mLastX;
                float dy = event.getY() - mLastY;
                mLastX = event.getX();
                mLastY = event.getY();
                if (!mBounds.isEmpty()) {
                    dx = Math.max(mBounds.left - mCropWindowRect.left, Math.min(dx, mBounds.right - mCropWindowRect.right));
                    dy = Math.max(mBounds.top - mCropWindowRect.top, Math.min(dy, mBounds.bottom - mCropWindowRect.bottom));
                }
                mCropWindowRect.offset(dx, dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouching) {
                    mTouching = false;
                    invalidate();
                    if (mListener != null) {
                        mListener.onCropWindowChanged();
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
