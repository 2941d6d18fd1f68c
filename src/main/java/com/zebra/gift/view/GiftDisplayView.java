/*
 * Queues incoming gifts and passes them one at a time to a child GiftAnimView, so only one
 * full-screen animation plays at once. appendGift queues gifts only while show() has activated the
 * view; otherwise it retries after one-second delays and drops the batch after two retries.
 * pollGift removes queue entries until it finds one with a dynamicUrl and schedules it on the anim
 * view. The anim view's hide callback calls pollGift again, which makes the play-next loop.
 * isGiftScheduled covers the gap between scheduling and the handoff, so a second poll cannot start
 * another gift.
 */
package com.zebra.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.support.RxUtils;

import com.zebra.common.model.GiftInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.log.Logger;

import observer.SimpleObserver;

// 一个GiftDisplayView封装了GiftAnimView（做动画用）
public class GiftDisplayView extends RelativeLayout {

    public interface OnHideListener {
        void onHide();
    }

    private final static String TAG = "GIFT-GiftDisplayView";

    /**
     * A FIFO queue. appendGift fills it, pollGift drains it, and show() and hide() empty it.
     */
    private final LinkedList<GiftInfo> giftQueue = new LinkedList<>();

    @SuppressLint("HandlerLeak")
    private Handler giftHandler = new Handler();
    /**
     * Null until the deferred block in initView runs. That block polls once, so gifts queued
     * earlier are then played.
     */
    private GiftAnimView giftAnimView;
    // 已安排展示但尚未交给giftAnimView的礼物
    private boolean isGiftScheduled;

    /**
     * Counts delayed retries of appendGift while the view is inactive. All callers share it, and
     * it returns to 0 when a batch is dropped.
     */
    private int retryTime = 0;
    /**
     * Set by show() and cleared by hide().
     */
    private boolean isActivated; //激活状态，激活时接受数据

    public GiftDisplayView(Context context) {
        super(context, null);
        initView(context);
    }

    private void addQueue(GiftInfo giftInfo) {
        giftQueue.add(giftInfo);
        Logger.log(TAG, "appendGift added to queue, size: " +giftQueue.size());
    }

    private void initView(final Context context) {
        // The anim view is created in a deferred block through RxUtils instead of directly in the
        // constructor.
        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                giftAnimView = new GiftAnimView(context);
                GiftDisplayView.this.addView(giftAnimView);
                giftAnimView.setGiftDisplayListener(giftDisplayListener);
                pollGift();
            }
        });
    }

    // 从队列里拿数据，找到可用的直接播放
    private void pollGift() {
        try {
            Logger.log(TAG, "pollGift start");
            // While a gift is playing or scheduled this call does nothing; the hide callback polls
            // again when the gift ends.
            if (giftAnimView.isPlaying() || isGiftScheduled) {
                Logger.log(TAG, "pollGift return for anim is playing");
                return;
            }
            Iterator<GiftInfo> giftIterator = giftQueue.iterator();
            while (giftIterator.hasNext()) {
                final GiftInfo giftInfo = giftIterator.next();
                Logger.log(TAG, "pollGift handle gift:" + giftInfo);

                // 存的礼物直接消费掉
                giftIterator.remove();
                if (!TextUtils.isEmpty(giftInfo.dynamicUrl)) {
                    showFullScreenGift(giftInfo);
                    return;
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, and entries not yet removed stay queued.
            e.printStackTrace();
        }
    }

    // 全屏礼物的处理
    private final OnHideListener giftDisplayListener = () -> pollGift();

    // 全屏礼物的展示
    private void showFullScreenGift(final GiftInfo giftInfo) {
        Logger.log(TAG, "pollGift display gift webp:" + giftInfo);
        // Set at once so that a poll arriving before the deferred block below runs returns early
        // instead of starting a second gift.
        isGiftScheduled = true;

        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // From here on, giftAnimView.isPlaying() guards the queue; setGiftInfo sets it,
                // since pollGift passes only gifts with a URL.
                isGiftScheduled = false;
                giftAnimView.setVisibility(VISIBLE);
                giftAnimView.setGiftInfo(giftInfo, true);
            }
        });
    }

    public void appendGift(GiftInfo gift) {
        if (gift == null) {
            return;
        }
        // Wraps one non-null gift in a list so it goes through the same activation and retry path.
        List<GiftInfo> gifts = new ArrayList<>();
        gifts.add(gift);
        appendGift(gifts);
    }

    // 隐藏礼物
    public void hide() {
        Logger.log(TAG, "do hide");
        // Pending gifts are dropped. The deferred giftAnimView.hide() fires the hide callback, and
        // its poll then finds an empty queue.
        giftQueue.clear();
        isActivated = false;

        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                setVisibility(View.GONE);
                giftAnimView.hide();
            }
        });
    }

    // 销毁操作
    public void onDestroy() {
        if (giftHandler != null) {
            // Setting the handler to null afterwards makes any later onDestroy call a no-op.
            giftHandler.removeCallbacksAndMessages(null);
            giftHandler = null;
        }
    }

    // 显示礼物动画
    public void show() {
        Logger.log(TAG, "do show");
        // Each activation starts with an empty queue.
        giftQueue.clear();
        isActivated = true;

        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void appendGift(List<GiftInfo> gifts) {
        if (!isActivated) {
            // Example from inactive with retryTime 0: the first call sets it to 1 and delays, the
            // retry sets it to 2 and delays, and the second retry sees 2 > 1, resets it to 0 and
            // drops the gifts. That is at most two delayed retries, about two seconds.
            if (retryTime > 1) { // 最多尝试2次
                retryTime = 0;
                Logger.log(TAG, "appendGift return for isActivated = false");
                return;
            } else {
                retryTime++;
                Logger.log(TAG, "appendGift delay 1s for isActivated = false");
            }

            RxUtils.subscribeDelayed(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    appendGift(gifts);
                }
            }, 1000L);
            return;
        }
        Logger.log(TAG, "appendGift " + gifts.size());
        for (GiftInfo giftInfo : gifts) {
            addQueue(giftInfo);
        }
        // One poll after the whole batch is queued; it starts the head gift only if nothing is
        // playing or scheduled.
        pollGift();
    }
}
