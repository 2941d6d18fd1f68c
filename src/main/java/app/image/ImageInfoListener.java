package app.image;

import android.graphics.drawable.Animatable;

/**
 * Told when an image is shown (with its animation, if any) or failed to load.
 */
public interface ImageInfoListener<T> {
    void onImageSet(T info, Animatable animatable);

    void onFailure(Throwable throwable);
}
