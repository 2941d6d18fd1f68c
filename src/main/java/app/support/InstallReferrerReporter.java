/*
 * Reads the app's install referrer. scheduleConnect waits two seconds on the main thread, then
 * connectClient opens an install referrer client unless the installReferrer_reported flag is
 * already set. The connection callback fetches the referrer string, builds a tracking record,
 * splits the string into utm and click-id parameters with parseReferrerParams, and ends the
 * connection. A referrer carrying an unset utm_source is held back until the static retryCount has
 * seen it twice.
 */
package app.support;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.base.BaseApplication;

import java.net.URLEncoder;

public class InstallReferrerReporter {

    public com.android.installreferrer.api.InstallReferrerClient client;
    public static final String TAG = "InstallReferrerReporter";

    /**
     * Static, so the count is shared by every instance in the process. It moves only when a
     * referrer holds the unset utm_source marker: the first such callback takes it from 0 to 1 and
     * skips parsing, and the second takes it to 2 and parses.
     */
    public static int retryCount = 0;

    /**
     * 解析referrer url的参数
     *
     * @param referrer url params
     * @return ArrayMap<String, String>
     */
    public static ArrayMap<String, String> parseReferrerParams(String referrer) {

        ArrayMap<String, String> map = null;

        try {
            if (TextUtils.isEmpty(referrer)) {
                return null;
            }

            // A referrer made only of ampersands, such as &&, splits to an empty array because
            // split removes trailing empty strings, so the method returns null.
            String[] split = referrer.split("&");
            if (split.length == 0) {
                return null;
            }

            map = new ArrayMap<>();

            String[] p;
            // Keeps only pieces that split into exactly two parts. For example, a=1&b&c=2=3&d=
            // gives {a=1}, since b and d= each split into one part and c=2=3 into three. Values
            // stay URL-encoded, and a repeated key keeps its last value.
            for (String kv : split) {
                p = kv.split("=");
                if (p.length == 2) {
                    map.put(p[0], p[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    public final void connectClient() {
        // The flag is checked again here, so a flag set during scheduleConnect's two-second delay
        // still stops the connection.
        if (SpUtils.getByName("SP_NAME_LOGO_OUT_NOT_CLEAR").getBoolean("installReferrer_reported", false)) {
            return;
        }

        // Each call builds a fresh client and replaces the field, which the callbacks read through
        // getClient when they run.
        client = com.android.installreferrer.api.InstallReferrerClient.newBuilder(BaseApplication.getApp()).build();

        client.startConnection(new com.android.installreferrer.api.InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                tracking.EventRecord paramStringBuilder = tracking.EventRecordFactory.create("InstallReferrer");
                paramStringBuilder.event("onInstallReferrerSetupFinished");
                // 0 is the library's OK response code. For any other code nothing is read, and the
                // connection is just ended.
                if (responseCode == 0) {
                    try {
                        com.android.installreferrer.api.ReferrerDetails details = null;
                        try {
                            // A RemoteException leaves details null and is stored on the tracking
                            // record, so the rest of this branch does nothing.
                            details = getClient(InstallReferrerReporter.this).getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            paramStringBuilder.putException("exception", e);
                        }

                        if (details != null) {
                            String referrerUrl = details.getInstallReferrer();
                            System.out.println("referrerUrl(in InstallReferrerReporter) = " + referrerUrl);

                            details.getInstallVersion();
                            details.getReferrerClickTimestampSeconds();
                            details.getInstallBeginTimestampSeconds();
                            details.getReferrerClickTimestampServerSeconds();
                            details.getInstallBeginTimestampServerSeconds();

                            String referrerUrlEncoded = URLEncoder.encode(referrerUrl);

                            try {
                                // a referrer whose utm_source is "(not set)" is only parsed from the second callback on
                                if (!referrerUrl.contains("utm_source=(not%20set)") || ++retryCount >= 2) {
                                    ArrayMap<String, String> stringStringArrayMap = parseReferrerParams(referrerUrl);
                                    if (stringStringArrayMap != null) {
                                        String utm_source = stringStringArrayMap.get("utm_source");
                                        String utm_medium = stringStringArrayMap.get("utm_medium");
                                        String utm_campaign = stringStringArrayMap.get("utm_campaign");
                                        String utm_term = stringStringArrayMap.get("utm_term");
                                        String utm_content = stringStringArrayMap.get("utm_content");
                                        String gclid = stringStringArrayMap.get("gclid");
                                        String fbclid = stringStringArrayMap.get("fbclid");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Ends the connection after every setup result, whether or not it succeeded.
                if (getClient(InstallReferrerReporter.this) != null) {
                    getClient(InstallReferrerReporter.this).endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // onInstallReferrerServiceDisconnected also ends the client.
                if (getClient(InstallReferrerReporter.this) != null) {
                    getClient(InstallReferrerReporter.this).endConnection();
                }
            }
        });
        
    }

    public static com.android.installreferrer.api.InstallReferrerClient getClient(InstallReferrerReporter installReferrerReporter) {
        return installReferrerReporter.client;
    }

    public void scheduleConnect() throws Exception {
        if (SpUtils.getByName("SP_NAME_LOGO_OUT_NOT_CLEAR").getBoolean("installReferrer_reported", false)) {
            return;
        }

        // Waits 2000 ms on the main Handler. Exceptions from the connection attempt are printed
        // and dropped inside the Runnable.
        BaseApplication.getApp().getAppExecutors().getMainExecutor().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    runConnect(InstallReferrerReporter.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000L);
    }

    public static void runConnect(InstallReferrerReporter installReferrerReporter) {
        installReferrerReporter.connectClient();
    }

}
