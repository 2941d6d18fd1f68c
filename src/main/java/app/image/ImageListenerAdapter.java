/*
 * Adapts Fresco's controller callbacks to the app's ImageInfoListener. A caller builds the adapter
 * with its listener, optionally adds an AnimationListener, and gives the adapter to a Fresco
 * controller. When the final image arrives, the adapter attaches the animation listener to
 * animated drawables and then forwards the image info. Failures forward only the throwable.
 */
package app.image;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco controller listener that hands the result to an ImageInfoListener and, for animated
 * images, sets the animation listener.
 */
public class ImageListenerAdapter extends BaseControllerListener<ImageInfo> {
    /**
     * May be null: both callbacks check it, so an adapter made with null still attaches animation
     * listeners and otherwise does nothing.
     */
    private final ImageInfoListener<ImageInfo> listener;
    /**
     * Read only when the final image is set, so it must be set before that moment to take effect.
     */
    private AnimationListener animationListener;

    public ImageListenerAdapter(ImageInfoListener<ImageInfo> listener) {
        this.listener = listener;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Static images, and a null animatable, fail the instanceof test and get no animation
        // listener.
        if (animationListener != null && animatable instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) animatable).setAnimationListener(animationListener);
        }
        // The listener is attached first, so a caller that starts the animation here already has
        // its listener in place.
        if (listener != null) listener.onImageSet(imageInfo, animatable);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (listener != null) listener.onFailure(throwable);
    }
}
