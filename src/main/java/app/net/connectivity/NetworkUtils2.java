/*
 * Holds process-wide network facts in static fields and the lookups that fill them. The connected
 * flag is filled lazily by isConnected from the application context and is overwritten by
 * NetworkMonitor through setCachedConnected. The network type is computed by getNetworkType only
 * while it is still "unknown" and then kept. The operator name changes only when
 * updateOperatorName is called. The SIM checks and isWifi query the system or compare strings
 * directly without touching this state.
 */
package app.net.connectivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.base.BaseApplication;
import androidx.annotation.NonNull;

/**
 * NetworkUtils2：网络相关的工具类。
 *
 * 1. 功能：
 *    - 提供网络可用性判断（是否有网络、网络类型）。
 *    - 提供运营商信息获取（运营商名称）。
 *    - 提供 SIM 卡状态判断（SIM 卡是否就绪、是否为印度 SIM 卡）。
 *
 * 2. 设计理念：
 *    - 通过调用 updateOperatorName 更新运营商名称。
 *    - 对外提供简洁的静态方法，方便调用；
 */
public class NetworkUtils2 {

    // 类 TAG
    public static final String TAG = "b";

    // 当前运营商名称，默认为空字符串
    public static String operatorName = "";
    /**
     * A null value means no check has run yet. Once set, isConnected returns this value until
     * NetworkMonitor overwrites it.
     */
    public static volatile Boolean cachedConnected = null;

    /**
     * 获取当前运营商名称。
     *
     * @return 运营商名称（默认为空字符串）
     */
    @NonNull
    public static String getOperatorName() {
        // Returns "" until updateOperatorName has run at least once.
        return operatorName;
    }

    /**
     * 判断当前 SIM 卡是否为印度（IN）。
     *
     * @return true 如果 SIM 卡的国家代码为 IN；false 否则。
     */
    public static boolean isIndianSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = tm.getSimCountryIso();
        // The comparison ignores case, so "in" also matches; a null country code gives false.
        return "IN".equalsIgnoreCase(countryIso);
    }

    // 当前网络类型，默认值为 "unknown"
    public static String networkType = "unknown";

    /**
     * 获取当前网络类型。
     *
     * @param context 上下文对象（不能为 null）
     * @return 当前网络类型字符串（如 "WIFI", "2G", "3G", "4G", "5G", "unknown"）
     */
    public static String getNetworkType(Context context) {
        // 已有网络类型时直接返回，仍为 unknown 时才更新
        if (!networkType.equals("unknown")) {
            // Once any type other than "unknown" is stored, later calls return it without querying
            // the system, even after the active network has changed.
            return networkType;
        }

        // 传入 Application 实例
        if (context instanceof Activity) {
            // Switching to the Application keeps the lookup tied to the app-wide context instead
            // of one screen.
            context = ((Activity) context).getApplication();
        }
        // If there is no active network, updateNetworkType leaves "unknown" in place, so the next
        // call tries again.
        updateNetworkType(context);
        return networkType;
    }

    public static boolean hasSimReady(Context context) {
        // A null context yields false before the system service is touched.
        if (context == null) return false;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        // Only SIM_STATE_READY counts; absent, locked or unknown states all give false.
        return simState == TelephonyManager.SIM_STATE_READY;
    }


    /**
     * 检查网络是否可用。
     * 优化：缓存结果
     */
    public static boolean isConnected() {
        if (cachedConnected == null) {
            // Only the first call with nothing cached queries the system; NetworkMonitor's
            // callbacks keep the cache fresh afterwards.
            cachedConnected = isConnectedOrConnecting(BaseApplication.getAppContext());
        }
        // The wrapper is unboxed here; it is non-null because the branch above just filled it.
        return cachedConnected;
    }

    /**
     * 检查网络是否可用或正在连接中
     *
     * @param context 上下文
     * @return true 表示有网络，false 表示无网络
     */
    public static boolean isConnectedOrConnecting(Context context) {
        if (context == null) return false;
        try {
            // Goes through getApplicationContext so any context type gives the app-wide service.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            // No active network, or one that is neither connected nor connecting, gives false.
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the lookup is printed and reported as not connected.
            return false;
        }
    }

    /**
     * 判断当前网络类型是否为 Wi-Fi。
     *
     * @param netType 网络类型字符串
     * @return true 如果为 Wi-Fi；false 否则。
     */
    public static boolean isWifi(String netType) {
        // The comparison ignores case, so the "WIFI" type name stored by updateNetworkType
        // matches.
        return "wifi".equalsIgnoreCase(netType);
    }

    /**
     * 更新当前运营商的名称。
     *
     * @param context 上下文对象，可以是 Activity 或 Application
     */
    public static void updateOperatorName(Context context) {
        if (context == null) return; // 防御性编程：防止 NPE
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // 优先获取 SIM 卡的运营商名称
            operatorName = tm.getSimOperatorName();
            // An empty or null SIM operator name falls back to the network operator name.
            if (TextUtils.isEmpty(operatorName)) {
                // 如果 SIM 卡为空，则尝试获取网络运营商名称
                operatorName = tm.getNetworkOperatorName();
            }
        } catch (Exception e) {
            // If the lookup throws, operatorName keeps whatever was assigned before the failure.
            e.printStackTrace();
        }

        // 确保 operatorName 不为 null
        if (operatorName == null) {
            // Guarantees getOperatorName's non-null result even when both system lookups return
            // null.
            operatorName = "";
        }
    }

    /**
     * 供 NetworkMonitor 调用，用于更新缓存的网络连接状态。
     * <p>
     * 该方法将网络是否可用的最新状态保存至内部变量 {@link #cachedConnected}，
     * 用于后续调用 {@link #isConnected()} 时快速返回网络状态，无需每次重新检测。
     * </p>
     *
     * @param connected 当前网络是否可用（true 表示可用，false 表示不可用）
     */
    public static void setCachedConnected(boolean connected) {
        // Called from NetworkMonitor's callbacks; this overrides any value isConnected computed
        // lazily.
        cachedConnected = connected;
    }


    /**
     * 更新当前网络类型。
     *
     * @param context 上下文对象，可以是 Activity 或 Application
     */
    public static void updateNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // Returning here keeps the previous networkType rather than resetting it.
            if (activeNetwork == null) return;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 实际网络类型逻辑判断
                String typeName = activeNetwork.getSubtypeName();

                int realNetType = activeNetwork.getSubtype(); // 网络子类型
                // Mapping example: subtype NETWORK_TYPE_LTE stores "4G", and NETWORK_TYPE_HSPA
                // stores "3G".
                switch (realNetType) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        networkType = "5G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkType = "3G";
                        break;
                    // Unlisted subtypes fall back to the subtype name. "WCDMA" becomes "3G", while
                    // any other name is stored as it is. A null name throws and is caught below.
                    default:
                        // 判断 3G 的名称
                        if (typeName.equalsIgnoreCase("TD-SCDMA") ||
                                typeName.equalsIgnoreCase("WCDMA") ||
                                typeName.equalsIgnoreCase("CDMA2000")) {
                            networkType = "3G";
                        } else {
                            networkType = typeName; // 未知网络类型
                        }
                }
            } else {
                // 非 Mobile 网络（Wi-Fi 或其他）
                networkType = activeNetwork.getTypeName();
            }
        } catch (Throwable t) {
            // Any failure, including a missing service or a null subtype name, resets the type to
            // "unknown" so getNetworkType retries on its next call.
            networkType = "unknown";
        }
    }
}
