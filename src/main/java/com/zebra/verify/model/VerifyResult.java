/*
 * Gson-mapped result of a face verification. Snake_case JSON keys are bound through
 * @SerializedName to nested holders for the best image, device risk tags, the ID-card comparison
 * confidence with its thresholds, and attack detection. Every numeric or flag field except
 * timeUsed is boxed, so a key missing from the JSON leaves it null rather than zero or false.
 */
package com.zebra.verify.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VerifyResult {
    @SerializedName("biz_no")
    public String bizNo;

    /**
     * Primitive, so an absent time_used reads as 0.
     */
    @SerializedName("time_used")
    public long timeUsed;

    @SerializedName("images")
    public ImagesInfo images;

    /**
     * Boxed so a missing result_code stays null, distinct from a code of 0.
     */
    @SerializedName("result_code")
    public Integer resultCode;

    @SerializedName("result_message")
    public String resultMessage;

    @SerializedName("error")
    public String error;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("verification")
    public Verification verification;

    @SerializedName("attack_result")
    public AttackResult attackResult;

    // 设备风险信息检测结果
    @SerializedName("risk_info")
    public RiskInfo riskInfo;

    public static class ImagesInfo {
        @SerializedName("image_best")
        public String imageBest;
    }

    public static class RiskInfo {
        @SerializedName("device_info_level")
        public String deviceInfoLevel;

        @SerializedName("device_info_tags")
        public DeviceTags deviceInfoTags;

        /**
         * Each tag arrives as an integer and stays null when its key is absent.
         */
        public static class DeviceTags {
            @SerializedName("is_hook")
            public Integer isHook;

            @SerializedName("is_root")
            public Integer isRoot;

            @SerializedName("is_injection")
            public Integer isInjection;

            @SerializedName("is_virtual_environment")
            public Integer isVirtualEnvironment;
        }
    }

    public static class Verification {

        @SerializedName("idcard")
        public IdCardVerification idCard;

        public static class IdCardVerification {
            @SerializedName("confidence")
            public Double confidence;

            @SerializedName("thresholds")
            public Thresholds thresholds;

            /**
             * The JSON keys here are numeric strings such as 1e-3, which cannot be Java names, so
             * each is bound to a spelled-out field; Gson matches them by key, not by declaration
             * order.
             */
            public static class Thresholds {
                @SerializedName("1e-3")
                public Double threshold1e3;

                @SerializedName("1e-5")
                public Double threshold1e5;

                @SerializedName("1e-4")
                public Double threshold1e4;

                @SerializedName("1e-6")
                public Double threshold1e6;
            }
        }
    }

    public static class AttackResult {
        @SerializedName("result")
        public Boolean result;

        @SerializedName("score")
        public Double score;

        @SerializedName("threshold")
        public Double threshold;
    }
}
