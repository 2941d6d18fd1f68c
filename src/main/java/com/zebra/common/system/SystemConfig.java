/*
 * Gson annotations map the server's system configuration onto this model, which ConfigManager
 * keeps after a successful poll and reads through its getters. Some fields carry defaults in the
 * class. For others, ConfigManager's getters substitute values when a field is zero, null, empty
 * or out of range. @Keep on the class and its nested types stops shrinking from removing or
 * renaming them, which the reflective name mapping depends on.
 */
package com.zebra.common.system;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.GiftInfo;

import androidx.annotation.Nullable;

import java.util.List;

@Keep

public class SystemConfig {
    /**
     * 系统最低心动评分，默认为1.0
     */
    public Double minHeartScore = 1.0d;

    /**
     * 昵称库
     */
    @SerializedName("nickLib")
    public List<String> nickLib;
    /**
     * 回复次数和间隔时间（分钟）
     */
    public int replyNum = 3;
    /**
     * In minutes; getReplyTimeMillis multiplies by 60000, so 60 means one hour.
     */
    public int replyTime = 60;
    /**
     * Changed locally through ConfigManager.setCurReplyNum; a newly stored config replaces it.
     */
    public int curReplyNum = 0;

    /**
     * 邀请入口 1：展示；0：不展示
     */
    public int inviteShow = 0;

    /**
     * 视频。音频拨打个人送心动值入口 1:展示 0:不展示
     */
    public int show1v1CallFreeTip = 0;

    /**
     * 男性用户主动匹配超时时间（秒）
     */
    public long manMatchTimeout = 16L;

    /**
     * 女性用户被动匹配超时时间，默认180秒
     */
    public long womanMatchTimeout = 180L;

    /**
     * 男性用户拨打超时自动取消时间（秒）, 超过这个时间，没有收到被拨打方接听状态，就会自动取消
     */
    public long callAutoCancelTimeout = 20L;


    /**
     * 1v1邀请接受后未生成会话-自动取消（17秒）
     */
    public int invite1v1AutoCancelTimeout = 17;

    /**
     * 匹配邀请接受后未生成会话-自动取消（13秒）
     */
    public int inviteMatchAutoCancelTimeout = 13;


    /**
     * 女性昵称库
     */
    @SerializedName("nickLibGirl")
    public List<String> nickLibGirl;


    /**
     * 女性用户在首页是否显示快速清除未读按钮
     */
    public boolean womanShowClearUnreadButton = true;

    /**
     * 男性用户未读消息在首页的随机弹框展现的间隔时间(5秒)
     */
    public int manHomeMsgPopInterval = 5;

    /**
     * 女性用户定向匹配语音通话金额(每分钟)
     */
    public int womanVoiceMatchPrice = 300;

    /**
     * 女性用户定向匹配视频通话金额(每分钟)
     */
    public int womanVideoMatchPrice = 600;


    /**
     * 女性用户，是否在首页展示快速回复按钮
     */
    public boolean womanShowAccostInHome = false;

    /**
     * 女性用户，是否在首页显示引导区域
     */
    public boolean womanShowAccostInBanner = false;


    /**
     * IM最低心动评分，默认为0.5
     */
    public Double minIMHeartScore = 0.5d;


    /**
     * 首页随机消息弹框是否展现做心动限制
     */
    public boolean manImShowLimit = true;


    /**
     * 是否显示上传日志入口
     */
    @SerializedName("showUploadLog")
    public boolean showUploadLog;


    @SerializedName("showProfileCallPrize")
    public boolean showProfileCallPrize;

    /**
     * 是否自动上传日志
     */
    @SerializedName("needAutoUploadLog")
    public boolean needAutoUploadLog;

    /**
     * 禁用全面屏（下挂状态栏）
     */
    @SerializedName("forbidFullScreen")
    public boolean forbidFullScreen;

