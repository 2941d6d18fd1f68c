/*
 * Socket message with the call income and the gift income, both as doubles.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

@Keep
public class NettyIncome {
    public double income;
    public double giftIncome;
}
