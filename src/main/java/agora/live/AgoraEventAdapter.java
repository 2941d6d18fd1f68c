package agora.live;

import android.util.Pair;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

/**
 * Every callback is an empty no-op. Subclasses override only the events they handle, and the class
 * can also be instantiated directly.
 */
public class AgoraEventAdapter {
    public void onError(int err){}
    public void onJoinChannelSuccess(int uid, int elapsed) {}
    public void onRequestToken() {}
    public void onConnectionInterrupted() {}
    public void onNetworkQuality(String name, int txQuality, int rxQuality) {

    }
    public void onLocalVideoStats(String name, int creen, int sentFrameRate) {}

    public void onRemoteVideoStats(String name, int creen, int sentFrameRate) {

    }
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats){

    }
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid) {}

    public void onFirstLocalFrame(int width, int height){

    }
    public void onFirstRemoteVideoFrame(int uid, int elapsed) {
    }
    public void onAudioVolumeIndication(List<Pair<Integer, Integer>> speakers) {

    }
    public void onUserInfo(int uid, String userAccount) {

    }
    public void onUserMuteAudio(int uid, boolean muted){

    }

    public void onStreamMessage(int uid, int streamId, byte[] data){

    }
    public void onUserMuteVideo(int uid, boolean muted){

    }
    public void onRemoteVideoStateChanged(int uid, boolean muted) {

    }
}
