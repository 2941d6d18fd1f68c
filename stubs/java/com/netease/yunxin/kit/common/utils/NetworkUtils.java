// Stand-in for the NetEase YunXin IM UIKit (common-utils): network type and connect/disconnect listeners (fed by the system's
// connectivity broadcast).
package com.netease.yunxin.kit.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtils {
    public enum NetworkType { NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_VPN, NETWORK_UNKNOWN, NETWORK_NO }

    public interface NetworkStateListener {
        void onConnected(NetworkType networkType);

        void onDisconnected();
    }

    private static final CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static BroadcastReceiver receiver;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isConnected() {
        return getNetworkType() != NetworkType.NETWORK_NO;
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        Context c = appContext;
        if (c == null) return NetworkType.NETWORK_UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET: return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_VPN: return NetworkType.NETWORK_VPN;
            // Every mobile connection is reported as NETWORK_4G in this stub, so NETWORK_5G,
            // NETWORK_3G and NETWORK_2G are never returned, while the kit's NetworkUtils tells
            // mobile generations apart.
            case ConnectivityManager.TYPE_MOBILE: return NetworkType.NETWORK_4G;
            default: return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public static synchronized void registerNetworkStatusChangedListener(NetworkStateListener l) {
        if (l == null || listeners.contains(l)) return;
        listeners.add(l);
        if (receiver == null && appContext != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkType t = getNetworkType();
                    for (NetworkStateListener x : listeners) {
                        if (t == NetworkType.NETWORK_NO) x.onDisconnected();
                        else x.onConnected(t);
                    }
                }
            };
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterNetworkStatusChangedListener(NetworkStateListener l) {
        listeners.remove(l);
        if (listeners.isEmpty() && receiver != null && appContext != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
