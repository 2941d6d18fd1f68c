/*
 * Holds the order pricing configuration that Gson parses from JSON: separate IM and video price
 * lists with their selected ids, video level and time values, and explanation texts. Nested
 * PriceConfig entries each describe one price tier, and LevelExplain pairs a level with its text.
 * @Keep preserves the field names, which Gson's name-based mapping depends on.
 */
package com.zebra.common.ordermanager.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * order config parse
 */
@Keep
public class OrderConfig {

    public String example;

    @Deprecated
    public int myPriceId;

    public long videoTimes;

    public List<LevelExplain> videoLevelExplain;

    /**
     * Filled from the JSON key "confList" rather than from the field name.
     */
    @Deprecated
    @SerializedName("confList")
    public List<PriceConfig> currentPriceConfigs;

    public List<PriceConfig> imPriceList;
    // 视频售价列表
    public List<PriceConfig> videoPriceList;
    public int imPriceId;
    // 当前视频售价id
    public int videoPriceId;
    public int videoLevel;

    public int lastVideoLevel;

    public long lastVideoTimes;

    public String videoLevelRuleExplain;
    public String videoExplain;
    // 是否开启了计费
    transient public boolean paymentOpen;

    /**
     * Uses only the deprecated myPriceId: any id above zero, such as 3, counts as open, while 0 or
     * a negative id does not. The transient paymentOpen field is not consulted.
     */
    @Deprecated
    public boolean isPaymentOpen() {
        return myPriceId > 0;
    }

    @Keep
    public static class PriceConfig {
        public int id;
        public int imPrice;
        public int videoPrice;
        public int voicePrice;
        public String describe;
        /**
         * Gson reads this value from the "stall" key.
         */
        @SerializedName("stall")
        public String name;
        /**
         * Transient, so Gson neither reads nor writes it; it holds selection state in memory only.
         */
        transient public boolean isChecked;
        // 1 means unlocked
        public int isUnlock;

        /**
         * Only the exact value 1 counts as unlocked; 0, 2 or any other value reads as locked.
         */
        public boolean isUnlocked() {
            return isUnlock == 1;
        }
    }

    @Keep
    public static class LevelExplain {

        public String level;
        public String explain;
    }

}
