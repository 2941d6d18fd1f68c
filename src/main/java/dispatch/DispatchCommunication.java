package dispatch;

import com.zebra.p2p.netty_receiver.MatchCallResp;

/**
 * Implemented by the activity that hosts the matching and calling fragments: they hand it the
 * server's match result, and it joins the RTC channel.
 */
public interface DispatchCommunication {
    void onMatchCall(MatchCallResp matchInfo);
}
