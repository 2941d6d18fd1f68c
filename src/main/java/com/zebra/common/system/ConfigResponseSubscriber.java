/*
 * Handles one config fetch result on the main thread. On success it either moves polling to the
 * alternate domain or stores the config, stops polling and runs the follow-up work. On failure it
 * shows the error and notifies the listener, while polling keeps running.
 */
package com.zebra.common.system;

import android.text.TextUtils;

import app.archive.UserSessionHelper;
import app.log.Logger;
import app.response.ErrorMessages;
import app.support.AesUtils;
import com.zebra.biz_common.response.ModelResponseSubscriber;

/**
 * 系统配置响应订阅者
 */
public class ConfigResponseSubscriber extends ModelResponseSubscriber<SystemConfig> {
    public final ConfigPollSubscriber pollSubscriber;
    public final Long timestamp;

    public ConfigResponseSubscriber(ConfigPollSubscriber pollSubscriber, Long timestamp) {
        this.pollSubscriber = pollSubscriber;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponseSucceed(SystemConfig systemConfig) {
        super.onResponseSucceed(systemConfig);
        // When the server sets homeControl and the alternate domain is not yet in use, this config
        // is discarded and polling restarts against the alternate URL. Once on that URL, the same
        // flag falls through to the normal path, so the restart cannot repeat endlessly.
        if (systemConfig.homeControl == 1 && !TextUtils.equals(ConfigManager.getGatewayUrl(), ConfigManager.ALTERNATE_BASE_URL)) {
            ConfigManager.forceAlternateDomain = true;
            pollSubscriber.configManager.startPolling(pollSubscriber.reference);
        } else {
            // 记录参数配置
            ConfigManager.setConfigField(pollSubscriber.configManager, systemConfig);
            // 取消订阅
            ConfigManager.getPollSubscription(pollSubscriber.configManager).unsubscribe();
            // 回调配置已返回
            if (pollSubscriber.reference != null) {
                ConfigManager.ConfigListener listener = (ConfigManager.ConfigListener) pollSubscriber.reference.get();
                if (listener != null) {
                    listener.onConfigLoaded(systemConfig);
                }
            }

            if (systemConfig.needAutoUploadLog) {
                ConfigManager.triggerReport(pollSubscriber.configManager);
            }

            // Cleared after the check, so the automatic upload runs once for each stored config.
            ConfigManager.getConfigField(pollSubscriber.configManager).needAutoUploadLog = false;

            try {
                // Only a positive current uid is persisted.
                if (AesUtils.getCurrentUid() > 0) {
                    UserSessionHelper.saveUid(AesUtils.getCurrentUid());
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            try {
                // reportDeviceInfo needs the config stored above; without it, it returns early.
                pollSubscriber.configManager.reportDeviceInfo();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }


    }

    @Override
    public void onResponseFailed(int errorCode, String errorMessage) {
        super.onResponseFailed(errorCode, errorMessage);
        ErrorMessages.INSTANCE.show(errorCode, errorMessage);
        // 回调配置获取失败
        if (pollSubscriber.reference != null) {
            ConfigManager.ConfigListener listener = (ConfigManager.ConfigListener) pollSubscriber.reference.get();
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
