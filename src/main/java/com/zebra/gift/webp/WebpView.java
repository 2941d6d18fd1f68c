/*
 * Wraps an animated WebP view: the owner sets a listener, loads a URI, calls start after onLoaded,
 * and calls hide to stop and detach.
 */
package com.zebra.gift.webp;

import android.net.Uri;
import android.view.View;

import app.media.WebpImageInfo;

public interface WebpView {
    @interface PlaybackMode {
        int MODE_ONCE = 0;            //动画指定播放次数
        int MODE_LOOP = 1;            //动画无限次循环播放
    }

    View getView();

    void hide();

    void setAnimationListener(AnimationListener2 listener);

    void setWebpUri(Uri uri);

    void start();

    interface  AnimationListener2 {

        void onAnimationStop();

        /**
         * Called when loading fails or the result has no animation.
         */
        void onLoadFailed(Throwable throwable);

        void onLoaded(WebpImageInfo webpImageInfo);
        /**
         * Receives the frame index that the drawable reports.
         */
        void onFrame(int frame);
    }
}
