/*
 * Socket message for the end of a call, with a code and the stream id.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

@Keep
public class NettyEndData {
    public int code;
    public long streamId;
}
