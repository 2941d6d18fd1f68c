/*
 * Generic payload that pairs an action string with data of the caller's DATA type.
 * DownLinkBase.getBody declares it as its return type.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class NettyMsgBody<DATA> {
    private String action;
    private DATA data;

    public String getAction() {
        return action;
    }

    public DATA getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DATA data) {
        this.data = data;
    }
}
