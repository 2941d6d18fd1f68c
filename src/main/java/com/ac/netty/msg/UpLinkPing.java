/*
 * Uplink of fixed type 3 that carries only the header fields.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class UpLinkPing extends UpLinkBase {
    private final int type = 3;

    public int getType() {
        return type;
    }
}
