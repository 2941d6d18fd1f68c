/*
 * Downlink datagram, the element type of the heartbeat list, which adds the public fields rtm_type
 * and rtm_mid to DownLinkBase.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class DownLinkDatagram extends DownLinkBase {
    public byte rtm_type;
    public long rtm_mid;

    @Override
    public String toString() {
        return "DownLinkDatagram{} "+super.toString();
    }
}
