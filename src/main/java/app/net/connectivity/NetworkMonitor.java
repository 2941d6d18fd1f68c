/*
 * Keeps one shared monitor that turns system connectivity callbacks into listener notifications
 * and cached state. init stores the Application and registers a
 * ConnectivityManager.NetworkCallback. Every callback refreshes NetworkUtils2's cached connected
 * flag and records a tracking event under the tag "a". Only onAvailable and onLost also call
 * dispatchChange, which passes availability and NetworkUtils2.getNetworkType to each registered
 * Listener. NetworkChangeReceiver reaches the same dispatch through the static notifyChange and
 * getApplication helpers. init must run first: isNetworkAvailable and registerCallback read the
 * application field, and until it is set they quietly yield false or register nothing.
 */
package app.net.connectivity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import tracking.EventRecordFactory;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NetworkMonitor
 *
 * 设计目的：
 * 1. 统一管理系统网络状态的监听与分发。
 * 2. 使用 NetworkCallback 获取网络变化，并记录对应事件。
 * 3. 提供线程安全的监听器管理，避免重复添加同一监听器。
 *
 * 使用方式：
 * 1. 调用 NetworkMonitor.getInstance().init(application)。
 * 2. 调用 NetworkMonitor.getInstance().addListener(listener) 注册。
 * 3. 调用 NetworkMonitor.getInstance().removeListener(listener) 注销（可选）。
 * 4. 网络可用或断开时，onChanged() 会自动触发。
 */
public class NetworkMonitor {
    /**
     * Used as the tag for every tracking event recorded by the network callback, returned through
     * getTag.
     */
    public static final String TAG = "a";
    /**
     * 应用全局 Context（Application）
     * 作用：用于获取系统服务。
     */
    public Application application;

    /**
     * 网络监听器列表（线程安全）
     * 使用 CopyOnWriteArrayList：
     * - 遍历时不会抛出 ConcurrentModificationException。
     * - 适用于监听器调用频繁、修改不频繁的场景。
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();



    /**
     * 单例模式 - 静态内部类实现
     * 特点：
     * - 线程安全（JVM 在类加载阶段保证单例对象初始化的唯一性）。
     * - 延迟加载：Holder 类只有在首次访问时才会被加载。
     */
    public static final class Holder {
        /**
         * Created when Holder is first touched, which happens on the first getInstance call.
         */
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();

        public static NetworkMonitor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static NetworkMonitor getInstance() {
        return Holder.getInstance();
    }

    /**
     * Static accessor used by NetworkChangeReceiver to get the Application for the network-type
     * lookup; it returns null before init.
     */
    public static Application getApplication(NetworkMonitor monitor) {
        return monitor.application;
    }

    /**
     * Lets NetworkChangeReceiver reuse the same listener dispatch as the NetworkCallback, so
     * listeners see both sources through one path.
     */
    public static void notifyChange(NetworkMonitor monitor, boolean available, String networkType) {
        monitor.dispatchChange(available, networkType);
    }

    public static String getTag() {
        return TAG;
    }




