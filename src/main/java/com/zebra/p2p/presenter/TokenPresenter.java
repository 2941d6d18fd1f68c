/*
 * Implements CallStatusSource by creating a TokenFetcher, without a stream id when streamId is 0
 * or less and with it otherwise. listenCallEvents ignores simpleVideo and forwards to
 * subscribeStatus. The callback is never used and null is returned, so the caller gets no
 * Subscription to cancel.
 */
package com.zebra.p2p.presenter;

import androidx.lifecycle.Lifecycle;

import token.TokenFetcher;

import com.zebra.biz_common.BaseLifecyclePresenter;

import rx.Subscription;

/**
 * token presenter
 *
 */
public class TokenPresenter extends BaseLifecyclePresenter implements CallStatusSource {
    public TokenPresenter(Lifecycle lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Subscription listenCallEvents(boolean simpleVideo, long streamId, StatusListener callback) {
        return subscribeStatus(streamId, callback);
    }

    @Override
    public Subscription subscribeStatus(long streamId, StatusListener callback) {
        // e.g. streamId 0 or -1 uses the no-argument constructor; 42 passes 42.
        if (streamId <= 0) {
            new TokenFetcher();
        } else {
            new TokenFetcher(streamId);
        }
        return null;
    }
}
