/*
 * Plays a single animated WebP gift in a frame sized from the screen's sides, then hides itself
 * and reports through a hide listener. setGiftInfo marks the view as playing, attaches a listener
 * to the inner WebpView and starts loading the gift's URL. A successful load starts playback when
 * autoPlay is set, and both the end of the animation and a load failure lead to hide(). hide()
 * clears the playing state and the gift, tells the inner view to hide, and then calls the listener
 * so the owner can play its next gift.
 */
package com.zebra.gift.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zebra.common.model.GiftInfo;
import com.zebra.gift.webp.WebpDraweeView;
import com.zebra.gift.webp.WebpView;

import app.media.WebpImageInfo;

import app.util.DisplayUtil;

import app.log.Logger;

// 仅仅做动画
public class GiftAnimView extends FrameLayout {

    /**
     * Called at the end of every hide() that gets past the playing check; GiftDisplayView uses it
     * to poll its queue again.
     */
    private GiftDisplayView.OnHideListener mGiftDisplayListener; // 当前礼物显示hide回调
    /**
     * Set in setGiftInfo before loading starts and cleared in hide(). It stops hide() from running
     * twice for one gift.
     */
    private boolean isPlaying = false;

    public WebpView webpView;

    private final String TAG = "GIFT-GiftAnimView";
    private GiftInfo giftInfo;

    public GiftAnimView(Context context) {
        this(context, null);
    }

    public GiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Created once and reused for every gift.
        webpView = new WebpDraweeView(context, null);
        addView(webpView.getView(), new FrameLayout.LayoutParams(DisplayUtil.getScreenMinSide(), DisplayUtil.getScreenMaxSide()));
    }

    // 隐藏礼物
    public void hide() {
        // A stop callback after a failure, or an outside hide() after the gift has finished,
        // returns here, so the listener fires once per gift.
        if (!isPlaying) {
            Logger.log(TAG, "hide return for , !isPlaying");
            return;
        }
        Logger.log(TAG, "do hide");
        isPlaying = false;

        webpView.getView().setVisibility(GONE);
        webpView.hide();
        giftInfo = null;
        setVisibility(GONE);
        // The listener runs last, after the flag and the gift are cleared, so isPlaying() is
        // already false when the owner polls for the next gift.
        if (mGiftDisplayListener != null) {
            mGiftDisplayListener.onHide();
        }
    }

    public boolean isPlaying() {
        // Needs both a current gift and the flag, and hide() clears both.
        return giftInfo != null && isPlaying;
    }

    // 设置gift显示完毕监听
    public void setGiftDisplayListener(GiftDisplayView.OnHideListener giftDisplayListener) {
        mGiftDisplayListener = giftDisplayListener;
    }

    // 设置然后播放gift
    public void setGiftInfo(GiftInfo info, boolean autoPlay) {
        // A null gift or an empty URL changes no state, so a gift that is already playing
        // continues and no hide callback fires.
        if (info == null) {
            Logger.log(TAG, "setGiftInfo return for giftInfo is null");
            return;
        }

        final String dynamicUrl = info.dynamicUrl;
        if (TextUtils.isEmpty(dynamicUrl)) {
            Logger.log(TAG, "setGiftInfo return for giftInfo dynamicUrl empty");
            return;
        }
        // Set before the asynchronous load, so isPlaying() is true while the load is pending and
        // the owner's queue waits.
        giftInfo = info;
        isPlaying = true;

        webpView.getView().setVisibility(VISIBLE);
        // Replaces the listener from any previous gift.
        webpView.setAnimationListener(new WebpView.AnimationListener2() {
            @Override
            public void onAnimationStop() {
                Logger.log(TAG, "displayGiftAnim onAnimationStop, dynamicUrl:" + dynamicUrl);
                hide();
            }

            @Override
            public void onFrame(int frame) {

            }

            @Override
            public void onLoadFailed(Throwable throwable) {
                Logger.log(TAG, "loadGiftAnim onDataSourceFail, dynamicUrl:" + dynamicUrl + ", throwable:" + throwable);
                hide();
            }

            @Override
            public void onLoaded(WebpImageInfo webpImageInfo) {
                Logger.log(TAG, "loadGiftAnim onDataSourceLoaded, dynamicUrl:" + dynamicUrl + ", duration:" + webpImageInfo.getDuration());
                // With autoPlay false, the loaded animation waits for an explicit
                // webpView.start().
                if (autoPlay) {
                    webpView.start();
                }
            }
        });
        Logger.log(TAG, "setGiftInfo loadGiftAnim setWebpUri, dynamicUrl:" + dynamicUrl);
        // Loading is asynchronous, and its outcome arrives only through the listener above.
        webpView.setWebpUri(Uri.parse(dynamicUrl));
    }
}
