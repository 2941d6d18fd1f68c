/*
 * Declares the engine contract that the live code talks to: lifecycle (init, join, leave,
 * destroy), local and remote audio and video control, audio mixing, streaming and layout. The four
 * type parameters stand for transcoding, canvas, frame and encoder types supplied by an
 * implementation. Those values arrive wrapped in ConfigWrapper, so this contract imports no SDK
 * classes. Events come back through EventHandler objects registered with addEventHandler, and
 * connection state comes through a ConnectionListener. Both callback interfaces give every method
 * an empty default, so a listener overrides only the events it needs.
 */
package agora.live;

import android.content.Context;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Pair;

import java.util.List;
import java.util.Map;

public interface RtcEngine2<Transcoding, CanvasConfig, FrameConfig, VideoEncodeConfig> {
    /**
     * These are numeric role codes, but both setClientRole overloads take a boolean flag rather
     * than one of these values.
     */
    int ROLE_BROADCASTER = 1;
    int ROLE_AUDIENCE = 2;

    void addEventHandler(EventHandler eventHandler);

    void pause();

    void resume();

    void muteLocalVideo(boolean muted);

    void setBypassEnabled(boolean enabled);

    void pauseAudioMixing();

    void destroy();

    void adjustRecordingSignalVolume(int volume);

    /**
     * This overload takes an extra untyped options argument; the other overload takes only the
     * role flag.
     */
    void setClientRole(boolean asBroadcaster, Object options);

    void stopRtmpStream(String url);

    void setClientRole(boolean asBroadcaster);

    void renewToken(String token);

    void leaveChannel(String channelId);

    void setAudioMixingPosition(int position);

    <T> void setAudioProfile(ConfigWrapper<T> configWrapper);

    <T> void createDataStream(ConfigWrapper<T> configWrapper);

    <ExternalVideoConfig> void setExternalVideoSource(ConfigWrapper<ExternalVideoConfig> configWrapper);

    boolean isPublisher();

    void adjustAudioMixingVolume(int volume);

    void enableAudioVolumeIndication();

    /**
     * Raw-buffer path for frames: pixels arrive as bytes along with format, size, transform
     * matrices, timestamp and rotation. pushExternalVideoFrame instead takes a ready FrameConfig.
     */
    void pushVideoFrame(byte[] data, int format, int width, int height, float[] matrix, float[] texMatrix, long timestamp, int rotation);

    void enableVideo();

    void disableVideo();

    void setTranscodingConfig(ConfigWrapper<Transcoding> configWrapper);

    /**
     * Keys are slot indices and values are the rectangles for those slots, the same shape that
     * VideoLayouts builds for 4, 6 or 9 tiles.
     */
    void setRegionLayout(ArrayMap<Integer, Rect> map);

    void setRecordingVolume(int volume);

    void setPlaybackVolume(int volume);

    /**
     * Unlike muteLocalVideo this returns an int status, and the option is a boxed Boolean, so null
     * is a possible argument.
     */
    int muteLocalAudio(boolean muted, Boolean option);

    void setEnableSpeakerphone(boolean enabled);

    /**
     * The uid here is a long, while EventHandler callbacks report uids as int, so values outside
     * the int range cannot round-trip between them.
     */
    void setCurrentUid(long uid);

    void enableAudio();

    void disableAudio();

    void startPreview();

    void resumeAudioMixing();

    boolean isSpeakerphoneEnabled();

    boolean isJoined();

    boolean isLocalAudioMuted();

    boolean isAudioEnabled();

    void pushExternalVideoFrame(FrameConfig frameConfig);

    boolean isLocalVideoMuted();

    boolean isMuted();

    boolean isRemoteAudioMuted();

    void setParameters(String parameters);

    void addPublishStreamUrl(String url);

    void setChannelProfile(int profile);

    void enableInEarMonitoring(boolean enabled);

    void setBackgroundImageUrl(String url);

    void setLocalCanvas(ConfigWrapper<CanvasConfig> configWrapper);

    int getAudioMixingCurrentPosition();

    void setRemoteCanvas(ConfigWrapper<CanvasConfig> configWrapper);

    void setRemoteStreamConfig(String uid, boolean enabled);

    void setEncoderConfig(ConfigWrapper<VideoEncodeConfig> configWrapper);

    void init(Context context);

    void setDimensions(int width, int height);

    void setConnectionListener(ConnectionListener connectionListener);

    int startAudioMixing(String path);

    void removeEventHandler(EventHandler handler);

    int setAudioMixingPitch(int pitch);

    void release();

    void resetDataStreamId();

    int muteAllRemoteVideo(boolean muted);

    void playEffect(String path);

    void updateUserStates(Map<Long, UserVideoState> info);

    void sendLrcPosition(String message);

    void stopAudioMixing();

    void joinChannel(ChannelConfig config);

    int muteAllRemoteAudio(boolean muted);

    void setTextureMode(boolean enabled);

    /**
     * These are optional capabilities: the default bodies do nothing, so implementations without
     * them need not override.
     */
    default void setSessionName(String sessionName){
    }
    default void setVideoMirror(boolean mirror){
    }

    @Deprecated
    public interface ConnectionListener {
        default void onConnected() {
        }

        default void onError() {
        }

        default void onDisconnected() {
        }
    }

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
         * Unlike the other callbacks, this one reports the uid as a String, together with the
         * channel.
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
