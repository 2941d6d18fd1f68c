/*
 * Uplink of fixed type 2 that also has a private string body field.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class UpLinkMsgAsk extends UpLinkBase {
    private final int type = 2;
    private String body;

    public int getType() {
        return type;
    }
}
