package app.rtc;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

/**
 * Facade over the real-time audio and video engine. The expected call order is init, then
 * setSurfaceLayoutParams, then setSurfaceDecor, and only then joining and switching surfaces.
 */
public interface VideoEngine {

    void setMessageSink(MessageSink messageSink);

    /**
     * Must run before any call that uses the engine. When useZego is false, the implementation
     * obtains its engine in this call.
     */
    void init(Context context,boolean useZego);

    /**
     * The implementation registers itself as receiver when the connection is lost, and passes
     * every later message to the engine as a token.
     */
    interface MessageSink {
        void attachReceiver(MessageReceiver messageReceiver);

        interface MessageReceiver {
            void onMessage(String message);
        }
    }

    //切设置主播视图的上下层
    void setSurfaceLayoutParams(SurfaceLayout<ConstraintLayout.LayoutParams> localLayout, SurfaceLayout<ConstraintLayout.LayoutParams> remoteLayout);

    /**
     * setSurfaceLayoutParams must be called first. The implementation places the local preview
     * with the local layout params here.
     */
    void setSurfaceDecor(ViewGroup decorView);

    /**
     * Pairs layout params with whether the surface draws above the others. Both fields are final,
     * so changing slot means building a new instance.
     */
    final class SurfaceLayout<T extends ViewGroup.MarginLayoutParams> {

        public final T layoutParams;
        public final boolean onTop;

        public SurfaceLayout(T layoutParams, boolean onTop) {
            this.layoutParams = layoutParams;
            this.onTop = onTop;
        }

        public static SurfaceLayout<ConstraintLayout.LayoutParams> of(ConstraintLayout.LayoutParams layoutParams, boolean onTop) {
            return new SurfaceLayout<>(layoutParams, onTop);
        }

    }

    /**
     * This colour fills the local or remote surface while its video is off. Values are stored as
     * given, with no range check.
     */
    void setLocalColor(float r, float g, float b);

    void setRemoteColor(float r, float g, float b);

    void setMuteListener(UserMuteListener localMuteListener);

    /**
     * 接入 token
     *
     * @param token 鉴权token
     */
    void setSecret(String token);

    /**
     * 加入 channelId 频道
     *
     * @param token     加密字段
     * @param channelId 频道号
     * @param uid       通道id
     */
    void joinChannel(String token, String channelId, int uid);

    /**
     * 设置视频模式（true）或语音模式（false）
     */
    void setVideoMode(boolean isVideoMode);

    void setVolumeListener(VolumeListener volumeListener);

    /**
     * 切换 本地和远端主播窗口
     */
    void switchSurface();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 离开频道
     */
    void leaveChannel();

    /**
     * @return 是否加入频道
     */
    boolean isJoined();

    /**
     * @return 是否连接
     */
    boolean isConnected();

    void setStateListener(StateListener stateListener);


    interface UserMuteListener {
        void onUserMuteAudio(final int uid, final boolean muted);

        void onUserMuteVideo(final int uid, final boolean muted);
    }

    interface VolumeListener {
        void onVolumeIndication(final List<Pair<Integer, Integer>> volumeInfo);
    }


    /**
     * 本地音频闭麦
     *
     * @param audioMute true 闭麦 false 开麦
     */
    boolean muteLocalAudio(boolean audioMute);

    /**
     * 查询是否闭麦
     *
     * @return true 已闭麦 false 未闭麦
     */
    boolean isLocalAudioMuted();

    /**
     * 静音本地视频
     *
     * @param videoMute true 关闭 false 开启
     */
    boolean muteLocalVideo(boolean videoMute);

    /**
     * 查询是否闭摄像头
     *
     * @return true 闭闭摄像头 false 开摄像头
     */
    boolean isLocalVideoMuted();

    /**
     * 静音所有远端视频
     *
     * @param videoMute true 静音所有远端视频 false 取消静音所有远端视频
     */
    boolean muteRemoteVideo(boolean videoMute);

    /**
     * 查询所有远端视频是否静音
     *
     * @return true 已静音 false 未静音
     */
    boolean isRemoteVideoMuted();

    /**
     * 启用本地视频
     *
     * @param enable true 启用本地视频 false 不启用本地视频
     */
    void enableLocalVideo(boolean enable);

    /**
     * 切换媒体流控制播放设备（耳机和扬声器）
     *
     * @param enable true：扬声器 false：耳机
     */
    boolean enableSpeakerphone(boolean enable);

    /**
     * 切换前后置摄像头
     */
    void switchCamera();

    interface RtcEventListener {
        int CLIENT_ROLE_NONE = 0;
        int CLIENT_ROLE_BROADCASTER = 1;
        int CLIENT_ROLE_AUDIENCE = 2;

        /**
         * All callbacks default to no-ops, so an implementer overrides only the ones it needs.
         */
        default void onJoinChannelSuccess(String channel, int uid) {

        }

        default void onUserJoined(int uid, int elapsed) {

        }

        default void onUserOffline(int uid, int reason) {

        }

    }

    void setEventListener(RtcEventListener eventListener);

    /**
     * 渲染远端视频
     */
    void renderRemoteVideo(String uid, String channel);

    interface RemoteDecodedListener {
        void onFirstRemoteVideoDecoded(String uid, String channel);
    }

    void setRemoteDecodedListener(RemoteDecodedListener remoteDecodedListener);

    interface StateListener {
        void onStateChanged(boolean connected);
    }

    /**
     * 工厂类用于创建 {@link VideoEngine} 的实例对象，默认实现为 {@link app.rtc.VideoEngineImpl}。
     */
    class VideoEngineFactory {

        /**
         * Returns a new VideoEngineImpl on each call, so callers never share state.
         */
        public static VideoEngine create() {
            return new VideoEngineImpl();
        }
    }
}
