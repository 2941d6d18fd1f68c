/*
 * Fetches the server's system configuration and keeps the latest copy in a process-wide singleton.
 * startPolling reads the base URL from the ConfigProvider service, then requests the config at
 * once and again every 5 seconds until one request succeeds. A success stores the config, ends the
 * interval and notifies the listener; a failure only notifies the listener, so polling carries on.
 * Network work runs on the io scheduler and listener callbacks on the main thread. getConfig
 * returns null until a request has succeeded, and fetchConfig offers a single request for callers
 * that subscribe themselves.
 */
package com.zebra.biz_common.system;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import app.contract2.ConfigProvider;
import app.net.ServiceCache;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import observer.SimpleObserver;

import com.sankuai.waimai.router.Router;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

@Deprecated
public class SystemConfigManager {

    /**
     * Static and shared by all calls. It stays empty until startPolling finds a non-null URL from
     * ConfigProvider, and fetchConfig uses whatever value it holds at call time.
     */
    public static String baseUrl = "";
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile SystemConfigManager instance = null;
    public SystemConfig config;

    /**
     * Handle on the current polling interval; both a successful response and the next startPolling
     * call unsubscribe it.
     */
    public Subscription subscription;

    public static SystemConfigManager getInstance() {
        if (instance == null) {
            synchronized (SystemConfigManager.class) {
                if (instance == null) {
                    instance = new SystemConfigManager();
                }
            }
        }
        return instance;
    }

    public void startPolling(SoftReference<ConfigListener> listener) {
        // Cancels a poll that is already running, so repeated calls leave only one interval
        // active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        ConfigProvider configProvider = Router.getService(ConfigProvider.class);
        // Keeps the previous baseUrl when the provider or its URL is missing.
        if (configProvider != null && configProvider.getBaseUrl() != null) {
            baseUrl = configProvider.getBaseUrl();
        }
        // 每 5 秒请求一次配置，成功后停止轮询
        subscription = Observable
                .interval(0, 5000, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(new SimpleObserver<Long>() {

                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
                        try {
                            // Each tick starts a new request without waiting for earlier requests
                            // to finish.
                            ServiceCache.getInstanceByKey(baseUrl, ConfigService.class)
                                        .fetchSystemConfig()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ModelResponseSubscriber<SystemConfig>() {
                                            @Override
                                            public void onResponseSucceed(SystemConfig config) {
                                                super.onResponseSucceed(config);
                                                SystemConfigManager.this.config = config;
                                                // Unsubscribing the interval is what ends polling;
                                                // the failure branch skips this, so requests repeat
                                                // every 5 seconds.
                                                subscription.unsubscribe();
                                                if (listener != null) {
                                                    // The listener is held softly. If it has been
                                                    // cleared, the config is still stored but no one is
                                                    // notified.
                                                    ConfigListener configListener = listener.get();
                                                    if (configListener != null) {
                                                        configListener.onConfigReceived(config);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onResponseFailed(int errorCode, String error) {
                                                super.onResponseFailed(errorCode, error);
                                                if (listener != null) {
                                                    ConfigListener configListener = listener.get();
                                                    if (configListener != null) {
                                                        configListener.onConfigFailed();
                                                    }
                                                }
                                            }
                                        });
                        } catch (Throwable throwable) {
                            // Catching here stops an exception in one tick, such as one thrown
                            // while getting the service, from ending the interval.
                            throwable.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Returns a request that sends nothing until the caller subscribes. Its result is not stored
     * in config.
     */
    public Observable<DataResponse<SystemConfig>> fetchConfig() {

        return ServiceCache.getInstanceByKey(baseUrl, ConfigService.class)
                           .fetchSystemConfig();
    }

    public interface ConfigListener {

        void onConfigReceived(SystemConfig config);

        /**
         * The empty default body lets listeners ignore failures.
         */
        default void onConfigFailed() {

        }
    }

    public SystemConfig getConfig() {
        return config;
    }
}
