/*
 * Plays a user's profile video full screen in a loop and lets the viewer follow, like, chat with
 * or video-call that user. onCreate reads the target uid, the media list and the cached UserInfo
 * from the intent, and closes the page when the list is empty. It then binds the header and builds
 * the player from userInfo.video. The player's state listener stores playerState, which onPause,
 * togglePlayback and the play icon all read, while a TextureView listener attaches and releases
 * the output Surface. Likes go to ProfileApi and are broadcast as an event, and follow results
 * arrive through the FollowEvent subscription.
 */
package com.zebra.profile;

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
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.profile.databinding.ActivityVideoBinding;
import com.zebra.profile.model.LikeVideoInfo;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;
import app.chat.ServiceController;
import app.chat.UserRepository;
import event.Events;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import app.net.ServiceCache;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.Router;
import app.support.EventBusHelper;
import com.zebra.login.UserSession;
import org.greenrobot.eventbus.Subscribe;
import app.toast.CustomToast;
import app.archive.DeviceSecurityUtils;
import app.archive.FastClickUtils;
import app.archive.FeatureGate;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.archive.VerifyChecker;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 视频播放页
 **/

@RouterUri(path = "/profile_video")
public class VideoActivity extends AppCompatActivity {

    private ActivityVideoBinding binding;

    /**
     * Stays null when userInfo has no video url, and is set back to null after release in onPause
     * or onDestroy.
     */
    private AliPlayer player;
    /**
     * Only its emptiness is checked, to decide whether the page stays open; the video that plays
     * comes from userInfo.video.
     */
    private List<ProfileMedia> mediaList;//视频列表
    private UserInfo userInfo;
    private long targetUid;
    /**
     * Last state code from the player's state listener; it is 0 until the first callback arrives.
     */
    private int playerState;
    /**
     * Set in onPause when the player was playing, so onResume restarts only the playback the user
     * had running.
     */
    private boolean resumeAfterPause;
    private boolean isSelf;//是否是自己

    private PermissionRequester<ProfileActivity> pendingCall;
    /**
     * A single instance, so cancelPendingTap can remove exactly the Runnable that handleVideoTap
     * posted.
     */
    private final Runnable toggleTask = () -> togglePlayback();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent data = getIntent();
        // Falls back to the current user's uid, which makes isSelf true when no uid extra is
        // passed.
        targetUid = data.getLongExtra("uid", UserSession.getCurrentUid());
        mediaList = data.getParcelableArrayListExtra("video_list");
        // May be null; every method that uses userInfo checks for null before touching it.
        userInfo = LargeTransactionCache.getInstance().getFromIntent(data);

        isSelf = targetUid == UserSession.getCurrentUid();

        // Finishing before EventBus registration leaves nothing for onDestroy to unregister, since
        // it only unregisters when registered.
        if (mediaList == null || mediaList.isEmpty()) {
            finish();
            return;
        }

        ImmersionBar.with(this).statusBarColor(resources.R.color.black).statusBarDarkFont(false).init();

        // Registers so that FollowEvent updates reach onEvent; onDestroy undoes this.
        EventBusHelper.registerIfAbsent(this);

        binding.followText.setOnClickListener(view -> followUser());
        binding.likeIcon.setOnClickListener(view -> likeVideo());
        binding.chatText.setOnClickListener(this::onChatClick);
        binding.callText.setOnClickListener(this::onCallClick);

