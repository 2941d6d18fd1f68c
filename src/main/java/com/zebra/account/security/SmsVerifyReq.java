/*
 * Body posted by verifySms; @Keep stops code shrinking from removing or renaming its fields.
 */
package com.zebra.account.security;

import androidx.annotation.Keep;

@Keep
public class SmsVerifyReq {
    public String phone;
    public String vCode;
    public int type;
}
