/*
 * Drives the caller side of a call. startCall sets the shared call state to 1, subscribes to
 * EventBus and replaces the container with an audio or video waiting page. showChatFragment
 * replaces that page with the matching chat fragment. That fragment gets stream id 0 and the seqId
 * held by CallChainHelper. It then unsubscribes and resets the helper. The only event handled here
 * is cancellation.
 */
package app.call2;

import androidx.fragment.app.FragmentActivity;

import com.zebra.p2p.ui.AudioCallFragment;
import com.zebra.p2p.ui.BaseP2PChatFragment;
import com.zebra.p2p.ui.P2PAudioChatFragment;
import com.zebra.p2p.ui.P2PVideoChatFragment;
import com.zebra.p2p.ui.VideoCallFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.p2p.CallChainHelper;
import app.p2p.P2pCallState;
import app.p2p.R2;

public class OutgoingCallController extends CallController {

    public OutgoingCallController(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void startCall() {
        P2pCallState.getInstance().setState(1);
        if (oppositeUser != null) {
            // Stores the peer's uid as the shared stream id, as the incoming side does; skipped
            // when no peer is set.
            P2pCallState.getInstance().setStreamId(oppositeUser.getUid());
        }
        // 开始监听连接事件
        EventBus.getDefault().register(this);
        // 显示连接等待页面
        if (isAudioCall()) {
            getFragmentManager().beginTransaction()
                    .replace(containerId
                            , AudioCallFragment.newInstance(oppositeUser, false))
                    .commit();
        } else {
            getFragmentManager().beginTransaction()
                    .replace(containerId
                            , VideoCallFragment.newInstance(oppositeUser, false))
                    .commit();
        }
    }

    @Override
    public void release() {
        unregisterEventBus();
    }

    public final void showChatFragment() {
        if (isAudioCall()) {
            BaseP2PChatFragment audioChatFragment = P2PAudioChatFragment.newInstance(false);
            // The caller passes a fixed stream id of 0, while the incoming side uses the streamId
            // from the accept event.
            audioChatFragment.setStreamId(0);
            // The seqId is read from the helper here, before reset is called at the end of this
            // method.
            audioChatFragment.setSeqId(CallChainHelper.getInstance().getSeqId());
            audioChatFragment.setFreeMinutes(CallChainHelper.getInstance().getFreeMinute());
            audioChatFragment.setAgoraToken("agoraToken");
            audioChatFragment.setOppositeUser(oppositeUser);
            getFragmentManager().beginTransaction()
                    .replace(containerId
                           , audioChatFragment)
                    .commit();
        } else {
            BaseP2PChatFragment videoChatFragment = P2PVideoChatFragment.newInstance(false);

            videoChatFragment.setStreamId(0);
            videoChatFragment.setSeqId(CallChainHelper.getInstance().getSeqId());
            videoChatFragment.setAgoraToken("agoraToken");
            videoChatFragment.setOppositeUser(oppositeUser);
            getFragmentManager().beginTransaction()
                    .replace(containerId
                           , videoChatFragment)
                    .commit();
        }
        // Unsubscribes first so no cancel event can close the screen after the chat is shown, then
        // resets the shared helper.
        unregisterEventBus();
        CallChainHelper.getInstance().reset();
    }


    public void onEndCall() {
    }

    public final void onHangUp() {
    }

    public final void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCallEvent(CallChainHelper.CallCancelEvent event) {
        // Reason 0 shows the call-cancelled prompt and closes; any other reason closes without a
        // message.
        if (event.message.reason == 0) {
            showToast(R2.TextRes.chat_prompt_callcancel1);
        } else {
            finishActivity();
        }
    }
}
