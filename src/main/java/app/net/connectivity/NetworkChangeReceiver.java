package app.net.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * NetworkChangeReceiver
 * <p>
 * 广播接收器，用于监听系统网络状态变化。
 * <p>
 * 功能说明：
 * 1. 监听 `android.net.conn.CONNECTIVITY_CHANGE` 系统广播。
 * 2. 收到广播后通过 NetworkMonitor 通知所有注册的监听者。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * NetworkMonitor 实例，用于网络状态通知。
     */
    private final NetworkMonitor monitor;

    /**
     * 构造方法
     *
     * @param monitor NetworkMonitor 实例
     */
    public NetworkChangeReceiver(NetworkMonitor monitor) {
        // Before the monitor's init, availability reads false and the network type stays unknown
        // unless it was already stored.
        this.monitor = monitor;
    }

    /**
     * 当系统网络状态发生变化时触发。
     * <p>
     * 核心逻辑：
     * 1. 检查广播 action 是否为网络变化事件。
     * 2. 通过 monitor 通知所有监听者最新网络状态。
     *
     * @param context 广播所在的上下文
     * @param intent  广播携带的 intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and any action other than CONNECTIVITY_ACTION are ignored.
        if (intent == null) return;

        // 判断是否为系统网络连接状态变更广播
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // 通过 NetworkMonitor 分发最新网络状态（是否可用 + 网络类型）
            NetworkMonitor.notifyChange(monitor, monitor.isNetworkAvailable(),
                    NetworkUtils2.getNetworkType(NetworkMonitor.getApplication(monitor)));
        }
    }
}
