package app.support;

import com.zebra.login.UserSession;

/**
 * The logged-in user's id, for keys kept per account (0 when no one is logged in).
 */
public final class SecurityUtils {

    private SecurityUtils() {
    }

    public static long getUid() {
        return UserSession.getCurrentUid();
    }
}
