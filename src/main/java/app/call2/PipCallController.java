/*
 * Rebuilds an audio chat screen from stored values: the setters supply pipMode, freeMinutes, the
 * stream id and the peer, and startCall places an audio chat fragment flagged as coming from
 * picture-in-picture mode. It registers for nothing, so release has nothing to undo.
 */
package app.call2;

import androidx.fragment.app.FragmentActivity;

import com.zebra.p2p.ui.BaseP2PChatFragment;
import com.zebra.p2p.ui.P2PAudioChatFragment;

public class PipCallController extends CallController {
    public boolean pipMode;
    public int freeMinutes;

    public PipCallController(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void release() {

    }

    @Override
    public void startCall() {
        // pipMode fills the same newInstance flag that the incoming controller sets to true and
        // the outgoing controller sets to false.
        BaseP2PChatFragment audioChatFragment = P2PAudioChatFragment.newInstance(pipMode);
        audioChatFragment.setStreamId(streamId);
        audioChatFragment.setOppositeUser(oppositeUser);
        audioChatFragment.setFromPipMode(true);
        audioChatFragment.setFreeMinutes(freeMinutes);
        getFragmentManager().beginTransaction()
                .replace(containerId
                        , audioChatFragment)
                .commit();

    }

    public void setPipMode(boolean pipMode) {
        this.pipMode = pipMode;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }
}
