/*
 * Body sent when hanging up, with the stream id and end and reason codes.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

@Keep
public class HangupReq {
    public long streamId;
    public int endType;
    public int reasonType;
}
