/*
 * Gson model for order price settings: the current IM and video tier ids plus the tier list for
 * each kind. The transient fields are skipped by Gson and only set locally. @Keep preserves the
 * field names that Gson matches against the JSON.
 */
package com.zebra.profile.order_manager.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OrderConfig {
    @Deprecated
    public int myPriceId;
    public transient boolean paymentOpen;
    public int imPriceId;
    public int videoPriceId;
    @SerializedName("confList")
    @Deprecated
    public List<PriceConfig> currentPriceConfigs;
    public List<PriceConfig> videoPriceList;
    public List<PriceConfig> imPriceList;

    /**
     * A tier id of 0 or less counts as closed; for example, myPriceId 0 gives false.
     */
    @Deprecated
    public boolean isPaymentOpen() {
        return myPriceId > 0;
    }

    @Keep
    public static class PriceConfig {
        public int id;
        @SerializedName("stall")
        public String name;
        public int isUnlock;
        public int videoPrice;
        public int voicePrice;
        public int imPrice;
        public String describe;
        /**
         * UI selection state that the adapter sets, never read from JSON.
         */
        public transient boolean isChecked;

        /**
         * Only the value 1 means unlocked; 0 or any other value is treated as locked.
         */
        public boolean isUnlocked() {
            return isUnlock == 1;
        }
    }
}
