package zebra.online;

/**
 * Reads the online status codes the server sends (0 offline, 1 online, 2 busy in a call).
 */
public final class OnlineStatusUtil {

    private OnlineStatusUtil() {
    }

    /** Online and free: status 1. */
    public static boolean isOnline(int status) {
        return status == 1;
    }

    /** Present in the app, free or busy: any status above 0. */
    public static boolean isAway(int status) {
        return status > 0;
    }
}
