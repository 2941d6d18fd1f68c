/*
 * Static shortcuts over the shared UserInfoCache: clearing it, rebuilding it from the SDK's local
 * store on the calling thread or on AsyncTask's pool, and switching update observation on or off.
 */
package app.userinfo;

import android.os.AsyncTask;

import java.util.List;

public class UserInfoCacheHelper {

    public static void logAccounts(List<String> accounts, String tag, String prompt) {
        for (String account : accounts) {
        }
        new StringBuilder().append(", total size=").append(accounts.size());
    }

    /**
     * Clearing before buildCache drops accounts no longer in the SDK's local store; buildCache
     * alone would only merge.
     */
    public static void reloadCache() {
        clearCache();
        UserInfoCache.getInstance().buildCache();
    }

    public static void reloadCacheAsync() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                reloadCache();
            }
        });
    }

    public static void clearCache() {
        UserInfoCache.getInstance().clearCache();
    }

    public static void observeUserInfoUpdates(boolean register) {
        // 监听用户信息变更
        UserInfoCache.getInstance().observeUserInfoUpdates(register);
    }
}
