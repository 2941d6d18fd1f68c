/*
 * Produces the H5 page addresses the app opens by appending fixed paths to a base domain.
 * getH5BaseUrl takes h5Domain from ConfigManager's current SystemConfig, and otherwise picks one
 * of two built-in domains by ChannelHelper's main-channel flag. buildUrl concatenates that base
 * with a path, and each page getter returns a per-page constant when buildUrl gives null. Nothing
 * is cached, so every call reflects the config at that moment.
 */
package app.archive;

import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;

import app.channel.ChannelHelper;
import androidx.annotation.Nullable;

/**
 * Web 链接地址配置
 * 根据渠道和环境动态获取 H5 地址
 */
public class WebUrls {

    public static final int DEFAULT_PAGE_SIZE = 6;

    // 备用地址 (当无法从配置获取时使用)
    public static final String AGREEMENT_URL = "https://www.app-site.example/agreement";
    public static final String AGREEMENT_URL_BACKUP = "http://alt.app-site.example/agreement";
    public static final String RECHARGE_URL = "https://www.app-site.example/recharge";
    public static final String POLICY_URL = "https://www.app-site.example/policy";
    public static final String POLICY_URL_BACKUP = "http://alt.app-site.example/policy";
    public static final String CANCELLATION_URL = "https://www.app-site.example/cancellation";
    public static final String FEMALE_RANK_URL = "https://www.app-site.example/h5/#/female-rank";
    public static final String MALE_RANK_URL = "https://www.app-site.example/h5/#/male-rank";

    /**
     * 以 H5 基础域名拼接指定路径
     */
    @Nullable
    public static String buildUrl(String path) {
        String baseUrl = getH5BaseUrl();
        if (baseUrl != null) {
            // Plain concatenation without separator handling: with h5Domain D, getRechargeUrl
            // returns D + "/recharge", and a D ending in "/" gives a doubled slash.
            return baseUrl + path;
        }
        return null;
    }

    /**
     * 注销账号页面
     */
    public static String getCancellationUrl() {
        String url = buildUrl("/cancellation");
        return url != null ? url : CANCELLATION_URL;
    }

    /**
     * 女神榜
     */
    public static String getFemaleRankUrl() {
        // The whole "/h5/#/female-rank" string, fragment included, is appended to the base as one
        // piece.
        String url = buildUrl("/h5/#/female-rank");
        return url != null ? url : FEMALE_RANK_URL;
    }

    /**
     * 男神榜
     */
    public static String getMaleRankUrl() {
        String url = buildUrl("/h5/#/male-rank");
        return url != null ? url : MALE_RANK_URL;
    }

    /**
     * 充值页面
     */
    public static String getRechargeUrl() {
        String url = buildUrl("/recharge");
        return url != null ? url : RECHARGE_URL;
    }

    /**
     * 隐私政策
     */
    public static String getPolicyUrl() {
        String url = buildUrl("/policy");
        if (url != null)
            return url;

        // Policy and agreement fall back by channel: the main channel gets the https constant, and
        // any other channel gets the backup constant.
        return  ChannelHelper.INSTANCE.isMainChannel() ? POLICY_URL : POLICY_URL_BACKUP;
    }

    /**
     * 用户协议
     */
    public static String getAgreementUrl() {
        String url = buildUrl("/agreement");
        if (url != null)
            return url;

        return ChannelHelper.INSTANCE.isMainChannel() ? AGREEMENT_URL : AGREEMENT_URL_BACKUP;
    }

    /**
     * 获取H5基础域名
     * 从服务端配置读取，如果不可用则根据渠道返回默认地址
     */
    public static String getH5BaseUrl() {
        SystemConfig config = ConfigManager.getInstance().getConfig();
        // A missing config or h5Domain falls back to the channel default; any non-null h5Domain is
        // returned unchanged, whatever its form.
        if (config != null && config.h5Domain != null) {
            return config.h5Domain;
        }

        return ChannelHelper.INSTANCE.isMainChannel() ? "https://www.app-site.example" : "http://alt.app-site.example";
    }
}
