/*
 * Lets callers subscribe to string status results for a stream id and get back a Subscription to
 * cancel them.
 */
package com.zebra.p2p.presenter;

import rx.Subscription;

public interface CallStatusSource {
    Subscription subscribeStatus(long streamId, StatusListener listener);
    default Subscription listenCallEvents(boolean clearRequested, long streamId, StatusListener listener) {
        return null;
    }

    interface StatusListener {
        void onResult(String result);
    }

}
