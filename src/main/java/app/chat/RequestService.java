package app.chat;

import rx.Subscription;

/**
 * The 1v1 match requests (implemented by app.p2p.P2pMatchService).
 */
public interface RequestService {
    <T> Subscription sendRequest(int matchType, String voiceToken, Callback2<T> callback);

    Subscription stopP2pMatching(long uid, int type);
}
