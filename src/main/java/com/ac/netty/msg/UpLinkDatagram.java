/*
 * Uplink of fixed type 12 whose string body the caller sets through setBody.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class UpLinkDatagram extends UpLinkBase {
    private final int type = 12;
    private String body;

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }
}
