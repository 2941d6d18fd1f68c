package app.chat;

import com.zebra.common.model.UserInfo;

import rx.Subscription;

/**
 * The current user and follow state, as a router service (implemented by com.zebra.login.UserServiceImpl).
 */
public interface UserRepository {
    Subscription fetchCurrentUser(Callback2<UserInfo> callback);

    UserInfo getCurrentUser();

    Subscription fetchUserInfo(long uid);

    void refreshStoredUser();

    Subscription fetchUserInfoById(long uid, Callback2<UserInfo> callback);

    long getCurrentUid();

    /** Follows uid; the listener hears the new state. */
    void follow(long uid, UserListener listener);

    /** Unfollows uid. */
    void unfollow(long uid);

    boolean isBlocked(long uid);

    /** The user's info from the server (the call's user card). */
    default Subscription requestUserInfo(long uid, Callback2<UserInfo> callback) {
        return fetchUserInfoById(uid, callback);
    }

    /** Follows uid, with no listener. */
    default void follow(long uid) {
        follow(uid, null);
    }

    /** Reloads the current user from the server. */
    default Subscription fetchUserInfo() {
        return fetchCurrentUser(null);
    }

    interface UserListener {
        void onChanged(boolean followed);
    }

    /** A Callback2 whose result arrives as onSuccess. */
    abstract class UserFetchCallback implements Callback2<UserInfo> {
        public abstract void onSuccess(UserInfo userInfo);

        @Override
        public void onCallback(UserInfo userInfo) {
            onSuccess(userInfo);
        }
    }
}
