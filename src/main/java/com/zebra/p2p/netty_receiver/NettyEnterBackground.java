/*
 * Socket message saying whether a stream's party moved to the background (TYPE_BACKGROUND) or the
 * foreground (TYPE_FOREGROUND).
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

@Keep
public class NettyEnterBackground {
    public static final int TYPE_BACKGROUND = 1;
    public static final int TYPE_FOREGROUND = 2;
    public int type; //1=背景，2=前景
    public long streamId;
}
