package app.chat;

import android.app.Activity;
import android.content.Context;

/**
 * The IM service the pages reach through the router: opens the P2P chat with a user and reports the
 * total unread message count to the pages bound to it.
 */
public interface ServiceController {
    /** Opens the chat page with uid. */
    void startChat(long uid, Context context);

    /** Keeps listener told of the unread count while activity lives. */
    void bindActivity(Activity activity, StatusListener listener);

    void unbindActivity(Activity activity);

    /** The total unread message count. */
    int getUnreadCount(Context context);

    void addListener(StatusListener listener);

    void removeListener(StatusListener listener);

    /** Drops every listener. */
    void release();

    interface StatusListener {
        void onUnreadCountChanged(int count);
    }
}
