/*
 * Holds the app-wide system configuration fetched from the server, and exposes typed getters that
 * return built-in defaults when no configuration has arrived yet or a field is null, empty or out
 * of range. startPolling chooses the gateway base URL, then emits a tick every five seconds on the
 * io scheduler. ConfigPollSubscriber handles each tick, and its ConfigResponseSubscriber stores
 * the result through setConfigField and cancels polling through getPollSubscription. The static
 * gatewayUrl and forceAlternateDomain are shared with those subscribers, so a response can switch
 * the domain and restart polling. The static helpers near the end give the subscriber classes
 * access to the instance's state.
 */
package com.zebra.common.system;

import android.text.TextUtils;

import com.zebra.biz_common.response.ModelResponseSubscriber;

import app.archive.LogUploader;
import app.net.ServiceCache;
import app.support.AesUtils;
import app.contract2.ConfigProvider;
import com.sankuai.waimai.router.Router;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 读取系统配置。
 * 系统配置包括升级信息，服务器信息，昵称库等
 */
public class ConfigManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile ConfigManager instance;
    /**
     * Base URL that ConfigPollSubscriber reads through getGatewayUrl on every fetch; startPolling
     * and resetAndStartPolling overwrite it.
     */
    public static String gatewayUrl = "https://gateway.example:8710/";
    public static final String ALTERNATE_BASE_URL = "https://alternate.example:8710/";
    /**
     * ConfigResponseSubscriber sets this when a response has homeControl equal to 1. While it is
     * true, startPolling ignores the provider's URL and uses ALTERNATE_BASE_URL;
     * resetAndStartPolling clears it.
     */
    public static boolean forceAlternateDomain = false;
    /**
     * When true, DeviceSecurityUtils skips the developer-mode check.
     */
    public static boolean skipSecurityCheck = false;
    /**
     * Null until the first accepted response, so every getter checks it and returns its own
     * default in that case.
     */
    public SystemConfig config;
    /**
     * Current interval subscription, replaced by each startPolling call and unsubscribed by
     * ConfigResponseSubscriber once a config is stored.
     */
    public Subscription pollSubscription;
    public static boolean enabled = true;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    public double getMinHeartScore() {
        // minHeartScore is a boxed Double, so a null sent by the server is handled here as well as
        // a missing config; both cases give 1.
        if (null == config || config.minHeartScore == null) {
            return 1;
        }
        return config.minHeartScore;
    }

    public SystemConfig getConfig() {
        return config;
    }

    /**
     * 回复间隔时间（毫秒）
     */
    public long getReplyTimeMillis() {
        // replyTime is in minutes. For example, replyTime 60 gives 60 * 60000 = 3,600,000 ms, the
        // same hour used when config is null. The long literal keeps the product from overflowing
        // int.
        return config == null ? 60 * 60 * 1000L : config.replyTime * 60000L;
    }

    /**
     * 每5秒轮询拉取一次系统配置，直到成功
     *
     * @param configListener
     */
    public void startPolling(SoftReference<ConfigListener> configListener) {
        // Cancels any running poll first; otherwise a restart would leave two interval streams
        // each firing fetches.
        if (this.pollSubscription != null && !this.pollSubscription.isUnsubscribed()) {
            this.pollSubscription.unsubscribe();
        }
        // The provider is optional. When it is absent or returns a null URL, and the alternate
        // domain is not forced, gatewayUrl keeps its current value.
        ConfigProvider configProvider = Router.getService(ConfigProvider.class);
        if (forceAlternateDomain) {
            gatewayUrl = ALTERNATE_BASE_URL;
        } else if (configProvider != null && null != configProvider.getGatewayUrl()) {
            gatewayUrl = configProvider.getGatewayUrl();
        }
        // The initial delay of 0 fires the first fetch at once, then one every 5000 ms. The stream
        // runs until it is unsubscribed, so a failed fetch is simply retried on the next tick.
        this.pollSubscription = Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(new ConfigPollSubscriber(this, configListener));
    }

    /**
     * Clears the alternate-domain flag and restores the default gateway before polling, so
     * startPolling can again take the provider's URL.
     */
    public void resetAndStartPolling(SoftReference<ConfigListener> configListener) {
        forceAlternateDomain = false;
        gatewayUrl = "https://gateway.example:8710/";
        startPolling(configListener);
    }

    public String getProfileTip() {
        // Falls back to the default when config, its freeTimeTips, or profileTip is null or empty.
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.profileTip)
                ? "首分钟免费！" : config.freeTimeTips.profileTip;
    }

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    /**
     * 上传设备信息
     */
    public void reportDeviceInfo() {
        try {

            // The device report is sent only after a config has been stored. The response goes to
            // a ModelResponseSubscriber on the main thread, and anything thrown while building the
            // call is printed, not rethrown.
            if (null == config) {
                return;
            }

            ServiceCache.getInstance(ConfigService.class)
                    .refreshDeviceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelResponseSubscriber());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setCurReplyNum(int mCurReplyNum) {
        // Ignored until a config exists. The count lives on the config object, so the next stored
        // config replaces it.
        if (config == null) return;
        this.config.curReplyNum = mCurReplyNum;
    }


    /**
     * 视频。音频拨打个人送心动值入口 1:展示 0:不展示
     *
     * @return
     */
    public boolean isShow1v1CallFreeTip() {
        return config == null ? false : config.show1v1CallFreeTip == 1;
    }

    /**
     * 邀请入口
     *
     * @return
     */
    public boolean isInviteShow() {
        // Defaults to true when there is no config, while a config that leaves inviteShow at its
        // field default of 0 yields false.
        return config == null ? true : config.inviteShow == 1;
    }

    /**
     * 主动匹配超时时间
     *
     * @return
     */
    public long getManMatchTimeoutMillis() {
        // Converts seconds to milliseconds in long arithmetic, because the field is long: 16
        // becomes 16000.
        return null == config ? 16 * 1000 : config.manMatchTimeout * 1000;
    }

    /**
     * 女性被动匹配超时时间
     *
     * @return
     */
    public long getWomanMatchTimeoutMillis() {
        return null == config ? 180 * 1000 : config.womanMatchTimeout * 1000;
    }

    /**
     * 拨打超时自动取消时间
     *
     * @return
     */
    public long getCallAutoCancelTimeout() {
        // Unlike its neighbours, this returns seconds, not milliseconds; the default is 20.
        return null == config ? 20 : config.callAutoCancelTimeout;
    }


    public int getInvite1v1AutoCancelTimeoutMillis() {
        // Int field times 1000 in int arithmetic: 17 becomes 17000 ms.
        return null == config ? 17 * 1000 : config.invite1v1AutoCancelTimeout * 1000;
    }


    public int getInviteMatchAutoCancelTimeoutMillis() {
        return null == config ? 13 * 1000 : config.inviteMatchAutoCancelTimeout * 1000;
    }

    /**
     * 男性未读消息在首页随机弹框展现间隔时间(5秒)
     *
     * @return
     */
    public int getManHomeMsgPopIntervalMillis() {
        // For example, manHomeMsgPopInterval 5 becomes 5000 ms.
        return null == config ? 5 * 1000 : config.manHomeMsgPopInterval * 1000;
    }


    /**
     * 获取女性用户定向匹配语音通话金额(每分钟)
     *
     * @return
     */
    public int getWomanVoiceMatchPrice() {
        return null == config ? 300 : config.womanVoiceMatchPrice;
    }

    /**
     * 获取女性用户定向匹配视频通话金额(每分钟)
     *
     * @return
     */
    public int getWomanVideoMatchPrice() {
        return null == config ? 600 : config.womanVideoMatchPrice;
    }

    /**
     * 是否开启全面屏，true：关闭全面屏；false：开启全面屏
     *
     * @return
     */
    public boolean isForbidFullScreen() {
        // Returns true, meaning full screen is disabled, until a config arrives; after that it
        // follows the server flag.
        return null == config ? true : config.forbidFullScreen;
    }


    /**
     * 首页中间随机弹消息框是否限制
     *
     * @return
     */
    public boolean isManImShowLimit() {
        return null == config ? true : config.manImShowLimit;
    }


    /**
     * 获取最小心动值
     *
     * @return
     */
    public double getMinHeartScoreValue() {
        // Gives the same result as getMinHeartScore: 1 when config or minHeartScore is null.
        if (null == config || config.minHeartScore == null) {
            return 1;
        }
        return config.minHeartScore;
    }

    public boolean isWomanShowClearUnreadButton() {
        return null == config ? true : config.womanShowClearUnreadButton;
    }

    /**
     * 女性首页是否显示快速回复入口
     *
     * @return
     */
    public boolean isWomanShowAccostInHome() {
        return null == config ? false : config.womanShowAccostInHome;
    }

    /**
     * 女性首页是否显示引导区域
     *
     * @return
     */
    public boolean isWomanShowAccostInBanner() {
        return null == config ? false : config.womanShowAccostInBanner;
    }

    /**
     * 最小IM正常展示心动值
     *
     * @return
     */
    public double getMinIMHeartScoreValue() {
        // Falls back to 1 here, whereas isBelowMinIMHeartScore compares against 0.5 when there is
        // no config.
        if (null == config || config.minIMHeartScore == null) {
            return 1;
        }
        return config.minIMHeartScore;
    }

    /**
     * With no config the threshold is 1. With a config whose minHeartScore is null this returns
     * false, so nothing counts as below it. For example, score 0.8 gives true without config and
     * false with a null minimum.
     */
    public boolean isBelowMinHeartScore(double heartScore) {
        if (null == config) {
            return heartScore < 1;
        }
        return null != config.minHeartScore && heartScore < config.minHeartScore;
    }

    /**
     * With no config the threshold is 0.5, matching SystemConfig's default minIMHeartScore. A null
     * minIMHeartScore in a loaded config makes every score pass.
     */
    public boolean isBelowMinIMHeartScore(double heartScore) {
        if (null == config) {
            return heartScore < 0.5;
        }
        return null != config.minIMHeartScore && heartScore < config.minIMHeartScore;
    }

    /**
     * 返回 女性风险警告 透明值
     *
     * @return
     */
    public float getRiskWarnAlpha() {
        // Keeps the alpha in (0, 1]: a value of 0 or 1.5 returns 1, and 0.4 is returned as is.
        return null == config || config.riskWarnAlpha <= 0 || config.riskWarnAlpha > 1 ? 1 : config.riskWarnAlpha;
    }

    /**
     * 返回 女性风险警告 提示语
     *
     * @return
     */
    public String getRiskWarnTip() {
        return null == config || TextUtils.isEmpty(config.riskWarnTip) ? "请注意文明沟通！" : config.riskWarnTip;
    }

    /**
     * 返回 女性风险警告 状态栏展示时间
     *
     * @return
     */
    public int getRiskWarnTime() {
        // Zero or negative configured values fall back to 10.
        return null == config || config.riskWarnTime <= 0 ? 10 : config.riskWarnTime;
    }

    /**
     * 提示男生，对方违规，注意交流
     *
     * @return
     */
    public String getRiskWarnOtherSideTip() {
        return null == config || TextUtils.isEmpty(config.riskWarnOtherSideTip) ? "对方违规，请文明沟通！" : config.riskWarnOtherSideTip;
    }

    /**
     * 女性主播通话过短提示计时时间
     *
     * @return
     */
    public int getFemaleCloseTooShortTime() {
        // Zero or negative configured values fall back to 30.
        return null == config || config.femaleCloseTooShortTime <= 0 ? 30 : config.femaleCloseTooShortTime;
    }

    /**
     * 女性主播通话过短时挂断的提示语
     *
     * @return
     */
    public String getFemaleCloseTooShortAlert() {
        return null == config || TextUtils.isEmpty(config.femaleCloseTooShortAlert) ? "通话时间过短\n现在挂断将不会得到收益" : config.femaleCloseTooShortAlert;
    }

    /**
     * 获取女性默认头像
     *
     * @return
     */
    public String getGirlDefaultPortrait() {
        // Falls back to a built-in default image address when no portrait is configured or it is
        // empty.
        return null == config || TextUtils.isEmpty(config.girlDefaultPortrait) ? "https://assets.example/sys/default/default.png" : config.girlDefaultPortrait;
    }

    /**
     * 女性用户被叫方视频通话，首分钟免费提示语
     *
     * @return
     */
    public String getCallReceiverFemaleTip() {
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.callReceiverFemaleTip)
                ? "新用户通话体验卡，认真接听加速曝光" : config.freeTimeTips.callReceiverFemaleTip;
    }

    /**
     * 女性用户主动拨打接听，首分钟免费提示语
     *
     * @return
     */
    public String getCallSenderFemaleTip() {
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.callSenderFemaleTip)
                ? "新用户通话体验卡，认真接听加速曝光" : config.freeTimeTips.callSenderFemaleTip;
    }

    /**
     * 男性主动拨打接听，使用一元特惠拨打的提示语
     *
     * @return
     */
    public String getCallSenderMaleDiscountOneTip() {
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.callSenderMaleDiscountOneTip)
                ? "（使用一元特惠拨打）" : config.freeTimeTips.callSenderMaleDiscountOneTip;
    }

    /**
     * 男性主动拨打接听，首分钟免费提示语
     *
     * @return
     */
    public String getCallSenderMaleTip() {
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.callSenderMaleTip)
                ? "（本次首分钟通话免费）" : config.freeTimeTips.callSenderMaleTip;
    }

    /**
     * 在线人数列表，未配置时使用默认列表
     *
     * @return
     */
    public List<Integer> getOnlineNumbers() {
        // Returns the server's own list when it is non-empty. Otherwise each call builds a new
        // list of five fixed values, so a caller that changes it does not affect later calls.
        if (null != config && null != config.onlineNumbers && !config.onlineNumbers.isEmpty()) {
            return config.onlineNumbers;
        }
        List<Integer> ret = new ArrayList<>();
        ret.add(1023);
        ret.add(1045);
        ret.add(1103);
        ret.add(1195);
        ret.add(1230);
        return ret;
    }

    /**
     * 获取对面已认证，会话提示
     *
     * @return
     */
    public String getOtherAlreadyVerifyMsgTip() {
        // Falls back only when config is null; a loaded config's value is returned as is, even if
        // it is empty.
        return null == config ? "对方已通过认证，可放心交友，祝遇有缘人~" : config.otherAlreadyVerifyMsgTip;
    }

    /**
     * 视频匹配，首分钟免费提示语
     *
     * @return
     */
    public String getP2pMsgTip() {
        return null == config || null == config.freeTimeTips
                || TextUtils.isEmpty(config.freeTimeTips.p2pMsgTip)
                ? "视频通话首分钟免费！快来体验吧！" : config.freeTimeTips.p2pMsgTip;
    }

    /**
     * This and the accessors below let ConfigResponseSubscriber read and replace this manager's
     * state.
     */
    public static Subscription getPollSubscription(ConfigManager manager) {
        return manager.pollSubscription;
    }

    public static SystemConfig getConfigField(ConfigManager manager) {
        return manager.config;
    }

    public static void setConfigField(ConfigManager manager, SystemConfig config) {
        manager.config = config;
    }

    /**
     * Goes through uploadLog, so the three-second throttle still applies.
     */
    public static void triggerReport(ConfigManager manager) {
        manager.uploadLog();
    }

    /**
     * Starts at 0, so the first uploadLog call always passes the 3 s check.
     */
    public long lastRefreshTime = 0;

    /**
     * 上传日志，3秒内最多触发一次
     */
    public final void uploadLog() {
        // Throttle check. For example, with the last upload at 10000 ms, a call at 12500 ms (2500
        // < 3000) returns early, and a call at 13000 ms proceeds.
        if ((System.currentTimeMillis() - lastRefreshTime) < 3 * 1000) {
            return;
        }
        try {
            // The timestamp is set before the upload, so an upload that throws still starts a new
            // three-second window.
            lastRefreshTime = System.currentTimeMillis();
            long uid = AesUtils.getCurrentUid();
            LogUploader.getInstance().uploadLog(uid + "", null, true);
        } catch (Exception e) {
            // 上传失败时忽略
        }
    }

    /**
     * ConfigResponseSubscriber calls onConfigLoaded on the main thread after storing the config.
     * It calls onLoadFailed for each failed fetch; polling continues after a failure, so
     * onLoadFailed can run several times.
     */
    public interface ConfigListener {
        void onConfigLoaded(SystemConfig config);

        /**
         * No-op by default, so implementers need only onConfigLoaded.
         */
        default void onLoadFailed() {
        }
    }
}
