/*
 * Handles each tick of ConfigManager's polling interval by requesting the system config from the
 * current gateway and passing the result to a new ConfigResponseSubscriber.
 */
package com.zebra.common.system;

import app.net.ServiceCache;
import rx.android.schedulers.AndroidSchedulers;
import observer.SimpleObserver;
import rx.schedulers.Schedulers;

import java.lang.ref.SoftReference;

/**
 * 轮询获取系统配置的订阅者
 */
public class ConfigPollSubscriber extends SimpleObserver<Long> {
    public final SoftReference reference;
    public final ConfigManager configManager;

    public ConfigPollSubscriber(ConfigManager configManager, SoftReference reference) {
        this.configManager = configManager;
        this.reference = reference;
    }

    @Override
    public void onNext(Long aLong) {
        super.onNext(aLong);
        try {
            // The service is looked up by gatewayUrl on every tick, so a domain switch takes
            // effect on the next fetch. Exceptions are printed, which keeps onNext from throwing
            // into the interval stream.
            ServiceCache.getInstanceByKey(ConfigManager.getGatewayUrl(), ConfigService.class)
                    .fetchSystemConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfigResponseSubscriber(this, aLong));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
