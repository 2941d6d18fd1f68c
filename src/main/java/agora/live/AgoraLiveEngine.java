/*
 * Wraps the Agora RTC engine behind RtcEngine2 for a live broadcast session. init creates the
 * engine with a dispatcher fed by the callback from createEngineCallback. joinChannel sets video,
 * role and audio, joins, and arms a 12-second timeout; leaveChannel stops any RTMP push and clears
 * per-session state. While bypass publishing is on, user join and offline callbacks edit
 * transcodingUsers and push a rebuilt LiveTranscoding to the RTMP URL, and a 45-second timer plus
 * RTMP state callbacks restart that push. Camera frames arrive through pushVideoFrame as GL
 * textures or NV21 buffers, and registered EventHandlers receive the forwarded SDK events.
 */
package agora.live;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;

import app.log.Logger;
import app.net.connectivity.NetworkUtils2;
import androidx.annotation.NonNull;

import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.models.DataStreamConfig;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;

/**
 * Adapter from RtcEngine2 onto the Agora RtcEngine. Every method that touches engine does nothing,
 * or returns -1, while engine is null. That is the case before init succeeds and after destroy.
 * State fields are also read and written from SDK callbacks and Schedulers timer subscribers.
 */
public class AgoraLiveEngine implements RtcEngine2<LiveTranscoding, VideoCanvas, AgoraVideoFrame, VideoEncoderConfiguration> {
    /**
     * Angle passed to Matrix.setRotateM in createTextureFrame. A 180 degree turn about the (1, 1,
     * 0) axis swaps the x and y texture coordinates and negates z.
     */
    public static final float ROTATION_ANGLE = 180.0f;
    public static final String APP_ID = "YOUR_AGORA_APP_ID";
    public static final String LOG_TAG = "AgoraRtc";
    public static final float DEFAULT_SCALE_X = 1.0f;
    public static final float DEFAULT_SCALE_Y = 1.0f;

