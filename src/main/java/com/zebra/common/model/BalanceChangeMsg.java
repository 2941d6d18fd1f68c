/*
 * Holds one balance-change message decoded by Gson, whose type string says which fields carry
 * data. A coin or bean message uses the shared balance field, and a free-time message uses the
 * four time and count fields. Each getter returns its value only when type matches its kind and
 * returns -1 otherwise, so callers check the result or the is...Update helpers first.
 */
package com.zebra.common.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BalanceChangeMsg {
    public static final String TYPE_COIN = "coin";
    public static final String TYPE_BEAN = "bean";
    public static final String TYPE_FREE_TIME = "free_time";

    @SerializedName("type")
    public String type;

    @SerializedName("balance")
    public double balance;//如果类型是TYPE_COIN,则balance表示金币， 如果类型是TYPE_BEAN，则balance表示贝壳

    @SerializedName("videoTime")
    public int videoFreeMinutes;
    @SerializedName("voiceTime")
    public int voiceFreeMinutes;
    @SerializedName("oneDiscountTime")
    public int oneDiscountMinutes;
    @SerializedName("imCount")
    public int imFreeCount;

    /**
     * Casts the double toward zero, so a coin balance of 12.9 comes back as 12.
     */
    public int getBalance() {
        if (TextUtils.equals(TYPE_COIN, type)) {
            return (int) balance;
        } else {
            return -1;
        }
    }

    public boolean isBalanceUpdate() {
        return TextUtils.equals(TYPE_COIN, type);
    }

    public boolean isFreeTimeUpdate() {
        return TextUtils.equals(TYPE_FREE_TIME, type);
    }

    /**
     * Each free-time getter returns -1 when the message is not a free-time update, so callers must
     * check for -1 before applying the value.
     */
    public int getImFreeCount() {
        if (isFreeTimeUpdate()) {
            return imFreeCount;
        } else {
            return -1;
        }
    }


    public int getVideoFreeMinutes() {
        if (isFreeTimeUpdate()) {
            return videoFreeMinutes;
        } else {
            return -1;
        }
    }

    public int getVoiceFreeMinutes() {
        if (isFreeTimeUpdate()) {
            return voiceFreeMinutes;
        } else {
            return -1;
        }
    }

    public int getOneDiscountMinutes() {
        if (isFreeTimeUpdate()) {
            return oneDiscountMinutes;
        } else {
            return -1;
        }
    }

    /**
     * Returns the full double with no cast, unlike getBalance, because both kinds share the
     * balance field.
     */
    public double getBeans() {
        if (TextUtils.equals(TYPE_BEAN, type)) {
            return balance;
        } else {
            return -1;
        }
    }
}
