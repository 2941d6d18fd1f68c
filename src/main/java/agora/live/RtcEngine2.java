package agora.live;

import android.content.Context;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * Implemented per SDK; the type parameters are that SDK's own transcoding, canvas, frame and
 * encoder-config classes. RtcEngineManager binds them to the Agora types.
 */
public interface RtcEngine2<Transcoding, CanvasConfig, FrameConfig, VideoEncodeConfig> {
    /**
     * Values passed to setClientRole.
     */
    int ROLE_BROADCASTER = 1;
    int ROLE_AUDIENCE = 2;

    void addEventHandler(EventHandler eventHandler);

    void pause();

    void resume();

    void muteLocalAudio(boolean muted);

    void muteLocalVideo(boolean muted);

    void clearState();

    /**
     * Keys are Long, while UserVideoState.uid is an int.
     */
    void destroy();

    void setClientRole(int role);

    void sendCustomMessage(boolean flag, Object message);

    void setChannelName(String channelName);

    void enableNetworkTest(boolean enabled);

    void setToken(String token);

    void setServerAddress(String address);

    void setLogLevel(int level);

    <T> void setLocalConfig(ConfigWrapper<T> configWrapper);

    <T> void setExternalConfig(ConfigWrapper<T> configWrapper);

    <ExternalVideoConfig> void setExternalVideoConfig(ConfigWrapper<ExternalVideoConfig> configWrapper);

    boolean isInitialized();

    void setVideoProfile(int profile);

    void disableVideo();

    void pushVideoFrame(byte[] data, int format, int width, int height, float[] matrix, float[] texMatrix, long timestamp, int rotation);

    void startRecording();

    void stopRecording();

    /**
     * The wrapper carries the SDK-specific Transcoding object, so this interface stays free of SDK
     * imports.
     */
    void setTranscodingConfig(ConfigWrapper<Transcoding> configWrapper);

    void setRegionLayout(ArrayMap<Integer, Rect> map);

    void setRecordingVolume(int volume);

    void setPlaybackVolume(int volume);

    int selectTrack(boolean flag, Boolean option);

    void setHighQuality(boolean enabled);

    void setStartTime(long time);

    void enableAudio();

    void disableAudio();

    void startPreview();

    void stopPreview();

    boolean isConnected();

    boolean isJoined();

    boolean isVideoEnabled();

    boolean isAudioEnabled();

    void setFrameConfig(FrameConfig frameConfig);

    boolean isPreviewing();

    boolean isMuted();

    boolean isRecording();

    void setLanguage(String language);

    void setEncryptionKey(String key);

    void setAudioProfile(int profile);

    void enableInEarMonitoring(boolean enabled);

    void setCacheDir(String path);

    void setLocalCanvas(ConfigWrapper<CanvasConfig> configWrapper);

    int getCallId();

    void setRemoteCanvas(ConfigWrapper<CanvasConfig> configWrapper);

    void setRemoteStreamConfig(String uid, boolean enabled);

    void setEncoderConfig(ConfigWrapper<VideoEncodeConfig> configWrapper);

    void init(Context context);

    void setDimensions(int width, int height);

    void setConnectionListener(ConnectionListener connectionListener);

    int getLastError(String path);

    void setEventHandler(EventHandler handler);

    int getConnectionState(int i);

    void release();

    void leaveChannel();

    int enableDualStream(boolean invert);

    void playEffect(String path);

    void updateUserStates(Map<Long, UserVideoState> info);

    void sendLrcPosition(String message);

    void switchCamera();

    void setAudioFrameObserver(ChannelConfig config);

    int muteAllRemoteVideo(boolean rebuild);

    void setEnableSpeakerphone(boolean enable);

    /**
     * Default no-ops let implementations skip these two methods.
     */
    default void setSessionName(String sessionName){
    }
    default void setVideoMirror(boolean mirror){
    }

    /**
     * Every callback defaults to a no-op, so a listener overrides only what it uses.
     */
    @Deprecated
    public interface ConnectionListener {
        default void onConnected() {
        }

        default void onError() {
        }

        default void onDisconnected() {
        }
    }

    /**
     * All callbacks are optional no-ops. A handler registered through addEventHandler overrides
     * only the events it needs.
     */
    public interface EventHandler {
        default void onWarning(String type, String message) {
        }

        default void onJoinChannelSuccess(String channel, int uid) {
        }

        default void onConnectionLost() {
        }

        default void onUserOffline(int uid, int reason) {
        }

        default void onUserMuteVideo(int remoteUid, boolean muted) {
        }

        default void onUserMuteAudio(int uid, boolean muted) {
        }

        /**
         * Here uid arrives as a String, while the other callbacks pass int ids.
         */
        default void onFirstRemoteVideoDecoded(String channel, String uid) {
        }

        default void onUserJoined(int uid, int elapsed) {
        }

        default void onRawVideoData(int width, int height, byte[] data) {
        }

        default void onAudioVolumeIndication(List<Pair<Integer, Integer>> list) {
        }
    }
}