    /**
     * 初始化方法
     * 功能：
     * 1. 保存 Application，用于获取系统服务。
     * 2. 注册 NetworkCallback。
     *
     * @param application Application 实例（为 null 时直接返回）
     */
    public void init(Application application) {
        // A null argument leaves any previously stored application and callback registration
        // untouched.
        if (application == null) return;
        this.application = application;

        // ---- 注册系统网络监听 ----
        try {
            // Any failure to register is swallowed, so init never throws. Each call registers one
            // more callback, and each registered callback dispatches its own notifications.
            registerCallback();
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断当前手机是否有可用网络
     * 逻辑：
     * 1. 从 ConnectivityManager 获取 ActiveNetworkInfo。
     * 2. NetworkInfo 为空表示无网络。
     * 3. 仅当 NetworkInfo.isAvailable() 或 isConnectedOrConnecting() 为 true 时认为有网络。
     * 4. 捕获异常避免 Crash（可能出现权限异常等）。
     *
     * @return true=有网络，false=无网络或异常
     */
    public boolean isNetworkAvailable() {
        // Stays false when application is still null: the getSystemService call then throws, and
        // the exception is caught and printed.
        boolean hasNetwork = false;
        try {
            ConnectivityManager mCon = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = null;
            if (mCon != null) {
                mNetworkInfo = mCon.getActiveNetworkInfo();
            }
            if (mNetworkInfo != null) {
                // This is looser than NetworkUtils2.isConnectedOrConnecting, which checks only
                // isConnectedOrConnecting, so the two checks can disagree for a network that is
                // available but not connecting.
                boolean isEnable = mNetworkInfo.isAvailable() || mNetworkInfo.isConnectedOrConnecting();
                hasNetwork = isEnable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNetwork;
    }

    /**
     * 注册 NetworkCallback
     *
     * - 使用 registerNetworkCallback 监听默认请求匹配的网络变化。
     * - 网络可用/断开时通知监听器，其余变化只更新缓存的连接状态。
     * - 每个回调都会记录一条事件。
     */
    public final void registerCallback() {
        // ---- 注册 NetworkCallback ----
        try {
            // Reads application, so calling this before init throws inside the try and silently
            // registers no callback.
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A request built with no extra settings, so the callback follows whatever networks
            // match the builder's default capabilities.
            NetworkRequest request = new NetworkRequest.Builder().build();

            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                /**
                 * 网络可用时回调
                 */
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // Reports true without rechecking, and dispatches before updateCachedNetwork
                    // runs. A listener that calls NetworkUtils2.isConnected inside onChanged can
                    // therefore still see the previous cached value.
                    notifyAvailable(true);
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onAvailable")
                            .putString("network-id", network.toString())
                            .record();
                }

                /**
                 * 网络封锁状态改变回调
                 * @param blocked 是否被系统封锁
                 */
                @Override
                public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
                    super.onBlockedStatusChanged(network, blocked);
                    // Blocked-status changes only refresh the cache and log; listeners are not
                    // notified.
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onBlockedStatusChanged")
                            .putString("network-id", network.toString())
                            .putBoolean("blocked", blocked)
                            .record();
                }

                /**
                 * 网络能力改变时回调
                 */
                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // Capability changes only refresh the cache and log; listeners are not
                    // notified.
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onCapabilitiesChanged")
                            .putString("network-id", network.toString())
                            .putString("networkCapabilities", networkCapabilities.toString())
                            .record();
                }

                /**
                 * 网络的链路属性（如 IP 配置）变化时回调
                 */
                @Override
                public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                    // Link property changes only refresh the cache and log; listeners are not
                    // notified.
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onLinkPropertiesChanged")
                            .putString("network-id", network.toString())
                            .putString("linkProperties", linkProperties.toString())
                            .record();
                }

                /**
                 * 网络即将丢失时回调
                 * @param maxMsToLive 网络可能在多少毫秒后断开
                 */
                @Override
                public void onLosing(@NonNull Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    // Losing is a warning before loss, so only the cache is refreshed here;
                    // listeners hear about it in onLost.
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onLosing")
                            .putString("network-id", network.toString())
                            .putInt("maxMsToLive", maxMsToLive)
                            .record();
                }

                /**
                 * 网络断开时回调
                 */
                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    // Re-checks instead of reporting false, since another network may still be
                    // active. This path also updates cachedConnected.
                    updateCachedNetwork(); // ✅ 更新缓存
                    // The cache is refreshed before dispatch, so listeners that read
                    // NetworkUtils2.isConnected here see the rechecked value.
                    notifyAvailable(isNetworkAvailable());

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onLost")
                            .putString("network-id", network.toString())
                            .record();
                }

                /**
                 * 当网络请求失败（无网络可用）时回调
                 */
                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Only refreshes the cache and logs; listeners are not notified.
                    updateCachedNetwork(); // ✅ 更新缓存

                    EventRecordFactory
                            .create(NetworkMonitor.getTag())
                            .event("onUnavailable")
                            .record();
                }

                // 统一通知方法
                private void notifyAvailable(boolean available) {
                    // The type comes from the whole application context, not from the Network
                    // passed to the callback, and NetworkUtils2 keeps returning the first known
                    // type once it is no longer "unknown".
                    dispatchChange(available, NetworkUtils2.getNetworkType(application));
                }

                // 辅助方法：更新缓存网络状态
                private void updateCachedNetwork() {
                    // Writes the same value isNetworkAvailable returns, including false when the
                    // check throws.
                    NetworkUtils2.setCachedConnected(isNetworkAvailable());
                }
            };
            // Registration is the last step, so any earlier failure (for example a null manager)
            // skips it and is swallowed by the catch below.
            connectivityManager.registerNetworkCallback(request, networkCallback);
        } catch (Exception ignored) {
        }
    }


    /**
     * 添加监听器（线程安全）
     * - 利用 CopyOnWriteArrayList 支持增删安全。
     * - addIfAbsent 可避免重复添加同一个监听器。
     *
     * @param l 监听器
     */
    public void addListener(Listener l) {
        if (l == null) return;
        try {
            // addIfAbsent compares with equals, so registering the same listener twice keeps a
            // single entry and it is notified once per change.
            listeners.addIfAbsent(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除监听器
     *
     * @param l 监听器
     */
    public void removeListener(Listener l) {
        if (l == null) return;
        try {
            // Removing a listener that was never added does nothing.
            listeners.remove(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发网络状态变化
     *
     * @param available   当前是否有网络
     * @param networkType 网络类型（如 WIFI、2G、3G、4G、5G、unknown）
     */
    public final void dispatchChange(boolean available, String networkType) {
        // listeners is final and never null. The size check simply skips iteration when nobody is
        // registered.
        if (listeners != null && listeners.size() > 0) {
            for (Listener l : listeners) {
                // Listeners run synchronously on the caller's thread, such as the callback thread
                // or the broadcast thread. The iterator works on a snapshot, so a listener removed
                // mid-dispatch still gets the current event.
                if (l != null) l.onChanged(available, networkType);
            }
        }
    }

    /**
     * 网络监听器接口
     * onChanged 方法：
     * - available：是否有网络。
     * - networkType：当前网络类型（如 WIFI、4G、unknown）。
     */
    public interface Listener {
        /**
         * Receives availability and a type string such as "WIFI", "4G" or a raw subtype name.
         */
        void onChanged(boolean available, String networkType);
    }
}