    /**
     * Column-major 4x4 identity, as android.opengl.Matrix expects. createTextureFrame multiplies
     * by it as its last step, so the product stays the same.
     */
    public static final float[] IDENTITY_MATRIX = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f,
    };

    public static final int DEFAULT_USER_LIMIT = 10;
    public static final int MAX_RETRY_COUNT = 10;

    /**
     * Ordered RTMP layout entries, at most one per uid, because addTranscodingUser drops an
     * existing entry before appending. It stays null until init, so add and remove return false
     * before then. destroy and leaveChannel empty it but keep the list.
     */
    public ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers;
    /**
     * UserVideoState per uid, keyed as a long, supplied by updateUserStates. fillUserLayout takes
     * each transcoding user's geometry from here.
     */
    public Map<Long, UserVideoState> userInfos;
    /**
     * Picks the texture or byte-buffer frame builder in pushVideoFrame, and setFlip only changes
     * the scale while it is true. joinChannel's useTexture sets the engine's external source but
     * never writes this field; only setTextureMode does.
     */
    public boolean textureMode = true;
    public ClientRoleOptions clientRoleOptions;
    /**
     * One-shot subscription from startJoinTimeout. cancelJoinTimeout, a new join attempt, and
     * connection status 3 all cancel it.
     */
    public Subscription joinTimeout;
    /**
     * Interval subscription from startRePublishTimer. Each start replaces the previous one, so at
     * most one timer runs.
     */
    public Subscription rePublishTimer;
    /**
     * Set by both setClientRole overloads and by joinChannel when config.publisher is non-null.
     * startRePublishTimer and its ticks do nothing while it is false.
     */
    public boolean publisher;
    public String rtmpUrl;
    /**
     * Last config passed to joinChannel, kept so onConnectionStateChanged can rejoin with it.
     */
    public ChannelConfig channelConfig;
    public String backgroundImageUrl;
    /**
     * Three states: null means no override, TRUE or FALSE records the mixedAudio flag of the last
     * accepted mute. muteLocalAudio and isAudioEnabled read it.
     */
    public Boolean audioMuteOverride;
    public RtcEventDispatcher engineEventHandler;
    public boolean bypassEnabled;
    public boolean audioMuted;
    public boolean videoMuted;

    public boolean remoteAudioMuted;
    public boolean remoteVideoMuted;

    /**
     * True only after setPlaybackVolume(2). joinChannel uses it to choose between the video
     * broadcaster setup and the audio-only setup, and pause requires it.
     */
    public boolean broadcaster;
    public Context context;
    public IRtcEngineEventHandler eventHandler;
    /**
     * Output canvas for RTMP transcoding, 368x640 until setDimensions changes it.
     * applyTranscodingLayout skips both canvas size and background when either side is 0.
     */
    public int canvasWidth = 368;
    public int canvasHeight = 640;
    /**
     * Fallback rectangles keyed by UserVideoState.uid, used by fillUserLayout when a state has no
     * region of its own.
     */
    public ArrayMap<Integer, Rect> userRects;
    public boolean leaving;
    /**
     * Written only by setFlip. The last values persist and feed every later createTextureFrame.
     */
    public float scaleX = DEFAULT_SCALE_X;
    public float scaleY = DEFAULT_SCALE_Y;
    /**
     * Cleared by every join attempt and set by the first frame the engine accepts after that.
     */
    public boolean externalFrameSent;
    public ConnectionListener callback;
    /**
     * Counts join attempts and is checked against MAX_RETRY_COUNT in joinChannel.
     */
    public int joinRetryCount = 0;
    /**
     * Set by onJoinChannelSuccess. Cleared by leaveChannel and when the local uid goes offline;
     * isJoined returns it.
     */
    public boolean channelJoined;
    public RtcEngine engine;
    /**
     * Set after an RTMP error that stops the push, and consumed by the next state-0 callback,
     * which restarts the stream.
     */
    public boolean pendingRepublish = false;
    /**
     * Set once an RTMP state-3 callback arrives. After that, every restart from
     * onRtmpStreamingStateChanged stops the URL before starting.
     */
    public boolean streamPublishFailed = false;
    /**
     * Local uid, set by setCurrentUid and by each joinChannel. resetState sets it to 0, and while
     * it is 0 the republish timer skips its ticks.
     */
    public long currentUid;
    public boolean rtmpEnabled;
    /**
     * -1 means no data stream exists. Any negative value makes createDataStream try to create one
     * again.
     */
    public int dataStreamId = -1;
    /**
     * A copy-on-write list, so callbacks can iterate a snapshot while handlers are added or
     * removed from other threads.
     */
    public final CopyOnWriteArrayList<EventHandler> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stored by setEncoderConfig even while engine is null. applyTranscodingLayout copies its
     * bitrate and frame rate, and joinChannel installs a default only while this is null.
     */
    public ConfigWrapper<VideoEncoderConfiguration> videoEncoderConfig;

    @Override
    public void destroy() {
        // Timers are cancelled first so neither the join timeout nor the republish timer fires
        // into a half-destroyed instance.
        cancelJoinTimeout();
        unsubscribeSafely(rePublishTimer);
        // The handler is detached before RtcEngine.destroy, and only while engine is still set.
        // Once engine is null, every wrapper method becomes a no-op or returns -1.
        if (engine != null && eventHandler != null) {
            engine.removeHandler(eventHandler);
            eventHandler = null;
        }
        RtcEngine.destroy();
        if (transcodingUsers != null) {
            transcodingUsers.clear();
        }
        engine = null;
        context = null;
        listeners.clear();
        callback = null;
        // The data stream dies with the engine, so the next sendLrcPosition after a new init
        // creates a fresh one.
        dataStreamId = -1;
    }

    @NonNull
    public final VideoEncoderConfiguration defaultEncoderConfig() {
        VideoEncoderConfiguration config = new VideoEncoderConfiguration();
        config.dimensions = VideoEncoderConfiguration.VD_640x360;
        config.bitrate = 400;
        config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
        config.frameRate = 15;
        config.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        return config;
    }

    @Override
    public void enableAudio() {
    }

    @Override
    public void disableAudio() {
    }

    @Override
    public void setRegionLayout(ArrayMap<Integer, Rect> regions) {
        userRects = regions;
    }

    @Override
    public void setConnectionListener(ConnectionListener listener) {
        callback = listener;
    }

    @Override
    public void pushVideoFrame(byte[] data, int textureId, int height, int stride, float[] mtx, float[] mtx2, long timestamp, int rotation) {
        AgoraVideoFrame frame;
        if (textureMode) {
            frame = createTextureFrame(textureId, height, stride, rotation);
        } else {
            frame = createByteFrame(data, height, stride, rotation);
        }
        pushExternalVideoFrame(frame);
    }

    public void cancelJoinTimeout() {
        // Nulling the field makes repeated calls harmless.
        if (joinTimeout != null) {
            joinTimeout.unsubscribe();
            joinTimeout = null;
        }
    }

    @Override
    public void renewToken(String encryptToken) {
        if (engine != null) {
            engine.renewToken(encryptToken);
        }
    }

    /**
     * Fills a freshly built LiveTranscoding. Callers create a new instance each time, so the
     * single addBackgroundImage call does not pile up images. The background spans the whole
     * canvas at zOrder 0, below the default user zOrder of 1. Without an encoder config the push
     * uses 1000 kbps at 15 fps. With defaultEncoderConfig it uses 400 kbps at 15 fps.
     */
    public void applyTranscodingLayout(LiveTranscoding transcoding) {
        if (canvasHeight != 0 && canvasWidth != 0) {
            transcoding.width = canvasWidth;
            transcoding.height = canvasHeight;
            if (backgroundImageUrl != null) {
                AgoraImage backgroundImage = new AgoraImage();
                backgroundImage.url = backgroundImageUrl;
                backgroundImage.width = canvasWidth;
                backgroundImage.height = canvasHeight;
                backgroundImage.zOrder = 0;
                transcoding.addBackgroundImage(backgroundImage);
            }
        }
        ConfigWrapper<VideoEncoderConfiguration> encoderConfig = videoEncoderConfig;
        if (encoderConfig == null || encoderConfig.config == null) {
            transcoding.videoBitrate = 1000;
            transcoding.videoFramerate = 15;
        } else {
            transcoding.videoBitrate = encoderConfig.config.bitrate;
            transcoding.videoFramerate = encoderConfig.config.frameRate;
        }
        transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.BASELINE;
    }

    @Override
    public void setCurrentUid(long uid) {
        currentUid = uid;
    }

    @Override
    public int startAudioMixing(String path) {
        // loopback false and replace false keep the microphone and send the music to remote users,
        // and cycle 1 plays the file once. A null path returns -1 without calling the engine.
        return engine != null && path != null ? engine.startAudioMixing(path, false, false, 1) : -1;
    }

    @Override
    public void removeEventHandler(EventHandler handler) {
        if (handler != null) {
            listeners.remove(handler);
        }
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return engine != null ? engine.setAudioMixingPitch(pitch) : -1;
    }

    @Override
    public <T> void createDataStream(ConfigWrapper<T> configWrapper) {
        // Only creates a stream while none exists, and only for a DataStreamConfig payload; other
        // payload types are silently ignored. A failed create stores the negative code, so the
        // next call tries again.
        if (dataStreamId < 0 && engine != null && configWrapper != null) {
            T t = configWrapper.config;
            if (t instanceof DataStreamConfig) {
                dataStreamId = engine.createDataStream((DataStreamConfig) t);
                if (dataStreamId < 0) {
                    Log.e(LOG_TAG, "createLrcDataStream failed code : " + dataStreamId);
                }
            }

        }
    }

    @Override
    public void release() {

    }

    /**
     * Clears per-session flags after a leave; the remote mute flags and the role are kept.
     */
    public void resetState() {
        currentUid = 0L;
        audioMuted = false;
        videoMuted = false;
        leaving = false;
    }

    @Override
    public void setEnableSpeakerphone(boolean isEnabled) {
        if (engine != null) {
            engine.setEnableSpeakerphone(isEnabled);
        }
    }

    @Override
    public void setChannelProfile(int profile) {
        if (engine != null) {
            engine.setChannelProfile(profile);
        }
    }

    @Override
    public void setRemoteCanvas(ConfigWrapper<VideoCanvas> canvasConfig) {
        if (engine != null && canvasConfig != null) {
            VideoCanvas canvas = canvasConfig.config;
            if (canvas != null) engine.setupRemoteVideo(canvas);
        }
    }

    /**
     * Re-adding a uid moves it to the end of the list instead of duplicating it. The new entry
     * starts at 360x640, at the origin, with zOrder 1. fillDefaultUserLayout then replaces that
     * geometry when userInfos holds a state with a rectangle for this uid. Returns false only
     * before init.
     */
    public final boolean addTranscodingUser(int uid) {
        if (transcodingUsers == null) {
            return false;
        }
        for (int i = 0, size = transcodingUsers.size(); i < size; i++) {
            if (transcodingUsers.get(i).uid == uid) {
                transcodingUsers.remove(i);
                break;
            }
        }

        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = uid;
        user.width = 360;
        user.height = 640;
        user.zOrder = 1;

        fillDefaultUserLayout(uid, user);
        transcodingUsers.add(user);
        return true;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return engine != null ? engine.getAudioMixingCurrentPosition() : -1;
    }

    @Override
    public void resetDataStreamId() {
        dataStreamId = -1;
    }

    @Override
    public int muteAllRemoteVideo(boolean muted) {
        // The flag is stored even with no engine, so isRemoteAudioMuted-style getters reflect the
        // request while the call returns -1.
        remoteVideoMuted = muted;
        return engine != null ? engine.muteAllRemoteVideoStreams(remoteVideoMuted) : -1;
    }

    @Override
    public void setPlaybackVolume(int nonMixing) {
        // Only value 2 marks a broadcaster. Any other value clears it and, through enableAudioVolumeIndication,
        // turns on audio volume indication.
        broadcaster = nonMixing == 2;
        if (engine != null && !broadcaster) {
            enableAudioVolumeIndication();
        }
    }

    @Override
    public void muteLocalVideo(boolean isMuted) {
        videoMuted = isMuted;
        if (engine != null) {
            engine.muteLocalVideoStream(isMuted);
        }
    }

    @Override
    public void setRecordingVolume(int volume) {
        if (engine != null) {
            // Routes the volume through AudioEffectPresets.preset with a first argument of 1,
            // instead of adjusting recording volume directly.
            engine.setAudioEffectPreset(AudioEffectPresets.preset(1, volume));
        }
    }

    @Override
    public void resumeAudioMixing() {
        if (engine != null) {
            engine.resumeAudioMixing();
        }
    }

    @Override
    public void playEffect(String path) {
        if (engine != null) {
            // Stopping every effect first means at most one effect, always with sound id 1, plays
            // at a time. The final true publishes it to remote users.
            IAudioEffectManager audioEffectManager = engine.getAudioEffectManager();
            audioEffectManager.stopAllEffects();
            audioEffectManager.playEffect(1, path, 1, 1.0, 100.0, 100.0, true);
        }
    }

    @Override
    public void pushExternalVideoFrame(AgoraVideoFrame frame) {
        // If the engine rejects the frame, the external source is registered again using this
        // frame's format, so later frames can be accepted. The rejected frame itself is not pushed
        // again. Any Throwable from that call is only printed.
        if (engine == null || frame == null) {
            return;
        }
        if (engine.pushExternalVideoFrame(frame)) {
            // Records the first accepted frame since the last join; joinChannel resets
            // it.
            if (!externalFrameSent) {
                externalFrameSent = true;
            }
        } else {
            // format 10 marks a texture frame
            boolean isTexture = frame.format == AgoraVideoFrame.FORMAT_TEXTURE_2D;
            try {
                engine.setExternalVideoSource(true, isTexture, true);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void unsubscribeSafely(Subscription subscription) {
        // Accepts null and already-ended subscriptions.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @Override
    public void pauseAudioMixing() {
        if (engine != null) {
            engine.pauseAudioMixing();
        }
    }

    @Override
    public void leaveChannel(String channelId) {
        // The join timeout, retry count and republish flag are reset even when engine is null or a
        // leave is already in progress.
        cancelJoinTimeout();
        pendingRepublish = false;
        joinRetryCount = 0;
        channelJoined = false;
        if (engine != null) {
            if (leaving) {
                return;
            }
            // The RTMP push is stopped before leaving so the CDN stream ends with the session. The
            // layout is emptied so the next join rebuilds it from the join callbacks.
            if (rtmpEnabled && !TextUtils.isEmpty(rtmpUrl)) {
                stopRtmpStream(rtmpUrl);
            }
            leaving = engine.leaveChannel() >= 0;
            clearTranscodingUsers();
            resetState();
            unsubscribeSafely(rePublishTimer);
        }
    }

    public final void clearTranscodingUsers() {
        if (transcodingUsers != null) {
            transcodingUsers.clear();
        }
    }

    @Override
    public void updateUserStates(Map<Long, UserVideoState> info) {
        this.userInfos = info;
    }

    @Override
    public void disableVideo() {
        if (engine != null) {
            engine.disableVideo();
        }
    }

    /**
     * NV21 frame whose stride is the width argument. Rotation flag 1 becomes 270 degrees and 0
     * becomes 90 degrees; any other value leaves rotation as AgoraVideoFrame initializes it.
     */
    public AgoraVideoFrame createByteFrame(byte[] frame, int width,
                                           int height, int rotation) {
        AgoraVideoFrame vf = new AgoraVideoFrame();
        vf.format = AgoraVideoFrame.FORMAT_NV21;
        vf.timeStamp = System.currentTimeMillis();
        vf.stride = width;
        vf.height = height;
        vf.buf = frame;

        if (rotation == 1) {
            vf.rotation = 270;
        } else if (rotation == 0) {
            vf.rotation = 90;
        }

        return vf;
    }

    /**
     * Synchronized with startRtmpStream, so SDK callbacks and the timer thread never rebuild
     * transcodingUsers and push at the same moment. Removal runs before addition, and isOk takes
     * the addition's result when uid is non-zero. Example: with currentUid 7, onUserJoined(42)
     * adds 42 and calls updateRtmpTranscoding; only a uid equal to currentUid starts the push with
     * startRtmpStreamWithTranscoding.
     */
    public final synchronized void updateRtmpStream(int uid, int removeUid) {
        String rtmpStreaming = rtmpUrl;
        LiveTranscoding transcoding = new LiveTranscoding();
        boolean isOk = false;
        if (removeUid != 0) {
            isOk = removeTranscodingUser(removeUid);
        }
        if (uid != 0) {
            isOk = addTranscodingUser(uid);
        }

        if (isOk) {
            transcoding.setUsers(transcodingUsers);
            transcoding.audioChannels = 2;
            applyTranscodingLayout(transcoding);
            if (engine != null) {
                if (uid == currentUid)
                    engine.startRtmpStreamWithTranscoding(rtmpStreaming, transcoding);
                else
                    engine.updateRtmpTranscoding(transcoding);
            }
        }
    }

    /**
     * After a removal, the remaining entries are laid out again from userInfos. Entries with no
     * UserVideoState or no rectangle keep their previous geometry. Returns false when the uid was
     * not listed or init has not run.
     */
    public final boolean removeTranscodingUser(int uid) {
        if (transcodingUsers == null) {
            return false;
        }

        boolean isRemove = false;
        for (int i = 0, size = transcodingUsers.size(); i < size; i++) {
            if (transcodingUsers.get(i).uid == uid) {
                transcodingUsers.remove(i);
                isRemove = true;
                break;
            }
        }

        if (isRemove) {
            for (int i = 0, size = transcodingUsers.size(); i < size; i++) {
                LiveTranscoding.TranscodingUser user = transcodingUsers.get(i);
                if (user != null) {
                    fillUserLayout(i + 1, user.uid, user);
                }
            }
        }
        return isRemove;
    }

    @Override
    public void setDimensions(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    /**
     * Must run on the GL thread whose EGL context owns the texture, because that thread's current
     * context is attached to the frame with syncMode on. The transform moves the texture centre to
     * the origin, scales by scaleX and scaleY (z by 0), swaps x and y through the rotation, and
     * moves back. Example with rotation 0, scale (-1, -1): (u, v) becomes (1 - v, 1 - u). With any
     * other rotation, scale (-1, 1): (u, v) becomes (v, 1 - u).
     */
    public AgoraVideoFrame createTextureFrame(int videoSourceType,
                                              int height, int width, int rotation) {
        AgoraVideoFrame vf = new AgoraVideoFrame();
        vf.format = AgoraVideoFrame.FORMAT_TEXTURE_2D;
        vf.timeStamp = System.currentTimeMillis();
        vf.stride = width;
        vf.height = height;
        vf.textureID = videoSourceType;
        vf.syncMode = true;
        EGL10 egl = (EGL10) EGLContext.getEGL();
        vf.eglContext11 = egl.eglGetCurrentContext();

        float[] MVPMatrix = new float[16];
        float[] tempMatrix4x4 = new float[16];
        float[] camera2dMatrix = new float[16];
        float[] rotateCameraMatrix = new float[16];
        float[] temp2 = new float[16];
        float[] temp3 = new float[16];

        Matrix.setIdentityM(camera2dMatrix, 0);
        Matrix.translateM(camera2dMatrix, 0, -0.5f, -0.5f, 0);

        Matrix.setIdentityM(rotateCameraMatrix, 0);
        Matrix.translateM(rotateCameraMatrix, 0, 0.5f, 0.5f, 0);

        Matrix.setIdentityM(temp2, 0);

        // rotate 180 degrees around the (1, 1, 0) axis
        Matrix.setRotateM(temp2, 0, ROTATION_ANGLE, 1, 1, 0);
        setFlip(rotation);

        Matrix.multiplyMM(temp3, 0, rotateCameraMatrix, 0, temp2, 0);
        Matrix.scaleM(temp3, 0, scaleX, scaleY, 0);

        Matrix.multiplyMM(tempMatrix4x4, 0, temp3, 0, camera2dMatrix, 0);
        Matrix.multiplyMM(MVPMatrix, 0, tempMatrix4x4, 0, IDENTITY_MATRIX, 0);

        vf.transform = MVPMatrix;
        return vf;
    }

    /**
     * Rotation 0 flips both axes and any other value flips only x. Outside texture mode it changes
     * nothing and the previous scale is kept.
     */
    public final void setFlip(int rotation) {
        if (textureMode) {
            if (rotation == 0) {
                scaleY = scaleX = -1.0f;
            } else {
                scaleX = -1.0f;
                scaleY = 1.0f;
            }
        }
    }

    public void scheduleRePublish() {
        startRePublishTimer();
    }

    @Override
    public void addPublishStreamUrl(String url) {
        if (engine != null) {
            // Adds url as an RTMP publish URL with transcoding on, then starts the republish
            // timer.
            engine.addPublishStreamUrl(url, true);
            scheduleRePublish();
        }
    }

    @Override
    public boolean isPublisher() {
        return publisher;
    }

    /**
     * Codes not listed, such as -17, are logged with reason null.
     */
    public final void logJoinResult(String channel, int uid, int joinChannelResult) {
        if (joinChannelResult < 0) {
            String reason = null;
            switch (joinChannelResult) {
                case -7:
                    reason = "Context is null!";
                    break;
                case -5:
                    reason = "refused!";
                    break;
                case -3:
                    reason = "SDK initialize failed,retry please.";
                    break;
                case -2:
                    reason = "invalid argument.";
                    break;
            }
            Logger.log(LOG_TAG, "joinChannel: failed! reason: " + reason + " ,joinResult = " + joinChannelResult);
        } else {
            Logger.log(LOG_TAG, "joinChannel channel = " + channel + " ,uid = " + uid + " ,joinResult = " + joinChannelResult);
        }
    }

    @Override
    public int muteLocalAudio(boolean invert, Boolean mixedAudio) {
        if (!invert && mixedAudio != null && mixedAudio) {
            if (audioMuted && !audioMuteOverride) {
                return -1;
            }
        }
        if (!invert && (mixedAudio == null || !mixedAudio)) {
            if (audioMuted && Boolean.TRUE.equals(audioMuteOverride)) {
                return -1;
            }
        }
        audioMuted = invert;
        if (invert) {
            if (mixedAudio != null) {
                audioMuteOverride = mixedAudio;
            }
        } else {
            if (mixedAudio != null) {
                audioMuteOverride = null;
            }
        }
        return engine != null ? engine.muteLocalAudioStream(invert) : -1;
    }

    @Override
    public void sendLrcPosition(String message) {
        if (this.dataStreamId < 0) {
            DataStreamConfig config = new DataStreamConfig();
            config.ordered = true;
            config.syncWithAudio = true;
            createDataStream(new ConfigWrapper<>(config));
        }
        if (message != null) {
            if (engine != null) {
                int streamId = this.dataStreamId;
                if (streamId > 0) {
                    int sendResult = engine.sendStreamMessage(streamId, message.getBytes(StandardCharsets.UTF_8));
                    if (sendResult != 0) {
                        Log.e(LOG_TAG, "sendLrcPosition failed code : " + sendResult);
                    }
                }
            }
        }
    }

    /**
     * A state's own region wins over the userRects entry for state.uid. With no rectangle the user
     * keeps its current geometry. Example: a region Rect(0, 0, 180, 320) gives width 180, height
     * 320 at (0, 0) and zOrder state.uid + 1. The index argument does not affect the result.
     */
    public void fillUserLayout(int index, int uid, LiveTranscoding.TranscodingUser user) {
        Map<Long, UserVideoState> info = userInfos;
        if (info == null || user == null) {
            return;
        }

        UserVideoState state = info.get((long) uid);
        if (state == null) {
            return;
        }

        Rect rect = state.region;
        if (rect == null) {
            rect = userRects.get(state.uid);
        }

        if (rect != null) {
            user.height = rect.height();
            user.width = rect.width();
            user.x = rect.left;
            user.y = rect.top;
            user.zOrder = state.uid + 1;
        }
    }

    /**
     * Always stops rtmpUrl, whatever force is.
     */
    public final void stopRtmpStreamInternal(boolean force) {
        if (engine != null) {
            engine.stopRtmpStream(rtmpUrl);
        }
    }

    @NonNull
    public final AgoraEventAdapter createEngineCallback() {
        return new AgoraEventAdapter() {
            @Override
            public void onAudioVolumeIndication(List<Pair<Integer, Integer>> result) {
                super.onAudioVolumeIndication(result);
                for (EventHandler handler : listeners) {
                    handler.onAudioVolumeIndication(result);
                }
            }

            @Override
            public void onUserJoined(final int uid, int elapsed) {
                if (engine == null) {
                    return;
                }
                // Only remote users are added here; the local uid enters the layout through
                // onJoinChannelSuccess.
                if (uid != currentUid && rtmpEnabled && bypassEnabled) {
                    updateRtmpStream(uid, 0);
                }
                for (EventHandler handler : listeners) {
                    handler.onUserJoined(uid, elapsed);
                }
            }

            @Override
            public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
                super.onJoinChannelSuccess(channel, uid, elapsed);
                // channelJoined is set before the engine check, so it becomes true even if destroy
                // has run.
                channelJoined = true;
                if (engine == null) {
                    return;
                }

                // With bypass on, the local uid enters the layout and the push starts.
                // addPublishStreamUrl then arms the republish timer.
                if (rtmpEnabled && rtmpUrl != null) {
                    if (bypassEnabled) {
                        updateRtmpStream(uid, 0);
                        addPublishStreamUrl(rtmpUrl);
                    }
                }

                for (EventHandler handler : listeners) {
                    handler.onJoinChannelSuccess(channel, uid);
                }
            }

            @Override
            public void onConnectionStateChanged(int status, int reason) {
                super.onConnectionStateChanged(status, reason);
                // Status 3 resets the retry counter and cancels the join timeout. Statuses 1 and 5
                // continue to notify and rejoin; every other status is ignored. The rejoin is
                // skipped for reason 5, while a leave is in progress, or before any joinChannel.
                // It is bounded by joinRetryCount.
                if (status != 1) {
                    if (status == 3) {
                        joinRetryCount = 0;
                        cancelJoinTimeout();
                        return;
                    }
                    if (status != 5) {
                        return;
                    }
                }
                if (callback != null && NetworkUtils2.isConnectedOrConnecting(context)) {
                    callback.onConnected();
                }
                if (!leaving && reason != 5 && channelConfig != null) {
                    Logger.log(LOG_TAG, "joinChannel for onConnectionStateChanged, stats: " + status + ", " + "reason: " + reason);
                    joinChannel(channelConfig);
                }
            }

            @Override
            public void onLeaveChannel() {
                super.onLeaveChannel();
                // A completed leave is reported to the connection listener as onError.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onRequestToken() {
                super.onRequestToken();
                // A token request is forwarded to handlers as onConnectionLost.
                for (EventHandler listener : listeners) {
                    listener.onConnectionLost();
                }
            }

            @Override
            public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
                super.onRtmpStreamingStateChanged(url, state, errorCode);
                // Example: an error 9 callback stops the push and sets pendingRepublish.
                // needRePublish stays false because it was read first. The next callback with
                // state 0 and error 0 clears the flag and restarts the stream. A clean state-2
                // callback arms the 45-second republish timer.
                if (leaving || !bypassEnabled) {
                    return;
                }
                boolean needRePublish;
                if (state != 0) {
                    if (state == 3) {
                        streamPublishFailed = true;
                    }
                    needRePublish = false;
                } else {
                    // pendingRepublish is read before this call can set it. A stop that first sets
                    // it here is therefore restarted on a later callback with state 0.
                    needRePublish = pendingRepublish;
                }
                if (errorCode != 0) {
                    if (errorCode == 9 || errorCode == 14 || errorCode == 3 || errorCode == 4 || errorCode == 5) {
                        stopRtmpStreamInternal(streamPublishFailed);
                        pendingRepublish = true;
                    }
                } else if (state == 2) {
                    startRePublishTimer();
                }

                if (needRePublish) {
                    pendingRepublish = false;
                    // Once state 3 has been seen, every restart stops the URL before starting again.
                    // No method here clears streamPublishFailed.
                    startRtmpStream(streamPublishFailed, false);
                }
            }

            @Override
            public void onStreamMessage(int uid, int streamId, byte[] data) {
                super.onStreamMessage(uid, streamId, data);
                // Data-stream payloads reach handlers through onRawVideoData with the sender uid
                // and stream id.
                for (EventHandler listener : listeners) {
                    listener.onRawVideoData(uid, streamId, data);
                }
            }

            @Override
            public void onFirstRemoteVideoDecoded(int userId) {
                super.onFirstRemoteVideoDecoded(userId);
                String id = String.valueOf(userId);
                // The uid is forwarded as a string, with null as the second argument.
                for (EventHandler listener : listeners) {
                    listener.onFirstRemoteVideoDecoded(id, null);
                }
            }

            @Override
            public void onUserEnableVideo(int uid, boolean muted) {
                super.onUserEnableVideo(uid, muted);
                for (EventHandler listener : listeners) {
                    listener.onUserMuteAudio(uid, muted);
                }
            }

            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                super.onUserMuteAudio(uid, muted);
                for (EventHandler listener : listeners) {
                    listener.onUserMuteVideo(uid, muted);
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                // The local uid going offline clears channelJoined before the engine check. Remote
                // uids are removed from the RTMP layout.
                if (uid == currentUid) {
                    channelJoined = false;
                }
                if (engine == null) {
                    return;
                }
                if (uid != currentUid && rtmpEnabled && bypassEnabled) {
                    updateRtmpStream(0, uid);
                }
                for (EventHandler handler : listeners) {
                    handler.onUserOffline(uid, reason);
                }
            }
        };
    }

    public void fillDefaultUserLayout(int uid, LiveTranscoding.TranscodingUser user) {
        // Index -1 marks a layout fill that is not tied to a list position.
        fillUserLayout(-1, uid, user);
    }

    @Override
    public void addEventHandler(EventHandler handler) {
        if (handler != null) {
            // addIfAbsent keeps each handler registered once, so repeated adds do not double the
            // callbacks.
            listeners.addIfAbsent(handler);
        }
    }

    @Override
    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    @Override
    public void setBypassEnabled(boolean enabled) {
        bypassEnabled = enabled;
    }

    @Override
    public void enableVideo() {
        if (engine != null) {
            engine.enableVideo();
        }
    }

    @Override
    public void stopRtmpStream(String rtmpUrl) {
        if (engine != null) {
            engine.stopRtmpStream(rtmpUrl);
        }
    }

    /**
     * Each tick rechecks leaving, publisher, bypassEnabled and currentUid, because they can change
     * after the timer starts. A skipped tick keeps the timer running. A passing tick calls
     * startRtmpStreamWithTranscoding without stopping the URL first. onError is empty, so a
     * failing tick only ends the timer.
     */
    public final void startRePublishTimer() {
        if (leaving || !publisher || !bypassEnabled) {
            Logger.log(LOG_TAG, "startRePublishTimer: ignore by conditions. isLeave = " + leaving + ", isPublisher = " + publisher + ", mEnableBypassPublish = " + bypassEnabled);
            return;
        }
        unsubscribeSafely(rePublishTimer);
        rePublishTimer = Observable.interval(45, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (leaving || !publisher || currentUid == 0 || !bypassEnabled) {
                            Logger.log(LOG_TAG, "startRePublishTimer: ignore by conditions. isLeave = " + leaving + ", isPublisher = " + publisher + ", mEnableBypassPublish = " + bypassEnabled + ", curUid = " + currentUid);
                            return;
                        }

                        startRtmpStream(false, false);
                    }
                });
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (engine != null) {
            this.engine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    @Override
    public void stopAudioMixing() {
        if (engine != null)
            engine.stopAudioMixing();
    }

    @Override
    public <T> void setAudioProfile(ConfigWrapper<T> config) {
        // The payload must be a Pair of profile and scenario. Any other type throws
        // ClassCastException, which is caught and printed.
        try {
            if (engine != null & config != null && config.config != null) {
                Pair<Integer, Integer> pair = (Pair<Integer, Integer>) config.config;
                engine.setAudioProfile(pair.first, pair.second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void joinChannel(ChannelConfig config) {
        channelConfig = config;
        if (engine != null) {
            if (broadcaster) {
                enableVideo();
                setParameters("{\"che.video.keyFrameInterval\":1}");
                setParameters("{\"lowLatency\":true}");
                if (videoEncoderConfig == null) {
                    setEncoderConfig(new ConfigWrapper<>(defaultEncoderConfig()));
                }
                Boolean textureMode = config.useTexture;
                if (textureMode != null) {
                    setExternalVideoSource(new ConfigWrapper<>(textureMode));
                }
                Boolean publisher = config.publisher;
                if (publisher != null) {
                    this.publisher = publisher;
                    if (clientRoleOptions != null) {
                        setClientRole(config.publisher, clientRoleOptions);
                    } else {
                        setClientRole(config.publisher);
                    }
                }
            } else {
                engine.disableVideo();
                setAudioProfile(new ConfigWrapper<>(Pair.create(3, 3)));
            }
            setParameters("{\"che.android_simulator\":" + false + "}");
            int joinChannelResult = engine.joinChannel(config.token, config.channelName, "OpenVCall", (int) config.uid);
            currentUid = config.uid;
            leaving = false;
            int renewKeyResult = -1;
            // For -17 the engine leaves first, and a successful leave (0) leads to one recursive
            // join below. Once the retry limit is reached, no new timeout is armed, so
            // onDisconnected does not fire for that attempt.
            if (joinChannelResult == -17) {
                renewKeyResult = engine.leaveChannel();
            }
            // At most MAX_RETRY_COUNT (10) attempts. The counter increments before the recursive
            // call, which bounds the recursion. leaveChannel and connection status 3 reset it.
            if (joinRetryCount >= MAX_RETRY_COUNT) {
                return;
            }
            cancelJoinTimeout();
            joinTimeout = startJoinTimeout();
            joinRetryCount++;
            externalFrameSent = false;
            logJoinResult(config.channelName, (int) config.uid, joinChannelResult);
            if (joinChannelResult == -17 && renewKeyResult == 0) {
                joinChannel(config);
            }
        }
    }

    @Override
    public boolean isLocalVideoMuted() {
        return videoMuted;
    }

    @Override
    public <ExternalVideoConfig> void setExternalVideoSource(ConfigWrapper<ExternalVideoConfig> config) {
        if (engine != null && config != null) {
            ExternalVideoConfig value = config.config;
            if (value instanceof Boolean) {
                engine.setExternalVideoSource(true, (Boolean) value, true);
            }
        }
    }

    @Override
    public void startPreview() {

    }

    @Override
    public void setAudioMixingPosition(int position) {
        // Positions of 0 or below are ignored, so seeking to the very start is not possible here.
        if (engine != null && position > 0) {
            int retVal = engine.setAudioMixingPosition(position);
            if (retVal == -1) {
                Log.e(LOG_TAG, "seek BGM error code " + retVal);
            }
        }
    }

    /**
     * Fires once after 12 seconds on the io scheduler unless cancelled. It reports onDisconnected
     * only while context is still set, meaning destroy has not run, and a listener exists.
     */
    public final Subscription startJoinTimeout() {
        return Observable.timer(12, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (context != null) {
                            if (callback != null) {
                                callback.onDisconnected();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return engine != null && engine.isSpeakerphoneEnabled();
    }

    @Override
    public void setEncoderConfig(ConfigWrapper<VideoEncoderConfiguration> encoderConfig) {
        videoEncoderConfig = encoderConfig;
        try {
            if (engine != null) {
                VideoEncoderConfiguration config = encoderConfig.config;
                if (config != null) {
                    engine.setVideoEncoderConfiguration(config);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adjustRecordingSignalVolume(int outputVolume) {
        if (engine != null) {
            engine.adjustRecordingSignalVolume(outputVolume);
        }
    }

    @Override
    public void enableAudioVolumeIndication() {
        if (engine != null) {
            // Reports volumes every 400 ms with smoothing factor 3 and voice activity detection
            // off.
            engine.enableAudioVolumeIndication(400, 3, false);
        }
    }

    @Override
    public void setParameters(String parameters) {
        if (engine != null) {
            engine.setParameters(parameters);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public int muteAllRemoteAudio(boolean muted) {
        // Stored before the engine call, so isRemoteAudioMuted reflects the request even when this
        // returns -1.
        remoteAudioMuted = muted;
        return engine != null ? engine.muteAllRemoteAudioStreams(remoteAudioMuted) : -1;
    }

    @Override
    public void setClientRole(boolean asBroadcaster) {
        publisher = asBroadcaster;
        if (engine != null) {
            // Client role 1 when asBroadcaster, otherwise 2.
            engine.setClientRole(asBroadcaster ? ROLE_BROADCASTER : ROLE_AUDIENCE);
        }
    }

    @Override
    public boolean isJoined() {
        return channelJoined;
    }

    @Override
    public void pause() {
        if (!bypassEnabled || !broadcaster || !rtmpEnabled || userInfos == null || transcodingUsers == null || transcodingUsers.isEmpty()) {
            return;
        }
        for (int i = 0, size = transcodingUsers.size(); i < size; i++) {
            LiveTranscoding.TranscodingUser user = transcodingUsers.get(i);
            fillDefaultUserLayout(user.uid, user);
        }
        startRtmpStream(false, true);
    }

    /**
     * Builds a fresh transcoding from transcodingUsers. When the first flag is true, the URL is
     * stopped and started again. When only update is true, the transcoding is updated in place.
     * When both are false, the stream is started without a stop. Synchronized with
     * updateRtmpStream.
     */
    public final synchronized void startRtmpStream(boolean isMainThread, boolean update) {
        if (engine == null) {
            return;
        }
        if (leaving) {
            Logger.log(LOG_TAG, "startRtmpStream: isLeave = true");
            return;
        }
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.setUsers(transcodingUsers);
        transcoding.audioChannels = 2;
        applyTranscodingLayout(transcoding);

        if (isMainThread) {
            engine.stopRtmpStream(rtmpUrl);
        }

        if (update && !isMainThread) {
            engine.updateRtmpTranscoding(transcoding);
        } else {
            engine.startRtmpStreamWithTranscoding(rtmpUrl, transcoding);
        }
    }

    @Override
    public boolean isAudioEnabled() {
        // True only while audio is muted with a TRUE override, which is a mute made with
        // mixedAudio true.
        return audioMuteOverride != null && audioMuted && audioMuteOverride;
    }

    @Override
    public boolean isMuted() {
        return true;
    }

    @Override
    public void setTextureMode(boolean enable) {
        textureMode = enable;
    }

    @Override
    public void setClientRole(boolean asBroadcaster, Object options) {
        publisher = asBroadcaster;
        if (engine != null) {
            if (options instanceof ClientRoleOptions) {
                // The options are kept, so joinChannel reuses them for later role
                // changes.
                engine.setClientRole(asBroadcaster ? ROLE_BROADCASTER : ROLE_AUDIENCE, clientRoleOptions = (ClientRoleOptions) options);
            } else {
                engine.setClientRole(asBroadcaster ? ROLE_BROADCASTER : ROLE_AUDIENCE);
            }
        }
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        if (engine != null) {
            engine.enableInEarMonitoring(enabled);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        try {
            if (engine != null && engineEventHandler != null) {
                engineEventHandler.clearListeners();
                if (eventHandler != null) {
                    engine.removeHandler(eventHandler);
                }
            }
            engineEventHandler = new RtcEventDispatcher();
            engineEventHandler.addListener(createEngineCallback());
            eventHandler = engineEventHandler.engineHandler;
            engine = RtcEngine.create(context.getApplicationContext(), APP_ID, eventHandler);
            engine.setLogFilter(15);
            setChannelProfile(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        transcodingUsers = new ArrayList<>();
    }

    @Override
    public void setRemoteStreamConfig(String remoteStreamUri, boolean allowRemoteStream) {
        this.rtmpUrl = remoteStreamUri;
        this.rtmpEnabled = allowRemoteStream;
    }

    @Override
    @Deprecated
    public void setTranscodingConfig(ConfigWrapper<LiveTranscoding> config) {
        if (engine != null && config != null) {
            engine.stopRtmpStream(rtmpUrl);
            engine.startRtmpStreamWithTranscoding(rtmpUrl, config.config);
        }
    }

    @Override
    public void setLocalCanvas(ConfigWrapper<VideoCanvas> canvas) {
        if (engine != null && canvas != null) {
            VideoCanvas config = canvas.config;
            if (config != null) engine.setupLocalVideo(config);
        }
    }
}
