/*
 * Answers questions about installed packages and this app's version, and registers notification
 * channels. When no context is passed, it uses the static context from AppContextProvider. The
 * version code is read through the package manager and kept in a static cache.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import app.log.Logger;

public class AppInfoUtils {

    /**
     * Zero means "not read yet". A failed read in readVersionCode also yields 0, so after a
     * failure each getVersionCode call reads again.
     */
    public static long cachedVersionCode;

    public static boolean isAlipayInstalled(Context context) {
        boolean result = false;

        try {
            Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
            Intent alipayIntent = new Intent(Intent.ACTION_VIEW, alipayUri);
            // resolveActivity returns null when no installed activity handles a VIEW intent for
            // this URL scheme, so a non-null component means a handler exists. Any exception
            // leaves the result false.
            ComponentName componentName = alipayIntent.resolveActivity(context.getPackageManager());
            result = componentName != null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * NotificationChannel exists only from API 26 (O), so callers must check the SDK level before
     * calling this.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Register the channel with the system
        NotificationManager notificationManager = (NotificationManager) AppContextProvider.getCurrentContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public static long getVersionCode() {
        long versionCode = cachedVersionCode;
        // The cache is filled only with a non-zero result; e.g. a read of 42 is stored and
        // returned from then on without querying the package manager.
        if (versionCode == 0) {
            versionCode = readVersionCode(AppContextProvider.getAppContext());
            cachedVersionCode = versionCode;
        }
        return versionCode;
    }

    public static long readVersionCode(Context context) {
        final long longVersion;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 (P). Earlier releases only offer the int
            // versionCode field, which is widened to long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersion = packageInfo.getLongVersionCode();
            } else {
                longVersion = packageInfo.versionCode;
            }
        } catch (Exception e) {
            Logger.log("getAppVersionCode:" + e.getMessage());
            return 0;
        }
        return longVersion;
    }


    /**
     * 检测包是否已经安装
     *
     * @return 已经安装返回：true
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context falls back to the app-wide context, so callers may pass null.
        if (context == null) {
            context = AppContextProvider.getCurrentContext();
        }
        boolean installed;
        try {
            // getPackageInfo throws when the package is absent, so reaching the next line means it
            // is installed. Any Throwable counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (Throwable t) {
            installed = false;
        }
        return installed;
    }

}
