/*
 * Uplink of fixed type 6 that also has a private string body field.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class UpLinkLeaveGroup extends UpLinkBase {
    private final int type = 6;
    private String body;

    public int getType() {
        return type;
    }

}
