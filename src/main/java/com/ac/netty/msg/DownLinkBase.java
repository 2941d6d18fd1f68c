/*
 * Base of the downlink messages: it adds a numeric type, a code and a raw string body to the
 * inherited NettyHeader fields. The body is kept and set only as a string.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

import config.SocketConfig;

@Keep
public class DownLinkBase extends NettyHeader implements SocketConfig {
    private int type;
    private int code;
    private String body;

    public String getBodyString() {
        return body;
    }

    /**
     * Always returns null. The payload is only available through getBodyString, and the caller
     * picks DATA with no check.
     */
    public <DATA> NettyMsgBody<DATA> getBody(){
        return null;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public void setBodyString(String body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Nests the header's JSON-like text inside this object's text. The body is inserted
        // without quotes.
        return   "\"DownLinkBase\":{"+super.toString()+"," +
                "\"type\":" + type +
                ", \"code\":" + code +
                ", \"body\":" + body +
                '}';
    }
}
