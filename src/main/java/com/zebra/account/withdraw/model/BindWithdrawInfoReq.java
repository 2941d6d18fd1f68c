/*
 * Request body carrying an account, a phone number and an integer type for binding.
 */
package com.zebra.account.withdraw.model;

import androidx.annotation.Keep;

@Keep
public class BindWithdrawInfoReq {
    public String account;
    public String phone;      // 手机号码
    public int type;
}
