/*
 * Gives every RTC engine event an empty body, so a listener can subclass it and override only the
 * events it cares about. No method here keeps state, returns a value or calls anything, so any
 * callback left un-overridden simply drops its event.
 */
package agora.live;

import android.util.Pair;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

public class AgoraEventAdapter {
    public void onAudioRouteChanged(int routing){}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onRequestToken() {}
    public void onLeaveChannel() {}
    public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {

    }
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats){

    }
    public void onUserJoined(int uid, int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid) {}

    public void onFirstLocalFrame(int width, int height){

    }
    public void onUserOffline(int uid, int reason) {
    }
    public void onAudioVolumeIndication(List<Pair<Integer, Integer>> speakers) {

    }
    public void onError(int err, String msg) {

    }
    public void onUserEnableVideo(int uid, boolean disabled){

    }

    /**
     * The data array is the message payload exactly as passed in; an override that keeps it beyond
     * the call should decide for itself whether to copy it.
     */
    public void onStreamMessage(int uid, int streamId, byte[] data){

    }
    public void onUserMuteAudio(int uid, boolean muted){

    }
    public void onUserMuteVideo(int uid, boolean muted) {

    }
}
