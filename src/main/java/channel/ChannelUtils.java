package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the distribution channel the package was built for (manifest meta-data "CHANNEL").
 */
public class ChannelUtils {
    public static final String CHANNEL_KEY = "CHANNEL";

    /** The channel, or null when the package names none. */
    public static String readChannel(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        if (metaData == null) return null;
        Object channel = metaData.get(CHANNEL_KEY);
        return channel == null ? null : String.valueOf(channel);
    }
}
