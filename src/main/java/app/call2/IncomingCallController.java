/*
 * Drives the callee side of a call. startCall sets the shared call state to 2 and subscribes to
 * EventBus. It then shows a waiting page: for audio it replaces the container, and for video it
 * stacks a video page over a preview chat fragment. An accept event records seqId and streamId; a
 * cancel or refuse event closes the screen. showChatFragment must come after startCall and the
 * accept event, because it turns those recorded values into the live chat before it unsubscribes.
 */
package app.call2;

import androidx.fragment.app.Fragment;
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

/**
 * 来电
 */
public class IncomingCallController extends CallController {

    /**
     * Null until onAcceptCallEvent sets it; showChatFragment then passes it on to the chat
     * fragment.
     */
    public String seqId;
    /**
     * Created only on the video path of startCall; the video branch of showChatFragment
     * dereferences it, so that branch must run after startCall.
     */
    public P2PVideoChatFragment previewFragment;
    public Fragment videoFragment;

    public IncomingCallController(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void startCall() {
        // Incoming calls set state 2, while OutgoingCallController sets 1.
        P2pCallState.getInstance().setState(2);
        if (oppositeUser != null) {
            // The peer's uid goes into the shared state as its stream id; this is skipped when no
            // peer was set.
            P2pCallState.getInstance().setStreamId(oppositeUser.getUid());
        }
        // 开始监听接听事件
        EventBus.getDefault().register(this);
        // 显示来电等待页面
        if (isAudioCall()) {
            getFragmentManager().beginTransaction()
                    .replace(containerId
                            , AudioCallFragment.newInstance(oppositeUser, true))
                    .commit();
        } else {
            videoFragment = VideoCallFragment.newInstance(oppositeUser, true);
            previewFragment = P2PVideoChatFragment.newInstance(true);
            previewFragment.setOppositeUser(oppositeUser);
            previewFragment.setInPreviewModel(true);
            // The preview is added first, so videoFragment sits above it in the same container
            // until showChatFragment removes it.
            getFragmentManager().beginTransaction()
                    .add(containerId
                            , previewFragment)
                    .add(containerId
                            , videoFragment)
                    .commit();
        }
    }

    @Override
    public void release() {
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptCallEvent(CallChainHelper.CallAcceptEvent event) {
        CallChainHelper.CallMessage callMessage = event.message;
        this.seqId = callMessage.seqId;
        // The stream id from the accept message replaces any earlier value, and showChatFragment
        // uses it.
        setStreamId(callMessage.streamId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCallEvent(CallChainHelper.CallCancelEvent event) {
        // Reason 0 shows the refused prompt and closes through showToast; any other reason closes
        // without a message.
        if (event.message.reason == 0) {
            showToast(R2.TextRes.chat_prompt_refused1);
        } else {
            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefuseCallEvent(CallChainHelper.CallRefuseEvent event) {
        showToast(R2.TextRes.chat_prompt_refused1);
    }

    public final void showChatFragment() {
        if (isAudioCall()) {
            BaseP2PChatFragment audioChatFragment = P2PAudioChatFragment.newInstance(true);
            audioChatFragment.setStreamId(streamId);
            audioChatFragment.setSeqId(seqId);
            audioChatFragment.setFreeMinutes(CallChainHelper.getInstance().getFreeMinute());
            audioChatFragment.setOppositeUser(oppositeUser);
            audioChatFragment.setAgoraToken("agoraToken");
            getFragmentManager().beginTransaction()
                    .replace(containerId
                            , audioChatFragment)
                    .commit();
        } else {
            // Only the waiting overlay is removed; the preview fragment stays and is switched out
            // of preview mode to join the room as the live chat.
            getFragmentManager().beginTransaction()
                    .remove(videoFragment)
                    .commit();
            previewFragment.setStreamId(streamId);
            previewFragment.setSeqId(seqId);
            previewFragment.setAgoraToken("agoraToken");
            previewFragment.setInPreviewModel(false);
            previewFragment.callerJoinRoom();
        }
        // Stops cancel, refuse and accept handling once the chat is shown, then calls reset on the
        // shared call helper.
        unregisterEventBus();
        CallChainHelper.getInstance().reset();
    }


    public void onEndCall() {
        isActivityFinishing();
    }


    public final void unregisterEventBus() {
        // The isRegistered check lets this run more than once, for example from showChatFragment
        // and then again from release.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