    /**
     * 升级信息
     */
    @Nullable
    @SerializedName("version")
    public UpgradeInfo upgradeInfo;
    @SerializedName("domain")
    public DomainCfg domain;
    @SerializedName("linkDomain")
    public DomainCfg linkDomain;
    /**
     * 服务器返回的h5中转域名
     */
    @SerializedName("h5Domain")
    public String h5Domain;
    @SerializedName("portraitFlag")
    public String portraitFlag;

    /**
     * Boxed and nullable, so a missing value stays distinct from 0.
     */
    @Nullable
    @SerializedName("chatUpInterval")
    public Integer chatUpInterval;

    @Nullable
    @SerializedName("chatUpTop")
    public Integer chatUpTop;

    /**
     * May be null. Each tip getter in ConfigManager checks both this object and the single field
     * before falling back.
     */
    @SerializedName("freeTimeTips")
    public FreeTimeTips freeTimeTips;

    /**
     * 女性主播，通话过短提示文案
     */
    @SerializedName("femaleCloseTooShortAlert")
    public String femaleCloseTooShortAlert;

    /**
     * 女性主播，通话过短提示计时时间
     */
    @SerializedName("femaleCloseTooShortTime")
    public int femaleCloseTooShortTime;


    /**
     * 风险提示展示时间
     */
    @SerializedName("riskWarnTime")
    public int riskWarnTime;

    /**
     * 风险提示透明度
     */
    @SerializedName("riskWarnAlpha")
    public float riskWarnAlpha;

    /**
     * 风险提示文言
     */
    @SerializedName("riskWarnTip")
    public String riskWarnTip;

    /**
     * 风险提示对面可见文言
     */
    @SerializedName("riskWarnOtherSideTip")
    public String riskWarnOtherSideTip;

    @SerializedName("guideGift")
    public GiftInfo guideGift;


    /**
     * A value of 1 makes ConfigResponseSubscriber switch polling to the alternate domain instead
     * of storing this config, unless that domain is already in use.
     */
    @SerializedName("homeControl")
    public int homeControl;

    //在线人数列表
    public List<Integer> onlineNumbers;
    //女性默认头像
    public String girlDefaultPortrait;

    /**
     * Same text as ConfigManager's fallback for a missing config, so it applies whenever the
     * response does not replace it.
     */
    public String otherAlreadyVerifyMsgTip = "对方已通过认证，可放心交友，祝遇有缘人~";

    /**
     * Held in a field marked nullable, so readers must allow for a config without upgrade data.
     */
    @Keep
    public static class UpgradeInfo {

        /**
         * title : 更新
         * lastVersion : 全新版本及功能
         * content : 1.优化细节 2.修复bug 3.提升速度
         * limit : false
         * packageUrl : app下载地址
         */

        @SerializedName("title")
        public String title;
        @SerializedName("lastVersion")
        public String lastVersion;
        @SerializedName("content")
        public String content;
        /**
         * The JSON key limit maps to isForce, so renaming the Java field is harmless but the key
         * must stay.
         */
        @SerializedName("limit")
        public boolean isForce;
        @SerializedName("packageUrl")
        public String packageUrl;

    }

    @Keep
    public static class DomainCfg {
        @SerializedName("domain")
        public String domain;
        /**
         * Boxed, so an absent port is null rather than 0.
         */
        @SerializedName("port")
        public Integer port;
        @SerializedName("slavePort")
        public Integer slavePort;
    }

    /**
     * Any tip left null or empty here is replaced by a fixed default in the matching ConfigManager
     * getter.
     */
    @Keep
    public static class FreeTimeTips {
        @SerializedName("callReceiverFemaleTip")
        public String callReceiverFemaleTip;

        @SerializedName("callSenderFemaleTip")
        public String callSenderFemaleTip;

        @SerializedName("callSenderMaleTip")
        public String callSenderMaleTip;

        @SerializedName("callSenderMaleDiscountOneTip")
        public String callSenderMaleDiscountOneTip;

        @SerializedName("p2pMsgTip")
        public String p2pMsgTip;

        @SerializedName("profileTip")
        public String profileTip;
    }
}
