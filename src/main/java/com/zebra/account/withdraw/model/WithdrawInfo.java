/*
 * Withdrawal account details that Gson maps from JSON. The JSON key "type" fills payment, and desc
 * has no annotation, so it uses its own field name.
 */
package com.zebra.account.withdraw.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WithdrawInfo {
    @SerializedName("name") public String name;
    @SerializedName("account") public String account;
    @SerializedName("phone") public String phone;        // 手机号码
    @SerializedName("type") public int payment;
    @SerializedName("realBean") public Integer realBean;
    @SerializedName("realRMB") public Double realRMB;

    public String desc;

    public WithdrawInfo() {
    }

    /**
     * True once account is non-empty; both null and the empty string count as unbound.
     */
    public boolean hasBind() {
        return !TextUtils.isEmpty(account);
    }
}