        initData();

    }


    @Override
    public void onDestroy() {
        // Releases the player when onPause did not already do so. Nulling it keeps later listener
        // or tap callbacks from using a released instance.
        super.onDestroy();
        EventBusHelper.unregisterIfRegistered(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. Events for other uids are
     * ignored, and isFollow is stored as 1 or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FollowEvent event) {
        if (userInfo != null && event.uid == userInfo.uid) {
            if (event.followed) {
                userInfo.isFollow = 1;
                binding.followText.setVisibility(View.GONE);
            } else {
                userInfo.isFollow = 0;
                binding.followText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured before pause() is called, so the value reflects whether playback was running at
        // this moment.
        resumeAfterPause = playerState == IPlayer.started;
        if (player != null) {
            player.pause();
        }
        // Here the player is released only when the activity is finishing. Otherwise it is kept for
        // onResume.
        if (isFinishing() && player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeAfterPause && player != null) {
            player.start();
        }
    }


    private void onChatClick(View view) {
        openChat();
    }

    private void openChat() {
        // Nothing happens on one's own profile or without user info; VerifyChecker then gates the
        // chat on verification.
        if (userInfo == null || isSelf) {
            return;
        }
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        // The service lookup and chat start are wrapped, so a failure is logged instead of ending
        // the page.
        try {
            ServiceController serviceController = Router.getService(ServiceController.class);
            if (serviceController != null) {
                serviceController.startChat(userInfo.uid, this);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private void followUser() {
        // The follow button is not changed here; it is hidden only in onEvent, once a FollowEvent
        // for this uid arrives.
        if (userInfo == null || userInfo.isFollowed()) {
            return;
        }
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository != null) {
            userRepository.follow(userInfo.uid);
        }
    }


    private void likeVideo() {
        if (userInfo == null) {
            return;
        }
        ProfileApi profileApi = ServiceCache.getInstance(ProfileApi.class);
        // Requests the opposite of the current liked state, so the same call both likes and
        // unlikes. The request runs on the io scheduler and the result is delivered on the main
        // thread.
        profileApi.likeVideo(userInfo.videoId, !userInfo.isVideoLiked())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<LikeVideoInfo>() {
                    @Override
                    public void onResponseSucceed(LikeVideoInfo itemData) {
                        super.onResponseSucceed(itemData);
                        // The response can arrive after the page has closed, so the views are left
                        // untouched in that case.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (userInfo == null || itemData == null) {
                            return;
                        }
                        // The server's values replace the local ones rather than toggling locally.
                        // A VideoLikeEvent then lets other subscribers pick up the new count and
                        // state.
                        userInfo.videoLiked = itemData.videoLiked;
                        userInfo.videoLikeNum = itemData.videoLikeNum;
                        EventBusHelper.post(new Events.VideoLikeEvent(userInfo.videoId, userInfo.videoLikeNum, userInfo.isVideoLiked()));
                        updateLikeViews();
                    }

                    @Override
                    public void onResponseFailed(int innerCode, String message) {
                        // Only non-empty messages are shown. The application context is used, so
                        // the toast does not depend on this activity still being alive.
                        if (!TextUtils.isEmpty(message)) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), message);
                        }
                    }
                });
    }


    private void onCallClick(View view) {
        startVideoCall();
    }

    private void startVideoCall() {
        if (PluginGate.isPluginAvailable(this)){
            return;
        }
        if (userInfo == null || isSelf) {
            return;
        }
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        // canCall checks the video price through FeatureGate; when the check fails, the recharge
        // page opens instead of the call.
        if (!canCall(userInfo.videoPrice, false, true)) {
            openRechargePage();
            return;
        }

        // Calling type 2 is passed to both the permission request, as the flag callingType == 2,
        // and the dispatch route.
        requestCall(2);
    }

    private void openRechargePage() {
        // Reads userInfo.uid, so callers must rule out a null userInfo first, as startVideoCall
        // does.
        DefaultUriRequest builder = new DefaultUriRequest(this, "/recharge");
        builder.putExtra("from", "video_call");
        builder.putExtra("sessionID", userInfo.uid);
        Router.startUri(builder);
    }

    private void updateLikeViews() {
        if (userInfo == null) {
            return;
        }
        binding.likeIcon.setImageResource(userInfo.isVideoLiked() ? resources.R.drawable.ic_video_liked : resources.R.drawable.ic_video_like);
        // Appending to an empty string turns the int count into text. Passing the int directly to
        // setText would be read as a string resource id.
        binding.tvLikeNum.setText(userInfo.videoLikeNum + "");
    }

    private boolean canCall(int needCoins, boolean isVoice, boolean isP2p) {
        // This page always asks with isVoice false and isP2p true; the second argument is passed
        // as a fixed false.
        return FeatureGate.isEnabled(needCoins, false, isVoice, isP2p);
    }

    private void initData() {
        // The header is bound before the player is built, so the name, follow button and likes
        // show even when there is no video.
        bindUserInfo();
        initPlayer();
    }

    private void requestCall(int callingType) {
        // A new requester is created for each attempt and held in a field while the permission
        // flow is pending.
        pendingCall = new PermissionRequester<>();
        pendingCall.requestCallPermissions(this, callingType == 2, result -> onCallDialogResult(callingType, result));
    }

    private void onCallDialogResult(int callingType, int which) {
        // The dialog result value is not read; any result delivered here opens the dispatch page
        // with the original calling type.
        openP2pDispatch(callingType);
    }

    private void openP2pDispatch(int callingType) {
        if (userInfo == null) {
            return;
        }
        // Verification is checked again because the permission flow can finish some time after
        // startVideoCall first checked it.
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        DefaultUriRequest builder = new DefaultUriRequest(this, "/p2p_dispatch");
        builder.putExtra("uid", targetUid);
        builder.putExtra("dispatch_to", 2);
        builder.putExtra("calling_type", callingType);
        builder.start();
    }

    private void initPlayer() {
        // Without a video url no player is created, player stays null, and the texture view keeps
        // its layout visibility.
        if (userInfo == null || TextUtils.isEmpty(userInfo.video)) {
            return;
        }
        player = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
        String traceId = DeviceSecurityUtils.getDeviceId();
        player.setTraceId(traceId);
        player.setOnErrorListener(errorInfo -> onPlayerError(errorInfo));
        player.setOnPreparedListener(VideoActivity::onPlayerPrepared);
        player.setOnCompletionListener(VideoActivity::onPlayerCompletion);
        player.setOnInfoListener(VideoActivity::onPlayerInfo);
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                Logger.info("AliPlayer", "onLoadingBegin");
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                Logger.info("AliPlayer", "onLoadingProgress percent:" + percent + ", netSpeed:" + netSpeed);
            }

            @Override
            public void onLoadingEnd() {
                Logger.info("AliPlayer", "onLoadingEnd");
            }
        });
        player.setOnStateChangedListener(state -> onPlayerStateChanged(state));
        // A Surface is created when the texture becomes available and released when it is
        // destroyed. Returning true tells TextureView to release the SurfaceTexture itself.
        binding.videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureAvailable");
                if (player != null) {
                    mSurface = new Surface(surfaceTexture);
                    player.setSurface(mSurface);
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
                    player.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            }
        });
        binding.videoTexture.setVisibility(View.VISIBLE);
        binding.videoTexture.setOnClickListener(this::onSurfaceClick);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // Auto play starts playback once preparation completes, and looping restarts it at the
        // end, so onPlayerCompletion only logs.
        player.setAutoPlay(true);
        player.setLoop(true);
        player.setMute(false);

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(userInfo.video);
        player.setDataSource(urlSource);
        // The surface may be attached before or after this call, depending on when
        // onSurfaceTextureAvailable fires.
        player.prepare();
    }

    private static void onPlayerCompletion() {
        Logger.info("AliPlayer", "onCompletion");
    }

    private void onPlayerError(ErrorInfo errorInfo) {
        ErrorCode errorCode = errorInfo.getCode();
        String msg = errorInfo.getMsg();
        Logger.info("AliPlayer", "onError code: " + errorCode + ", msg: " + msg);
        // Errors are only logged and stop playback; the user is not shown a message.
        if (player != null) {
            player.stop();
        }
    }

    private static void onPlayerPrepared() {
        Logger.info("AliPlayer", "onPrepared");
    }

    private static void onPlayerInfo(InfoBean infoBean) {
        InfoCode infoCode = infoBean.getCode();
        String extraMsg = infoBean.getExtraMsg();
        long extraValue = infoBean.getExtraValue();

        Logger.verbose("AliPlayer", "onInfo code:" + infoCode + ", value:" + extraValue + ", msg:" + extraMsg);
    }

    private void onPlayerStateChanged(int state) {
        // Stored for onPause and togglePlayback to read. The play icon is visible only while the
        // state is paused.
        playerState = state;
        Logger.info("AliPlayer", "onStateChanged state:" + state);
        try {
            binding.ivPlay.setVisibility(playerState == IPlayer.paused ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onSurfaceClick(View view) {
        handleVideoTap();
    }

    // A second tap within 400 ms likes the video; a single tap toggles playback after the delay
    private void handleVideoTap() {
        // The pending toggle is removed before liking, so a double tap likes the video without
        // also pausing or resuming it.
        if (FastClickUtils.isFastDoubleClick(400L)) {
            cancelPendingTap(toggleTask);
            likeVideo();
            return;
        }
        // Every single tap posts the same Runnable; a fast second tap removes it through
        // cancelPendingTap before it runs.
        BaseApplication.getApp().getExecutors().mainThread().postDelayed(toggleTask, 400L);
    }

    private void cancelPendingTap(Runnable task) {
        BaseApplication.getApp().getExecutors().mainThread().removeCallbacks(task);
    }

    private void togglePlayback() {
        try {
            // Any state other than paused or started, such as preparing or stopped, leaves the
            // player untouched. The try block also covers a player that was released after the
            // task was posted.
            if (playerState == IPlayer.paused) {
                player.start();

            } else if (playerState == IPlayer.started) {
                player.pause();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void bindUserInfo() {
        if (userInfo == null) {
            return;
        }
        // Age is appended to an empty string to become text. Online status is hidden on one's own
        // profile even when online is 1.
        FrescoImageLoader.forView(binding.ivAvatar).load(userInfo.getPortrait());
        binding.tvNick.setText(userInfo.getNick());
        binding.genderAgeBadge.setGenderAge(userInfo.gender == 1, userInfo.age + "");
        binding.tvOnline.setVisibility((userInfo.online == 1) && !isSelf ? View.VISIBLE : View.GONE);
        binding.verifyBadgeNamed.setVisibility(userInfo.namedVerify == 1 ? View.VISIBLE : View.GONE);
        // Follow is hidden for oneself or an already-followed user. Chat and call become INVISIBLE
        // rather than GONE, which keeps their layout space.
        binding.followText.setVisibility(isSelf || userInfo.isFollowed() ? View.GONE : View.VISIBLE);
        binding.chatText.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        binding.callText.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        updateLikeViews();
    }
}
