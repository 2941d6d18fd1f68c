package app.p2p;

import com.zebra.p2p.netty_receiver.NettyInviteData;

/**
 * An incoming call as CallOverlayManager shows it: the pushed invite and its call type
 * (2 = video, otherwise voice).
 */
public class CallChainConstructorMarker {
    public final NettyInviteData inviteData;
    public final int callType;

    public CallChainConstructorMarker(NettyInviteData inviteData, int callType) {
        this.inviteData = inviteData;
        this.callType = callType;
    }
}
