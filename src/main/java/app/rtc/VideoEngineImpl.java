/*
 * Wires an RtcEngine2 taken from RtcEngineManager, a StandaloneCapture that owns the local camera
 * surface, and one remote SurfaceView that this class creates inside the decor container. Engine
 * callbacks arrive through the RtcEngine2.EventHandler methods and are passed on to the listeners
 * the caller registered. Some of these callbacks post view work to the decor or the surface.
 * Camera frames flow from the capture into frameSource, which hands them to the engine only while
 * joined is true. The shared localLayout and remoteLayout pairs decide where each surface sits and
 * whether it draws above the other, and switchSurface swaps or reassigns them.
 */
package app.rtc;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.solsarel.ht_effect.HtBeautyRenderListener;
import com.zebra.p2p.capture.StandaloneCapture;
import com.zebra.p2p.engine.AgoraSurface;

import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;

import agora.live.ChannelConfig;
import agora.live.ConfigWrapper;
import agora.live.FrameTransformRenderer;
import agora.live.RtcEngine2;
import agora.live.RtcEngineManager;
import app.log.Logger;

/**
 * Implements MessageReceiver so onConnectionLost can register this object with the message sink.
 * Implements EventHandler so init can register it with the engine.
 */
public class VideoEngineImpl implements VideoEngine, VideoEngine.MessageSink.MessageReceiver, RtcEngine2.EventHandler {
    public static final String TAG = "c";

    /**
     * Some log calls check this flag and others log without checking it.
     */
    public static final boolean ENABLE_LOG = true;

    /**
     * 本地音视频采集服务
     */
    public StandaloneCapture standaloneCapture;

    //存放本地主播 surface layout params
    public SurfaceLayout<ConstraintLayout.LayoutParams> localLayout;
    //存放远程主播 surface layout params
    public SurfaceLayout<ConstraintLayout.LayoutParams> remoteLayout;

    /**
     * Set in init and cleared in destroy. renderRemoteCanvas does nothing while it is null, and
     * addRemoteView uses it to build the remote view.
     */
    public Context context;

    //在viewTree 中显示的surface
    public SurfaceView surfaceView;
    //视频控件容器
    public ViewGroup decor;

    public UserMuteListener muteListener;
    public VolumeListener volumeListener;
    public String channelId;
    public int uid;
    /**
     * Each flag holds the result of the last matching mute call, not the requested value. All
     * three are reset to false in destroy.
     */
    public boolean localVideoMuted, remoteVideoMuted, localAudioMuted;
    public RtcEngine2 rtcEngine;
    public RtcEventListener eventListener;
    public FrameTransformRenderer frameSource;
    /**
     * RGB values that drawLocalSurface passes to the capture when it paints a solid colour. The
     * array is final, so setLocalColor writes into it in place.
     */
    public final float[] localColor = {0.0f, 0.0f, 0.0f};
    public final float[] remoteColor = {0.0f, 0.0f, 0.0f};

    /**
     * Set only by setVideoMode. joinChannel reads it to pick playback volume 2 or 1. The delayed
     * redraw in switchSurface and reRenderLocalSurface reads it to decide whether to paint a solid
     * colour.
     */
    public boolean videoMode;
    public boolean useZego;
    public StateListener stateListener;
    /**
     * Volatile because onJoinChannelSuccess, leaveChannel and destroy write it while onFrame reads
     * it, and these may run on different threads.
     */
    public volatile boolean joined;
    public RemoteDecodedListener remoteDecodedListener;
    public MessageSink messageSink;
    public boolean localVideoEnabled;
    /**
     * The pending 50 ms task that shows the local surface again. It is kept so that a later
     * switch, re-render or destroy can cancel it with removeCallbacks before a second one is
     * queued.
     */
    public Runnable localSurfaceAction;

    @Override
    public void setMessageSink(MessageSink messageSink) {
        this.messageSink = messageSink;
    }

