package app.chat;

import android.content.Context;

/**
 * The IM service: opens the chat with a user.
 */
public interface ServiceController {
    interface StatusListener {
        void onStatusChanged(int unread);
    }

    void startService(long uid, Context context);
}
