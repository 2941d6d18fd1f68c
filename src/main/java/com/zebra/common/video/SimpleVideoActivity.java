/*
 * A full-screen activity that plays one video URL, passed as an intent extra, with the Aliyun
 * AliPlayer on a TextureView. onCreate reads the URL and finishes at once if it is empty.
 * Otherwise initPlayer creates the player, wires its listeners, binds the texture's surface, and
 * prepares the source with autoplay and looping. The state listener keeps playerState current, and
 * taps, onPause and onResume read it to toggle or resume playback. The player is released in
 * onPause when the activity is finishing, or else in onDestroy, and is then nulled so the other
 * path skips it.
 */
package com.zebra.common.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.zebra.common.databinding.ActivitySimpleVideoBinding;

import app.base.BaseApplication;
import app.archive.DeviceSecurityUtils;
import app.log.Logger;
import app.res.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleVideoActivity extends AppCompatActivity {
    public static final String TAG = "SimpleVideoActivity";
    public static final String EXTRA_VIDEO_KEY = "EXT_MESSAGE_VIDEO_KEY";
    public ActivitySimpleVideoBinding binding;
    public AliPlayer player;
    // 阿里当前的播放状态
    public int playerState;
    // 标记页面onPause之前是否在播放视频
    public boolean wasPlaying;
    /**
     * Set from EXTRA_VIDEO_KEY in onCreate; if it is null or empty, the activity finishes before
     * any player is created.
     */
    public String videoUrl;

    private void onPlayerError(ErrorInfo errorInfo) {
        ErrorCode errorCode = errorInfo.getCode();
        String message = errorInfo.getMsg();
        Logger.info("AliPlayer", "onError code: " + errorCode + ", msg: " + message);
        // player is null after release, so this check keeps a late error from failing; any
        // reported error stops playback.
        if (player != null) {
            player.stop();
        }
    }

    public static void onPlayerPrepared() {
        Logger.info("AliPlayer", "onPrepared");
    }

    public static void onPlayerCompletion() {
        Logger.info("AliPlayer", "onCompletion");
    }

    public static void onPlayerInfo(InfoBean info) {
        InfoCode infoCode = info.getCode();
        String infoMessage = info.getExtraMsg();
        long infoValue = info.getExtraValue();
        Logger.verbose("AliPlayer", "onInfo code:" + infoCode + ", value:"
                + infoValue + ", msg:" + infoMessage);
    }

    private void onPlayerStateChanged(int newState) {
        // Cached because togglePlayPause and onPause decide from it; it holds only states reported
        // through this listener.
        playerState = newState;
        Logger.info("AliPlayer", "onStateChanged state:" + newState);
    }

    private void onVideoViewClick(View view) {
        togglePlayPause();
    }

    public static void launch(Context context, String videoUrl) {
        Intent intent = new Intent(context, SimpleVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_KEY, videoUrl);
        context.startActivity(intent);
    }

    /**
     * Toggles only between the paused and started states recorded in playerState, so a tap in any
     * other state, such as while preparing, does nothing. The play icon is shown while paused and
     * hidden while playing, and any exception from the player is logged and swallowed.
     */
    public final void togglePlayPause() {
        try {
            if (playerState == IPlayer.paused) { //视频处于暂停状态
                player.start();
                binding.ivPlay.setVisibility(View.GONE);
            } else if (playerState == IPlayer.started) { //视频处于播放状态
                player.pause();
                binding.ivPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public final void initPlayer() {
        // Created with the application context rather than with this activity.
        player = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
        player.setTraceId(DeviceSecurityUtils.getDeviceId());

        //错误监听
        player.setOnErrorListener(this::onPlayerError);

        //准备成功监听
        player.setOnPreparedListener(SimpleVideoActivity::onPlayerPrepared);

        //播放完成监听
        player.setOnCompletionListener(SimpleVideoActivity::onPlayerCompletion);

        //信息监听
        player.setOnInfoListener(SimpleVideoActivity::onPlayerInfo);

        //缓冲状态监听
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {

            @Override
            public void onLoadingBegin() {
                Logger.info("AliPlayer", "onLoadingBegin");
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                Logger.info("AliPlayer", "onLoadingProgress percent:" + percent + ", netSpeed:" + kbps);
            }

            @Override
            public void onLoadingEnd() {
                Logger.info("AliPlayer", "onLoadingEnd");
            }
        });

        //状态变化监听
        player.setOnStateChangedListener(this::onPlayerStateChanged);

        //设置surface生命周期监听
        binding.videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Keeps the Surface that wraps the current texture so it can be released when the
            // texture is destroyed.
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureAvailable");
                if (player != null) {
                    // A new Surface is made for each texture that becomes available and handed to
                    // the player.
                    surface = new Surface(surfaceTexture);
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureSizeChanged");
                if (player != null) {
                    player.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                Logger.info("AliPlayer", "onSurfaceTextureDestroyed");
                if (player != null) {
                    // Detaches the player before the Surface is released, so the player never
                    // holds a released surface.
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets TextureView release the SurfaceTexture now, since nothing
                // here keeps it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        });

        binding.videoTexture.setVisibility(View.VISIBLE);

        //触摸视图
        binding.videoTexture.setOnClickListener(this::onVideoViewClick);

        // 设置预览模式
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // 设置自动播放
        player.setAutoPlay(true);

        //设置连续播放
        player.setLoop(true);

        //设置静音
        player.setMute(false);

        // 设置视频链接
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        player.setDataSource(urlSource);

        // prepare loads the source; with autoplay on, playback begins once preparation completes,
        // and the state listener then reports the started state.
        player.prepare();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(AppResources.Color2.black)
                .statusBarDarkFont(false)
                .init();

        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra(EXTRA_VIDEO_KEY);
        }

        // A missing intent or extra leaves videoUrl null, which TextUtils.isEmpty treats like an
        // empty string, so the activity closes without creating a player.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }

        initPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Recorded before pausing, because pausing changes the reported state. onResume restarts
        // only if playback was running, so a video the user paused stays paused.
        wasPlaying = playerState == IPlayer.started;

        if (player != null) {
            player.pause();
        }

        // When finishing, the player is released here rather than in onDestroy, which then finds
        // player null and does nothing.
        if (isFinishing()) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // False on the first resume, where autoplay starts playback instead.
        if (wasPlaying) {
            if (player != null) {
                player.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Covers destruction after a pause that was not finishing, such as a configuration change.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
