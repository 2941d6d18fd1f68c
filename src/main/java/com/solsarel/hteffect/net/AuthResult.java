/*
 * Bean for an auth response with a msg text and an AuthResultData payload; @Keep stops shrinking
 * from removing or renaming fields that mapping by field name depends on.
 */
package com.solsarel.hteffect.net;

import androidx.annotation.Keep;

@Keep
public class AuthResult {
    private String msg;
    private AuthResultData data;

    public AuthResult() {
    }

    public AuthResultData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(AuthResultData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
