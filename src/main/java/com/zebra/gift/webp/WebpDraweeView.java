/*
 * Implements WebpView with Fresco. It loads an animated WebP from a URI into a SimpleDraweeView
 * without auto-play and reports through one AnimationListener2. The controller listener built in
 * setWebpUri keeps the final image when it is an AnimatedDrawable2, fills a WebpImageInfo with
 * loop duration, size and frame count, and calls onLoaded; any other result calls onLoadFailed.
 * start() plays the kept drawable. Frame and stop events are passed through RxUtils before they
 * reach the listener. hide() stops the drawable and detaches both listeners. Usual order:
 * setAnimationListener, setWebpUri, wait for onLoaded, then start.
 */
package com.zebra.gift.webp;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import app.media.WebpImageInfo;
import app.support.RxUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

import observer.SimpleObserver;

public class WebpDraweeView extends SimpleDraweeView implements WebpView {

    /**
     * Null until a load succeeds and again after hide(); start() does nothing while it is null.
     */
    private AnimatedDrawable2 mAnimatedDrawable;
    /**
     * Rebuilt on each successful load.
     */
    private WebpImageInfo webpImageInfo;
    /**
     * Cleared by hide(), so events that arrive afterwards reach no one.
     */
    private AnimationListener2 animationListener;

    public WebpDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image is scaled to cover the whole view, and the overflow is cropped.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void hide() {
        if (mAnimatedDrawable != null) {
            mAnimatedDrawable.stop();
            mAnimatedDrawable.setAnimationListener(null);
            mAnimatedDrawable = null;
        }
        animationListener = null;
    }

    @Override
    public void setAnimationListener(AnimationListener2 listener) {
        this.animationListener = listener;
    }

    @Override
    public void setWebpUri(Uri uri) {
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A non-animated result has no AnimatedDrawable2 and goes to the failure path
                // below.
                if (animatable != null && animatable instanceof AnimatedDrawable2) {
                    try {
                        mAnimatedDrawable = (AnimatedDrawable2) animatable;
                        // The duration of one pass through all frames.
                        long durationMs = mAnimatedDrawable.getLoopDurationMs();

                        webpImageInfo = new WebpImageInfo();
                        webpImageInfo.setDuration(durationMs);
                        webpImageInfo.setWidth(mAnimatedDrawable.getIntrinsicWidth());
                        webpImageInfo.setHeight(mAnimatedDrawable.getIntrinsicHeight());
                        webpImageInfo.setFrameCount(mAnimatedDrawable.getFrameCount());

                        // Frame and stop events reach the listener only after this drawable
                        // listener is attached.
                        mAnimatedDrawable.setAnimationListener(webpAnimationListener);
                        if (animationListener != null) {
                            animationListener.onLoaded(webpImageInfo);
                        }
                        return;
                    } catch (Exception e) {
                        // Any exception while reading the drawable is reported as a load failure,
                        // even though mAnimatedDrawable may already hold the new drawable.
                        if (animationListener != null) {
                            animationListener.onLoadFailed(e);
                        }
                        return;
                    }
                }
                if (animationListener != null) {
                    // A result without animation is reported with a NullPointerException as the
                    // throwable.
                    animationListener.onLoadFailed(new NullPointerException());
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (animationListener != null) {
                    animationListener.onLoadFailed(throwable);
                }
            }
        };
        // Auto-play is off, so playback waits for start(). Passing the current controller lets
        // Fresco reuse it for the new URI.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setOldController(getController());
        DraweeController draweeController = builder
                .setControllerListener(listener)
                .setUri(uri)
                .build();
        setController(draweeController);
    }

    private BaseAnimationListener webpAnimationListener = new BaseAnimationListener() {
        @Override
        public void onAnimationFrame(AnimatedDrawable2 drawable, final int frame) {
            // The listener field is read only when the deferred block runs, so an event that
            // arrives after hide() is dropped.
            RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (animationListener != null) {
                        animationListener.onFrame(frame);
                    }
                }
            });
        }

        @Override
        public void onAnimationStop(AnimatedDrawable2 drawable) {
            RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (animationListener != null) {
                        animationListener.onAnimationStop();
                    }
                }
            });
        }
    };

    @Override
    public void start() {
        // Does nothing if called before a load has succeeded or after hide().
        if (mAnimatedDrawable != null) {
            mAnimatedDrawable.start();
        }
    }
}