    /**
     * On connection loss this object registers itself as the sink's receiver. The sink then calls
     * onMessage with a string, and onMessage passes it to renewToken as a fresh token. If no sink
     * is set, nothing happens.
     */
    @Override
    public void onConnectionLost() {
        if (messageSink != null) {
            messageSink.attachReceiver(this);
        }
    }

    @Override
    public void onAudioVolumeIndication(List<Pair<Integer, Integer>> speakers) {
        // The speaker list is forwarded unchanged, and it is dropped if no listener is set.
        if (volumeListener != null) {
            volumeListener.onVolumeIndication(speakers);
        }
    }

    /**
     * 创建视频帧回调并绑定到本地采集
     */
    public final void initVideoSdk() {
        Logger.log(TAG, "initVideoSDK");
        // Each call creates a new renderer. The previous one stays bound to the capture until it
        // is replaced below or in setSurfaceDecor.
        frameSource = new FrameTransformRenderer(context) {
            @Override
            public int onFrame(byte[] buffer, int textureId, int bufferLength, int height, float[] sttMatrix, float[] mtx1, long timestamp) {
                // A frame is dropped while the renderer is paused, before init, or before the join
                // callback. The texture id is returned in every case, so the render chain keeps
                // working.
                if (!paused && rtcEngine != null) {
                    if (joined) {
                        // With useZego the raw buffer, both matrices and the base renderer's
                        // rotation go straight to the engine. Otherwise the base renderer's mirror
                        // flag picks a texture frame or an I420 frame built from the buffer, and
                        // the pushFrame override below sends either one on.
                        if (useZego) {
                            rtcEngine.pushVideoFrame(buffer, textureId, bufferLength, height, sttMatrix, mtx1, timestamp, rotation);
                        } else {
                            if (mirror) {
                                pushFrame(createTextureFrame(textureId, bufferLength, height));
                            } else {
                                pushFrame(createI420Frame(buffer, bufferLength, height));
                            }
                        }
                    }
                }
                return textureId;
            }

            @Override
            public void pushFrame(AgoraVideoFrame f) {
                super.pushFrame(f);
                // After the base push, the non-Zego engine also receives the same frame through
                // pushExternalVideoFrame.
                if (!useZego && rtcEngine != null) {
                    rtcEngine.pushExternalVideoFrame(f);
                }
            }
        };
        frameSource.setMirror(true);
        Logger.log(TAG, "initVideoSDK -> mStandaloneCapture : " + standaloneCapture);
        // If the capture does not exist yet, setSurfaceDecor binds frameSource when it creates
        // the capture, so either call order works.
        if (standaloneCapture != null) {
            standaloneCapture.setSenderRenderListener(frameSource);
        }
    }

