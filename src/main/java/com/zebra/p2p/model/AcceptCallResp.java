/*
 * Reply to an accept: the stream id, call type and Agora token for the call.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

@Keep
public class AcceptCallResp {
    public long streamId;
    public int type; // 1=voice_call，2=video_call
    public String agoraToken;
}
