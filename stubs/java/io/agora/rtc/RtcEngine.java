// Stand-in for the Agora RTC SDK (v3 API, io.agora.rtc.RtcEngine): no media and no Agora cloud here.
// Joining and leaving a channel answer through the event handler asynchronously on the main looper;
// every other call is accepted and answers 0 (success) without doing media work.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.models.DataStreamConfig;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Agora's engine raises its callbacks on its own thread, not the main thread. This stub posts
 * joins and leaves to the main looper, checks no token, and contacts no server.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final IAudioEffectManager effectManager = new IAudioEffectManager();
    private String channel;
    private int localUid;
    private long joinTime;
    private boolean speakerphone = true;
    private int nextStreamId = 1;
    private int mixingPosition;

    protected RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine();
        }
        if (handler != null) {
            instance.handlers.addIfAbsent(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handlers.clear();
            instance.channel = null;
            instance = null;
        }
    }

    /**
     * The SDK returns a readable text for the code, but this stub gives only "error " and the
     * number.
     */
    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.addIfAbsent(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17; // already in a channel
        }
        final String ch = channelName;
        // With optionalUid 0 the SDK's server assigns the uid, but here a random value from 1 to
        // Integer.MAX_VALUE - 1 is picked.
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channel = ch;
        localUid = uid;
        joinTime = System.currentTimeMillis();
        post(() -> {
            for (IRtcEngineEventHandler h : handlers) h.onConnectionStateChanged(2, 0);
        });
        post(() -> {
            if (!ch.equals(channel)) return;
            for (IRtcEngineEventHandler h : handlers) {
                h.onJoinChannelSuccess(ch, uid, 0);
                h.onConnectionStateChanged(3, 1);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        // Only totalDuration (whole seconds since the join) and users are filled, unlike the SDK's
        // full call statistics.
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
        stats.users = 1;
        channel = null;
        post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                h.onLeaveChannel(stats);
                h.onConnectionStateChanged(1, 5);
            }
        });
        return 0;
    }

    public int renewToken(String token) { return channel != null ? 0 : -7; }
    public int setChannelProfile(int profile) { return 0; }
    public int setClientRole(int role) { return 0; }
    public int setClientRole(int role, ClientRoleOptions options) { return 0; }
    public int setLogFilter(int filter) { return 0; }
    public int setParameters(String parameters) { return 0; }
    public int enableVideo() { return 0; }
    public int disableVideo() { return 0; }
    public int setAudioProfile(int profile) { return 0; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setupLocalVideo(VideoCanvas local) { return 0; }
    public int setupRemoteVideo(VideoCanvas remote) { return 0; }
    public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return 0; }
    public boolean isSpeakerphoneEnabled() { return speakerphone; }
    public int enableInEarMonitoring(boolean enabled) { return 0; }
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }
    public int adjustRecordingSignalVolume(int volume) { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }
    public int muteLocalVideoStream(boolean muted) { return 0; }
    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }
    public int muteAllRemoteVideoStreams(boolean muted) { return 0; }
    public int setAudioEffectPreset(int preset) { return 0; }
    public IAudioEffectManager getAudioEffectManager() { return effectManager; }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) { mixingPosition = 0; return 0; }
    public int stopAudioMixing() { mixingPosition = 0; return 0; }
    public int pauseAudioMixing() { return 0; }
    public int resumeAudioMixing() { return 0; }
    public int adjustAudioMixingVolume(int volume) { return 0; }
    public int setAudioMixingPitch(int pitch) { return 0; }
    public int setAudioMixingPosition(int pos) { mixingPosition = pos; return 0; }
    /**
     * The position is the last value set, or 0, and never advances with playback as it would in
     * the SDK.
     */
    public int getAudioMixingCurrentPosition() { return mixingPosition; }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) { }
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) { return frame != null && channel != null; }

    public int createDataStream(DataStreamConfig config) { return channel != null ? nextStreamId++ : -1; }
    public int sendStreamMessage(int streamId, byte[] message) { return channel != null && streamId > 0 ? 0 : -1; }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) { return url != null ? 0 : -2; }
    public int startRtmpStreamWithTranscoding(String url, LiveTranscoding transcoding) { return url != null ? 0 : -2; }
    public int updateRtmpTranscoding(LiveTranscoding transcoding) { return 0; }
    public int stopRtmpStream(String url) { return 0; }
}
