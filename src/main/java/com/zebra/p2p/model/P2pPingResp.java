/*
 * Reply to a call ping, carrying a single time value.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

@Keep
public class P2pPingResp {
    public long time;
}