    @Override
    public void destroy() {
        // Teardown runs in this order: stop the capture, release its surface, then cancel any
        // pending re-show task. The engine side follows.
        Logger.log(TAG, "destroy");
        if (standaloneCapture != null) {
            standaloneCapture.stop();
            standaloneCapture.destroySurface();
            if(standaloneCapture.getSurfaceView()!=null) {
                standaloneCapture.getSurfaceView().removeCallbacks(localSurfaceAction);
            }
        }
        // Engine teardown is wrapped so that a failure there still lets the fields below be
        // cleared. rtcEngine, eventListener, muteListener and the other listeners not named below
        // keep their references.
        try {
            if (rtcEngine != null) {
                // 释放相关资源
                joined = false;
                rtcEngine.leaveChannel(channelId);
                rtcEngine.muteAllRemoteAudio(true);
                RtcEngineManager.getInstance().reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context = null;
        decor = null;
        surfaceView = null;
        stateListener = null;
        messageSink = null;
        localVideoMuted = remoteVideoMuted = localAudioMuted = false;
    }

    @Override
    public boolean isConnected() {
        return rtcEngine != null && rtcEngine.isSpeakerphoneEnabled();
    }

    /**
     * Sets both the media-overlay and on-top z-order from one flag. The flag is stored as the
     * view's tag, and getSurfaceInfo reads it back as the surface's current layer. A null view is
     * ignored.
     */
    public final void setSurfaceZOrder(SurfaceView surfaceView, boolean onTop) {
        if (surfaceView == null)
            return;
        surfaceView.setZOrderMediaOverlay(onTop);
        surfaceView.setZOrderOnTop(onTop);
        surfaceView.setTag(onTop);
    }

    /**
     * Compares only width, height and the four margins, so two params with different constraints
     * but the same size and margins count as the same. For example, two 300x400 params with all
     * margins 0 match. A null on either side gives false.
     */
    public final boolean isSameLayout(ConstraintLayout.LayoutParams layoutParams, ConstraintLayout.LayoutParams other) {
        return layoutParams != null && other != null &&
                layoutParams.width == other.width &&
                layoutParams.height == other.height &&
                layoutParams.leftMargin == other.leftMargin &&
                layoutParams.rightMargin == other.rightMargin &&
                layoutParams.topMargin == other.topMargin &&
                layoutParams.bottomMargin == other.bottomMargin;
    }


    @Override
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void renderRemoteVideo(String uid, String channel) {

        if (decor != null) {
            // Posted so the view work runs on decor's UI thread. Does nothing before
            // setSurfaceDecor or after destroy.
            decor.post(() -> renderRemoteOnUi(uid, channel));
        }
    }

    @Override
    public void setRemoteDecodedListener(RemoteDecodedListener remoteDecodedListener) {
        this.remoteDecodedListener = remoteDecodedListener;
    }

    /**
     * Called only from the task posted by renderRemoteVideo, so the canvas is bound on decor's UI
     * thread.
     */
    private void renderRemoteOnUi(String uid, String channel) {
        renderRemoteCanvas(uid, channel);
    }

    /**
     * When showColor is true, the capture paints localColor over the frame. When false, painting
     * is switched off with a zero colour. requestRender makes the change visible without waiting
     * for the next frame.
     */
    public final void drawLocalSurface(boolean showColor) {
        Logger.log(TAG, "drawPureLocalSurface");
        if (standaloneCapture != null) {
            if (showColor) {
                standaloneCapture.setFocusArea(true, localColor[0], localColor[1], localColor[2]);
            } else {
                standaloneCapture.setFocusArea(false, 0, 0, 0);
            }
            standaloneCapture.getSurfaceView().requestRender();
        }
    }

    public final void drawRemoteSurface(boolean showColor) {
        if (surfaceView != null) {
            try {
                // Only an AgoraSurface can paint a colour. The plain SurfaceView built when
                // useZego is set is left as it is. Exceptions from drawing are caught and printed.
                if (surfaceView instanceof AgoraSurface) {
                    ((AgoraSurface) surfaceView).drawColor(showColor, remoteColor[0], remoteColor[1], remoteColor[2]);
                    ((AgoraSurface) surfaceView).requestRender();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        Logger.log(TAG, "enableLocalVideo -> enableLocalVideo : " + enable);
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideo(!enable);
            localVideoEnabled = enable;
        }
        if (standaloneCapture != null) {
            drawLocalSurface(!enable);
            if (enable) {
                standaloneCapture.resumeRender();
            } else {
                standaloneCapture.closeCameraAsync();
            }
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(final String uid, final String channel) {
        if (decor != null) {
            decor.post(new Runnable() {
                @Override
                public void run() {
                    renderRemoteCanvas(uid, channel);
                }
            });
        }
        if (remoteDecodedListener != null) {
            remoteDecodedListener.onFirstRemoteVideoDecoded(uid, channel);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channelId, int uid) {
        // Set before the listener runs, so onFrame starts pushing frames as soon as the join
        // completes.
        joined = true;
        if (eventListener != null) {
            eventListener.onJoinChannelSuccess(channelId, uid);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (eventListener != null) {
            eventListener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(final int uid, boolean muted) {
        Logger.log(TAG, "onUserMuteAudio: uid : " + uid + " , muted :" + muted);
        if (muteListener != null) {
            muteListener.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        Logger.log(TAG, "onUserMuteVideo: uid : " + uid + " , muted :" + muted);
        if (muteListener != null) {
            muteListener.onUserMuteVideo(uid, muted);
        }
        if (surfaceView != null) {
            surfaceView.post(new Runnable() {
                @Override
                public void run() {
                    refreshRemoteSurface(uid, muted);
                }
            });
        }
    }

    /**
     * Ignores events for the uid passed to joinChannel. For example, with own uid 1001 an event
     * for 1001 changes nothing, while an event for 2002 with muted true paints remoteColor over
     * the remote surface.
     */
    public final void refreshRemoteSurface(final int uid, boolean muted) {
        if (uid != this.uid) {
            drawRemoteSurface(muted);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (eventListener != null) {
            eventListener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void setEventListener(RtcEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onMessage(String message) {
        if (rtcEngine != null) {
            rtcEngine.renewToken(message);
        }
    }

    @Override
    public void switchCamera() {
        Logger.log(TAG, "switchCamera");
        if (standaloneCapture != null) {
            standaloneCapture.switchCamera();
        }
    }

    @Override
    public boolean enableSpeakerphone(boolean enableSpeaker) {
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(enableSpeaker);
        }
        return true;
    }

    /**
     * Both a capture and its GL surface must exist for a local surface to count.
     */
    public final boolean hasLocalSurface() {
        Logger.log(TAG, "hasLocalSurface -> " + (standaloneCapture != null && standaloneCapture.getSurfaceView() != null));
        return standaloneCapture != null && standaloneCapture.getSurfaceView() != null;
    }

    public final boolean hasRemoteSurface() {
        return surfaceView != null;
    }

    /**
     * Unwraps ContextWrapper layers until it finds a FragmentActivity. It returns null if the
     * chain ends without one, for example for the application context. setSurfaceDecor passes the
     * result to StandaloneCapture.
     */
    public final FragmentActivity getFragmentActivity(Context context) {
        if (context == null) {
            return null;
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A snapshot of a surface's size, position and tag-based on-top flag, taken before the surface
     * is moved.
     */
    public static class SurfaceInfo {
        public int width;
        public int height;
        public float x;
        public float y;
        public boolean onTopFlag;

        public static SurfaceInfo of(int width, int height, float x, float y, boolean onTopFlag) {
            SurfaceInfo surfaceInfo = new SurfaceInfo();
            surfaceInfo.width = width;
            surfaceInfo.height = height;
            surfaceInfo.x = x;
            surfaceInfo.y = y;
            surfaceInfo.onTopFlag = onTopFlag;
            return surfaceInfo;
        }
    }

    /**
     * An untagged view reports onTopFlag false. A tag that is not a Boolean makes the cast throw,
     * which is caught, and the flag stays false.
     */
    public final SurfaceInfo getSurfaceInfo(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return null;
        }
        boolean onTopFlag = false;
        Object tag = surfaceView.getTag();
        try {
            if (tag != null) {
                onTopFlag = (boolean) tag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SurfaceInfo.of(surfaceView.getWidth(), surfaceView.getHeight(), surfaceView.getX(), surfaceView.getY(), onTopFlag);
    }

    //根据容器中布局的位置去设置对应的 z-order
    public final void applySurfaceZOrder(SurfaceView surfaceView, ConstraintLayout.LayoutParams layoutParams) {
        boolean onTopFlag = false;
        if (isSameLayout(layoutParams, localLayout.layoutParams)) {
            onTopFlag = localLayout.onTop;
        } else if (isSameLayout(layoutParams, remoteLayout.layoutParams)) {
            onTopFlag = remoteLayout.onTop;
        }
        setSurfaceZOrder(surfaceView, onTopFlag);
    }

    /**
     * 与本地布局不同时返回本地布局参数，否则与远端布局不同时返回远端布局参数。
     */
    public final ConstraintLayout.LayoutParams resolveLayoutParams(ConstraintLayout.LayoutParams layoutParams) {
        if (localLayout == null || remoteLayout == null) {
            return layoutParams;
        }
        if (!isSameLayout(layoutParams, localLayout.layoutParams)) {
            return localLayout.layoutParams;
        } else if (!isSameLayout(layoutParams, remoteLayout.layoutParams)) {
            return remoteLayout.layoutParams;
        }
        return layoutParams;
    }

    /**
     * The snapshot is taken before any change, so the returned info holds the old layer. The new
     * z-order is the opposite of the old tag, and the new params are applied after it.
     */
    public final SurfaceInfo updateLocalSurface(GLSurfaceView localSurface, ViewGroup.LayoutParams localSurfaceParams) {
        SurfaceInfo info = getSurfaceInfo(localSurface);
        setSurfaceZOrder(localSurface, !info.onTopFlag);
        localSurface.setLayoutParams(localSurfaceParams);
        return info;
    }

    /**
     * The view is detached before its z-order flips and is added back with the new params, so it
     * re-enters decor with both changes. decor and surfaceView must be non-null. The returned info
     * holds the layer from before the flip.
     */
    public final SurfaceInfo moveRemoteSurface(ViewGroup.LayoutParams remoteParams) {
        SurfaceView remoteSurfaceView = surfaceView;
        decor.removeView(remoteSurfaceView);
        SurfaceInfo info = getSurfaceInfo(remoteSurfaceView);
        setSurfaceZOrder(remoteSurfaceView, !info.onTopFlag);
        decor.addView(remoteSurfaceView, remoteParams);
        return info;
    }

    /**
     * Paints the local colour, hides the surface and cancels any earlier re-show task. After 50 ms
     * the surface is shown again. On the next layout pass it is redrawn once, with a solid colour
     * only when in video mode with local video disabled.
     */
    public final void reRenderLocalSurface(GLSurfaceView localSurfaceView) {
        Logger.log(TAG, "reRendLocalSurface -> localSurfaceView:" + localSurfaceView);
        drawLocalSurface(true);
        localSurfaceView.requestRender();
        localSurfaceView.setVisibility(View.INVISIBLE);
        if (localSurfaceAction != null) {
            localSurfaceView.removeCallbacks(localSurfaceAction);
        }
        localSurfaceView.postDelayed(localSurfaceAction = new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(TAG, "reRendLocalSurface -> mLocalSurfaceAction");
                    //延时50毫秒后重新显示
                    localSurfaceView.setVisibility(View.VISIBLE);
                    localSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                // The listener removes itself first, so the redraw runs on only
                                // one layout pass.
                                localSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //视频模式且本地视频关闭时绘制纯色画面
                                drawLocalSurface(videoMode && !localVideoEnabled);
                                localSurfaceView.requestRender();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.log(TAG, "reRendLocalSurface -> mLocalSurfaceAction e:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, 50);

    }


    /**
     * 渲染远端视频流
     */
    public final void renderRemoteCanvas(final String uid, final String channelId) {
        // All three of decor, engine and context must exist, or nothing is rendered. uid must be a
        // decimal integer string, because parseInt throws on anything else.
        if (decor != null && rtcEngine != null && context != null) {
            addRemoteView();
            rtcEngine.setRemoteCanvas(new ConfigWrapper<>(new VideoCanvas(surfaceView, 1 /*fitted with cropping*/, Integer.parseInt(uid))));
        }
    }

    /**
     * The first call creates the view: a plain SurfaceView when useZego is set, otherwise an
     * AgoraSurface. Its layer comes from remoteLayout and its position from remoteLayout's params.
     * Later calls reuse the view's current params, so a position set by switchSurface survives
     * re-rendering.
     */
    public final void addRemoteView() {
        ViewGroup.LayoutParams remoteParams = remoteLayout.layoutParams;
        if (surfaceView == null) {
            if (useZego) {
                surfaceView = new SurfaceView(context);
            } else {
                surfaceView = new AgoraSurface(context);
            }
            setSurfaceZOrder(surfaceView, remoteLayout != null && remoteLayout.onTop);
        } else {
            remoteParams = surfaceView.getLayoutParams();
        }
        // The view is removed from any current parent, because a view can have only one parent and
        // addView throws if it already has one.
        ViewParent parent = surfaceView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(surfaceView);
        }
        if (remoteParams != null) {
            decor.addView(surfaceView, remoteParams);
        } else {
            decor.addView(surfaceView);
        }
    }

    @Override
    public void setRemoteColor(float r, float g, float b) {
        if (remoteColor != null && remoteColor.length == 3) {
            this.remoteColor[0] = r;
            this.remoteColor[1] = g;
            this.remoteColor[2] = b;
        }
    }

    @Override
    public void setMuteListener(UserMuteListener localMuteListener) {
        this.muteListener = localMuteListener;
    }

    @Override
    public void setLocalColor(float r, float g, float b) {
        if (localColor != null && localColor.length == 3) {
            this.localColor[0] = r;
            this.localColor[1] = g;
            this.localColor[2] = b;
        }
    }

    @Override
    public void setVolumeListener(VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    @Override
    public boolean muteLocalAudio(boolean audioMute) {
        // The result is true only when an engine exists, the call returns 0 and audioMute is true.
        // A successful unmute stores false. A failed mute also stores false, so the flag never
        // claims a mute the engine refused.
        localAudioMuted = rtcEngine != null && rtcEngine.muteLocalAudio(audioMute, Boolean.TRUE) == 0 && audioMute;
        return localAudioMuted;
    }

    @Override
    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    @Override
    public boolean muteLocalVideo(boolean videoMute) {
        localVideoMuted = rtcEngine != null && rtcEngine.muteAllRemoteAudio(videoMute) == 0 && videoMute;
        return localVideoMuted;
    }

    @Override
    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    @Override
    public boolean muteRemoteVideo(boolean videoMute) {
        if (ENABLE_LOG) {
            Logger.log(TAG, "muteRemoteVideo -> muteRemoteVideo:" + videoMute);
        }
        // Uses the same rule as muteLocalAudio: true only when an engine exists, the call returns
        // 0 and a mute was requested.
        remoteVideoMuted = rtcEngine != null && rtcEngine.muteAllRemoteVideo(videoMute) == 0 && videoMute;
        return remoteVideoMuted;
    }

    @Override
    public boolean isRemoteVideoMuted() {
        return remoteVideoMuted;
    }

    /**
     * 需要在 setSurfaceDecor 之前设置
     */
    @Override
    public void setSurfaceLayoutParams(SurfaceLayout<ConstraintLayout.LayoutParams> localLayout, SurfaceLayout<ConstraintLayout.LayoutParams> remoteLayout) {
        // The layouts are only stored here. setSurfaceDecor, addRemoteView, applySurfaceZOrder and
        // switchSurface read them later.
        if (ENABLE_LOG) {
            Logger.log(TAG, "setSurfaceLayoutParams");
        }
        this.localLayout = localLayout;
        this.remoteLayout = remoteLayout;
    }

    @Override
    public void setSecret(String secret) {
        // A null token, or one given before init, is ignored.
        if (secret != null && rtcEngine != null) {
            rtcEngine.renewToken(secret);
        }
    }

    @Override
    public void joinChannel(String secret, final String channelId, int uid) {
        if (ENABLE_LOG) {
            Logger.log(TAG, "join -> channelId: " + channelId + ", uid: " + uid);
        }
        // channelId is stored even without an engine, because leaveChannel and destroy pass it to
        // leaveChannel. uid is stored only with an engine, and refreshRemoteSurface uses it to
        // skip this client's own events.
        this.channelId = channelId;
        if (rtcEngine != null) {
            this.uid = uid;
            rtcEngine.setClientRole(true);
            // Volume 2 is chosen only if setVideoMode(true) ran before the join.
            rtcEngine.setPlaybackVolume(this.videoMode ? 2 : 1);
            rtcEngine.joinChannel(new ChannelConfig(uid, channelId, secret, null, null));
        }
    }

    @Override
    public void setVideoMode(boolean isVideoMode) {
        if (ENABLE_LOG) {
            Logger.log(TAG, "videoMode -> " + isVideoMode + ", mRtc:" + rtcEngine);
        }
        // Before init this does nothing, and videoMode and localVideoEnabled keep their old
        // values.
        if (rtcEngine != null) {
            // The mode flags are set before initVideoSdk runs. Both branches call
            // setEnableSpeakerphone(true).
            if (isVideoMode) {
                // In the non-Zego video path, the external-source setting and enableVideo come
                // before initVideoSdk creates the frame renderer.
                if (!useZego) {
                    rtcEngine.setExternalVideoSource(new ConfigWrapper<>(false));
                }
                rtcEngine.enableVideo();
                videoMode = true;
                localVideoEnabled = true;
                initVideoSdk();
                rtcEngine.setEnableSpeakerphone(true);
            } else {
                videoMode = false;
                localVideoEnabled = false;
                rtcEngine.setEnableSpeakerphone(true);
                rtcEngine.disableVideo();
            }
        }
    }

    @Override
    public void switchSurface() {
        if (ENABLE_LOG) {
            Logger.log(TAG, "switchSurface()");
        }
        // Needs decor, because the remote surface is moved inside it.
        if (decor == null) {
            if (ENABLE_LOG) {
                Logger.log(TAG, "call after setSurfaceDecor()");
            }
            return;
        }
        ViewGroup.LayoutParams localSurfaceParams, remoteParams;
        // With both surfaces present, each takes the other's params, each z-order is flipped, and
        // the local surface stays hidden until the 50 ms re-show. localLayout and remoteLayout are
        // left unchanged in this case.
        if (hasLocalSurface() && hasRemoteSurface()) {
            GLSurfaceView localSurfaceView = standaloneCapture.getSurfaceView();
            // Both params are read before either view moves. Otherwise the second read would see
            // params already swapped.
            remoteParams = localSurfaceView.getLayoutParams();
            localSurfaceParams = surfaceView.getLayoutParams();

            drawLocalSurface(true);
            localSurfaceView.requestRender();
            localSurfaceView.setVisibility(View.INVISIBLE);
            updateLocalSurface(localSurfaceView, localSurfaceParams);
            moveRemoteSurface(remoteParams);
            if (localSurfaceAction != null) {
                localSurfaceView.removeCallbacks(localSurfaceAction);
            }
            localSurfaceView.postDelayed(localSurfaceAction = new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.log(TAG, "switchSurface -> mLocalSurfaceAction");
                        //延时50毫秒后重新显示
                        localSurfaceView.setVisibility(View.VISIBLE);
                        localSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    Logger.log(TAG, "switchSurface -> mLocalSurfaceAction -> onGlobalLayout");
                                    localSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    //视频模式且本地视频关闭时绘制纯色画面
                                    drawLocalSurface(videoMode && !localVideoEnabled);
                                    localSurfaceView.requestRender();
                                } catch (Exception e) {
                                    Logger.log(TAG, "switchSurface -> mLocalSurfaceAction -> onGlobalLayout e:" + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        Logger.log(TAG, "switchSurface -> mLocalSurfaceAction e:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }, 50);
        } else if (!hasLocalSurface() && hasRemoteSurface()) {
            // With only the remote surface present, it moves to the slot it is not in and takes
            // the layer that the layout pairs give that slot. If neither surface exists, only the
            // log below runs.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) surfaceView.getLayoutParams();
            //根据容器中布局的位置去设置对应的 z-order
            applySurfaceZOrder(surfaceView, layoutParams);
            SurfaceInfo info = moveRemoteSurface(resolveLayoutParams(layoutParams));
            // localLayout records the slot just left and its old layer. On the next call,
            // resolveLayoutParams compares against it and moves the view back, so repeated calls
            // toggle between the two slots.
            localLayout = SurfaceLayout.of(layoutParams, info.onTopFlag);
        } else if (hasLocalSurface() && !hasRemoteSurface()) {
            // Both layouts are required here because resolveLayoutParams would otherwise return
            // the params unchanged and applySurfaceZOrder dereferences both.
            if (this.localLayout == null || this.remoteLayout == null) {
                Logger.log(TAG, "switchSurface -> mLocalSurfaceAction mLocalParams 和 mRemoteParams不能为空");
                throw new RuntimeException("mLocalParams 和 mRemoteParams不能为空");
            } else {
                GLSurfaceView localSurfaceView = standaloneCapture.getSurfaceView();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) localSurfaceView.getLayoutParams();
                // An untagged surface has never had its layer set, so it gets the layer for its
                // current slot before updateLocalSurface flips it.
                if (localSurfaceView.getTag() == null) {
                    applySurfaceZOrder(localSurfaceView, layoutParams);
                }
                SurfaceInfo info = updateLocalSurface(localSurfaceView, resolveLayoutParams(layoutParams));
                // Records the vacated slot in remoteLayout, the same way the remote-only case uses
                // localLayout.
                remoteLayout = SurfaceLayout.of(layoutParams, info.onTopFlag);
                reRenderLocalSurface(localSurfaceView);
            }
        }
        if (ENABLE_LOG) {
            Logger.log(TAG, "switchSurface:hasLocalSurface() " + hasLocalSurface() + ", hasRemoteSurface() " + hasRemoteSurface());
        }

    }

    @Override
    public boolean isJoined() {
        // Asks the engine rather than reading the joined field, so the two can differ between a
        // join call and its callback.
        if (rtcEngine != null) {
            if (ENABLE_LOG) {
                Logger.log(TAG, "hasJoin -> " + rtcEngine.isJoined());
            }
            return rtcEngine.isJoined();
        }
        return false;
    }

    @Override
    public void leaveChannel() {
        Logger.log(TAG, "leave");
        // joined is cleared so onFrame stops pushing frames. The capture is only stopped, not
        // destroyed, so its surface stays in decor.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel(channelId);
            joined = false;
        }
        if (standaloneCapture != null) {
            standaloneCapture.stop();
        }

    }

    /**
     * 初始化 rtcEngine
     */
    @Override
    public void init(Context context, boolean useZego) {
        try {
            Logger.log(TAG, "init -> " + context.toString() + ", useZego : " + useZego);
            this.context = context;
            this.useZego = useZego;
            // Only the non-Zego path takes an engine from the manager. The handler is registered
            // before engine init, so callbacks raised during setup reach this object.
            if (!useZego) {
                rtcEngine = RtcEngineManager.getInstance().getOrCreateHandler();
            }
            RtcEngineManager.getInstance().setEngine(rtcEngine);
            rtcEngine.addEventHandler(this);
            rtcEngine.init(context);
            rtcEngine.enableAudioVolumeIndication();
            rtcEngine.setChannelProfile(1);
            // The non-Zego encoder is set to 1280x720 at 15 fps with bitrate 800, balanced
            // degradation and fixed portrait orientation.
            if (!useZego) {
                VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
                configuration.dimensions = VideoEncoderConfiguration.VD_1280x720;
                configuration.bitrate = 800;
                configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
                configuration.frameRate = 15;
                configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
                rtcEngine.setEncoderConfig(new ConfigWrapper<>(configuration));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSurfaceDecor(ViewGroup decorView) {
        Logger.log(TAG, "setSurfaceDecor -> decor : " + decorView);
        this.decor = decorView;
        Context context = decorView.getContext();
        standaloneCapture = new StandaloneCapture(getFragmentActivity(context));
        standaloneCapture.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (frameSource != null) {
            standaloneCapture.setSenderRenderListener(frameSource);
        }
        HtBeautyRenderListener mCameraListener = new HtBeautyRenderListener(context);
        standaloneCapture.setCameraListener(mCameraListener);
        standaloneCapture.attachToParentWithParams(decorView, localLayout.layoutParams);
        standaloneCapture.start();
    }
}
