/*
 * Ping request for a call stream; create builds one from a stream id.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

@Keep
public class P2pPingReq {
    public long streamId;

    public static P2pPingReq create(long streamId) {
        P2pPingReq req = new P2pPingReq();
        req.streamId = streamId;
        return req;
    }
}
