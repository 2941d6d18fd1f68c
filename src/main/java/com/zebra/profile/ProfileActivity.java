/*
 * Shows a profile page, either another user's or the signed-in user's, and runs its chat, call,
 * follow, accost, report and media actions. onCreate reads the target uid, wires the views through
 * bindViews and setupGallery, then asks ProfilePresenter to load the profile. The presenter
 * answers through onBusinessSuccess, which stores the UserProfile in the shared profile field and
 * fills the page sections from it; most later actions read that field and return early while it is
 * null. When a video exists it is the first gallery page, so page changes pause or resume the
 * player through setVideoPlaying. The @Subscribe handlers, registered in onCreate, keep follow,
 * heart score and video like state in step after the page is shown.
 */
package com.zebra.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.enums.PopupAnimation;
import app.archive.DeviceSecurityUtils;
import app.archive.FeatureGate;
import app.archive.FrescoImageLoader;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.archive.VerifyChecker;
import app.archive.WebUrls;
import app.base.BaseApplication;
import org.greenrobot.eventbus.Subscribe;
import app.channel.ChannelHelper;
import app.chat.Callback2;
import app.chat.ServiceController;
import app.chat.SubscriptionProvider;
import app.chat.UserRepository;
import app.recommend.ui.DebouncedClickListener;
import com.lxj.xpopup.XPopup;
import event.Events;
import router.handler.RouteHandler;
import heart.HeartScoreStore;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import observer.SimpleObserver;
import zebra.online.OnlineStatusManager;
import profile.AudioPlayListener;
import app.res.AppResources;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.RxUtils;
import app.toast.CustomToast;
import app.util.DisplayUtil;

import com.alivc.player.videolist.auivideofunctionlist.VideoListActivity;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.UploadImage;
import com.zebra.common.model.UserProfile;
import com.zebra.common.resource.CallButtonV3;
import com.zebra.common.resource.VerifyBadge;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.ConfigManager;
import com.zebra.profile.databinding.ActivityProfileBinding;
import com.zebra.profile.gallery.GalleryAdapter;
import com.zebra.profile.gallery.IndicatorAdapter;
import com.zebra.profile.model.ProfileMedia;
import com.zebra.profile.report.Report1Dialog;

import kotlin.Unit;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Implements the presenter's view callbacks, the click listener for the ids handled in onClick,
 * and the gallery's item clicks.
 */
@RouterUri(path = "/profile")
public class ProfileActivity extends AppCompatActivity implements ProfileContract.ProfileAccostView, View.OnClickListener, GalleryAdapter.GalleryItemClickListener {

    /**
     * Filled on first use by loadFreeMinutes. hideMembershipViews reads it later, so that order
     * inside onBusinessSuccess matters.
     */
    public UserRepository userService;
    public ActivityProfileBinding binding;
    public GalleryAdapter galleryAdapter;
    public IndicatorAdapter indicatorAdapter;
    public ViewPager2.OnPageChangeCallback pageCallback;
    public RecyclerView indicatorList;
    public ConstraintLayout rootLayout;
    public Group onlineGroup;
    public ViewPager2 galleryPager;
    public CheckedTextView checkView;
    public TextView nicknameView;
    public VerifyBadge verifyBadge;
    public TextView signatureView;
    public CallButtonV3 followButton;
    public CallButtonV3 callButton;
    public Flow userTagFlow;
    public Flow locationTagFlow;
    public Flow infoTagFlow;

    /**
     * Target user id from the launch intent. It falls back to the signed-in user's id, which makes
     * isSelf true.
     */
    public long uid;
    /**
     * Set in onCreate before bindViews, which reads it to show or hide the edit, call, accost,
     * message and follow controls.
     */
    public boolean isSelf;
    public ZbConfirmDialog confirmDialog;

    /**
     * Created after the views are bound; its callbacks land in the onBusiness methods of this
     * class.
     */
    public ProfilePresenter presenter;
    public PermissionRequester<ProfileActivity> callRequest;

    /**
     * Pending heart request from sendHeart. Its callback clears it, and onDestroy unsubscribes it
     * if it is still live.
     */
    public Subscription heartSubscription;
    //播放器
    public AliPlayer videoPlayer;
    public AudioPlayer audioPlayer;
    /**
     * True once the player has been told to start. It only flips when a player exists, and
     * onResume reads it to decide whether to restart.
     */
    public boolean videoPlaying = false;

    @Nullable
    public UserProfile profile;
    /**
     * Main-thread handler for the delayed greeting bubble and its auto-hide. onDestroy clears it
     * so neither runs after the page is gone.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the viewer and the shown user have the same gender. It blocks the moment list and
     * the gallery viewers.
     */
    public boolean restricted;

    /**
     * Callback from the report dialog. A true argument leads to unblockUser and false to blockUser
     * for the shown uid; the null return fills the Kotlin Unit return type.
     */
    private Unit onBlockResult(Boolean block) {
        if (block) {
            presenter.unblockUser(profile.getUid());
        } else {
            presenter.blockUser(profile.getUid());
        }
        return null;
    }

    /**
     * Turns system bar insets into margins: the top spacer moves below the status bar and the
     * bottom area sits above the navigation bar. The layout params are edited in place, and
     * returning CONSUMED stops the insets from reaching child views.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // 获取状态栏高度
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        marginLayoutParams.topMargin = statusBarInsets.top;

        // 获取导航栏高度
        Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.bottomArea.getLayoutParams();
        marginLayoutParams.bottomMargin = navigationBarInsets.bottom;

        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw under the system bars; the insets listener below adds the margins
        // that keep the top and bottom controls clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // 关键：先 inflate，再 setContentView
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            return applyWindowInsets(v, insets);
        });
        Intent intent = getIntent();
        // The uid extra may arrive as an int or a long. getIntExtra returns its -1 default when
        // the stored value is a long, so the code then reads getLongExtra: a long 123 gives -1
        // here and 123 on the second read. With no extra at all, the current uid is used.
        int tmpUid = intent.getIntExtra("uid", -1);
        uid = tmpUid != -1 ? tmpUid : intent.getLongExtra("uid", AesUtils.getCurrentUid());
        // Must be computed before bindViews, which reads isSelf.
        isSelf = uid == AesUtils.getCurrentUid();
        // 初始化绑定
        bindViews(binding);
        binding.reportIcon.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        // The presenter is created after the views are bound because its result callbacks write
        // into them.
        presenter = new ProfilePresenter(this);
        presenter.loadProfile(uid);
        // Registration enables the onEvent handlers further down; onDestroy undoes it.
        EventBusHelper.registerIfAbsent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending greeting show or hide callbacks so they never touch the views of a
        // destroyed page.
        handler.removeCallbacksAndMessages(null);
        // 解绑事件
        EventBusHelper.unregisterIfRegistered(this);
        // 解绑订阅者
        if (heartSubscription != null && !heartSubscription.isUnsubscribed()) {
            heartSubscription.unsubscribe();
        }
        // 解绑回调
        galleryPager.unregisterOnPageChangeCallback(pageCallback);
        // Stops voice playback, then releases the video player. releasePlayer leaves the field
        // null, so if onPause already released it while finishing, this call does nothing.
        stopAudio();
        releasePlayer();
    }


    /**
     * Stops and drops the voice player only while it is playing; an idle player is kept for reuse
     * by playVoice.
     */
    public final void stopAudio() {
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer = null;
            }
        }
    }

    @Override
    public void onBusinessSuccess(AccostResultBean result) {
        if (profile != null) {
            List<Long> uids = new ArrayList<>();
            uids.add(profile.uid);
            EventBusHelper.post(new Events.AccostListEvent(uids));
        }
        if (Router.getService(UserRepository.class).getCurrentUser().isWoman()) {
            if (profile != null) {
                profile.sayHello = 1;
            }
        }
        if (binding.wait5sTipGroup.getVisibility() == View.VISIBLE) {
            binding.wait5sTipGroup.setVisibility(View.GONE);
        }
        if (binding.accostSucGroup.getVisibility() == View.GONE) {
            binding.accostSucGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBusinessFailed(String errorMessage) {
    }

    @Override
    public void onBusinessSuccess(UserProfile profile) {
        if (isFinishing() || isDestroyed() || profile == null) return;
        this.profile = profile;
        // Caches the heart score by uid in the shared store.
        HeartScoreStore.INSTANCE.update(profile.uid, profile.heartScore);

        loadFreeMinutes();
        updateOnlineStatus(profile.online);
        nicknameView.setText(profile.nickName);
        verifyBadge.setGenderAge(profile.gender == 1, profile.age + "");
        // Same follow button styling as the FollowEvent handler, applied here from the loaded
        // state.
        if (profile.isFollowed()) {
            followButton.setIconVisible(false);
            followButton.setName("已关注");
            followButton.setNameColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
        } else {
            followButton.setIconVisible(true);
            followButton.setName("关注");
            followButton.setNameColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_222222));
        }
        binding.verifyGroup.setVisibility(profile.namedVerify == 1 ? View.VISIBLE : View.GONE);
        // The signature text is set even when empty, but its group is hidden in that case.
        boolean isShowSignature = true;
        if (TextUtils.isEmpty(profile.signature)) {
            isShowSignature = false;
        }
        signatureView.setText(profile.signature);
        binding.signatureGroup.setVisibility(isShowSignature ? View.VISIBLE : View.GONE);

        // Accost visibility is only reconsidered when isFirstSayHello is true; otherwise the
        // visibility set in bindViews stays.
        if (profile.isFirstSayHello()) {
            binding.profileAccost.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        }

        // The level icon is shown only for male profiles that have an icon URL. Failed or
        // cancelled loads leave the view visible but empty.
        if (profile.isMan() && !TextUtils.isEmpty(profile.levelIcon)) {
            binding.levelIcon.setVisibility(View.VISIBLE);
            FrescoImageLoader.getInstance().loadUrlBitmap(profile.levelIcon, new FrescoImageLoader.ImageCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        binding.levelIcon.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Tag building is wrapped so that a failure there does not stop the gallery and the rest
        // of the page from filling.
        try {
            refreshTags(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> imageUrls;
        List<String> thumUrls;
        // The owner sees all photos, with separate thumbnail URLs. Other viewers get the available
        // photos, and that one list feeds both the pages and the indicator strip.
        if (AesUtils.getCurrentUid() == profile.uid) {
            imageUrls = profile.getPhotos();
            thumUrls = profile.getThumPhotos();
        } else {
            imageUrls = profile.getAvailablePhotos();
            thumUrls = profile.getAvailablePhotos();
        }
        List<ProfileMedia> mediaList = new ArrayList<>();
        List<ProfileMedia> thumList = new ArrayList<>();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                mediaList.add(new ProfileMedia(url));
            }
        }

        if (thumUrls != null) {
            for (String url : thumUrls) {
                thumList.add(new ProfileMedia(url));
            }
        }
        // The video goes first in both lists when both its URLs exist and the channel check
        // passes: primary channel, or forceAlternateDomain off. Position 0 then means video, which
        // is why page changes call setVideoPlaying(position == 0). Example: photos A and B plus a
        // video give the pages [video, A, B].
        if (!TextUtils.isEmpty(profile.video) && !TextUtils.isEmpty(profile.videoThumb) && (ChannelHelper.INSTANCE.isPrimaryChannel() || (!ChannelHelper.INSTANCE.isPrimaryChannel() && !ConfigManager.forceAlternateDomain))) {
            mediaList.add(0, new ProfileMedia(true, profile.videoThumb, profile.video));//视频缩略图
            thumList.add(0, new ProfileMedia(true, profile.videoThumb, profile.video));
        }
        // Indicator positions are used directly as pager positions, so both lists are built in the
        // same order.
        galleryAdapter.refresh(mediaList);
        indicatorAdapter.refresh(thumList);

        try {
            boolean showProfileCallPrize = ConfigManager.getInstance().getConfig().showProfileCallPrize;
        } catch (Exception e) {
            Logger.logException(e);
        }

        // 展示违规弹框
        showForbiddenDialog(profile);

        // Same channel condition as the video entry above; the inline player and the voice intro
        // are only set up when it holds.
        if (ChannelHelper.INSTANCE.isPrimaryChannel() || (!ChannelHelper.INSTANCE.isPrimaryChannel() && !ConfigManager.forceAlternateDomain)) {
            initVideoPlayer();
            showVoiceIntro();
        }

        // 展示瞬间模块
        showMoments();

        // Must run after loadFreeMinutes, which fills the userService field that
        // hideMembershipViews reads.
        hideMembershipViews();

        // 5秒后展示提示
        if (Router.getService(UserRepository.class).getCurrentUser().isMan()) {
            // Only male viewers get the greeting bubble. It appears 5000 ms after the profile
            // loads, and showGreetingBubble hides it 5000 ms later.
            handler.postDelayed(() -> {
                showGreetingBubble();
            }, 5000L);
        }
    }

    /**
     * The group is visible only when isAwayCode accepts the status code from the profile.
     */
    public final void updateOnlineStatus(int online) {
        if (OnlineStatusManager.getInstance().isAwayCode(online)) {
            onlineGroup.setVisibility(View.VISIBLE);
        } else {
            onlineGroup.setVisibility(View.GONE);
        }
    }

    public final void updateFreeMinutes(int video, int voice) {
    }

    /**
     * Checks run in order. A female viewer with a target heart score below 1.0 gets the heart
     * dialog. A true PluginGate result ends the click, then the profile and verification checks
     * follow. If checkCallPrice returns false, recharge opens tagged video_call. Only when all
     * pass does the permission request for call type 2 start.
     */
    public final void onVideoCallClick() {
        UserRepository userRepository = Router.getService(UserRepository.class);
        boolean isWoman = userRepository != null
                && userRepository.getCurrentUser() != null
                && userRepository.getCurrentUser().isWoman();
        if (profile != null && profile.heartScore < 1.0 && isWoman) {
            showHeartNotEnoughDialog();
            return;
        }

        //视频 如果免费或者金额足够，无需充值
        if (PluginGate.isPluginAvailable(this)) return;
        if (profile == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;

        if (!checkCallPrice(profile.videoPrice, false, true)) {
            openRecharge("video_call");
            return;
        }

        showCallDialog(2);
    }

    /**
     * Same gate order as the video call, using voicePrice, the recharge tag voice_call and call
     * type 1.
     */
    public final void onVoiceCallClick() {
        UserRepository userRepository = Router.getService(UserRepository.class);
        boolean isWoman = userRepository.getCurrentUser() != null && userRepository.getCurrentUser().isWoman();
        if (profile != null && profile.heartScore < 1.0 && isWoman) {
            showHeartNotEnoughDialog();
            return;
        }

        if (PluginGate.isPluginAvailable(this)) return;
        if (profile == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;

        if (!checkCallPrice(profile.voicePrice, true, false)) {
            //余额不足
            openRecharge("voice_call");
            return;
        }

        showCallDialog(1);
    }

    /**
     * Builds the pager and the thumbnail strip and keeps them in step both ways: taps on the strip
     * move the pager, and page changes scroll and select the strip.
     */
    public final void setupGallery() {
        galleryPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side of the current one alive while swiping.
        galleryPager.setOffscreenPageLimit(3);
        galleryAdapter = new GalleryAdapter();
        galleryPager.setAdapter(galleryAdapter);
        galleryAdapter.setListener(this);
        indicatorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.setListener(new IndicatorAdapter.IndicatorSelectListener() {
            @Override
            public void onSelected(int pos, ProfileMedia media, boolean isVideo) {
                if (isVideo && media != null) {
                    onItemClick(media);
                } else {
                    galleryPager.setCurrentItem(pos);
                    setVideoPlaying(pos == 0);
                }
            }
        });
        indicatorList.setAdapter(indicatorAdapter);
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // When scrolling settles, the strip and the video state are synced again to the
                // final page. setVideoPlaying ignores the repeat when its state already matches.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    int currentItem = galleryPager.getCurrentItem();
                    indicatorList.scrollToPosition(currentItem);
                    indicatorAdapter.select(currentItem);
                    setVideoPlaying(currentItem == 0);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorList.scrollToPosition(position);
                indicatorAdapter.select(position);
                setVideoPlaying(position == 0);
            }
        };
        // The callback is kept in a field so onDestroy can unregister it.
        galleryPager.registerOnPageChangeCallback(pageCallback);
    }

    /**
     * Caches view references from the binding and attaches listeners. It reads isSelf, so onCreate
     * sets that first, and it runs setupGallery before any profile arrives.
     */
    public final void bindViews(ActivityProfileBinding binding) {
        binding.backButton.setOnClickListener(this);
        binding.reportIcon.setOnClickListener(this);
        onlineGroup = binding.onlineGroup;

        galleryPager = binding.gallery;
        indicatorList = binding.indicator;
        setupGallery();

        nicknameView = binding.nickName;
        checkView = binding.followButton;
        verifyBadge = binding.genderAgeBadge;
        signatureView = binding.signature;
        userTagFlow = binding.tagFlow;
        locationTagFlow = binding.locationFlow;
        infoTagFlow = binding.infoFlow;
        rootLayout = binding.profileContainer;

        // The edit button is visible and clickable only for the owner.
        View editView = binding.editButton;
        editView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        if (isSelf) {
            editView.setOnClickListener(this);
        }
        binding.callGroup.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        callButton = binding.messageButton;
        followButton = binding.followCallButton;

        callButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        // The level icon opens the web route with the rank page URL plus a current-time query and
        // the viewed uid as rid, e.g. rid=42. A JSONException while building the payload ends the
        // click with no navigation.
        binding.levelIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                JSONObject json = new JSONObject();
                try {
                    json.put("link", WebUrls.getMaleRankUrl() + "?timemills=" + TimeUtils.getNowMills() + "&rid=" + uid);
                    RouteHandler.INSTANCE.routeByUri(ProfileActivity.this, "web", json, 0L);
                } catch (JSONException e) {
                }
            }
        });

        // Female viewers open a private chat from the accost entry; others send an accost. onClick
        // applies the same rule for the matching id.
        binding.profileAccost.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                if (Router.getService(UserRepository.class).getCurrentUser().isWoman()) {
                    openChat();
                } else {
                    sendAccost();
                }
            }
        });

        // Tapping the success overlay background only dismisses it. The go text below opens chat
        // first and then dismisses.
        binding.accostSucBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                binding.accostSucGroup.setVisibility(View.GONE);
            }
        });

        binding.accostSucGoText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                openChat();
                binding.accostSucGroup.setVisibility(View.GONE);
            }
        });

        // 拦截遮罩层点击
        binding.wait5sBackgroundCover.setOnClickListener(new DebouncedClickListener() {
        });

        // The owner gets no accost, message or follow controls.
        binding.profileAccost.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.messageButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        followButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        // checkView is a different view from followButton and also routes its clicks through
        // onClick.
        checkView.setOnClickListener(this);

        // Female viewers lose the separate message button. The accost entry is relabelled 私聊 and
        // shows its icon, matching its chat action.
        if (Router.getService(UserRepository.class).getCurrentUser().isWoman()) {
            this.binding.messageButton.setVisibility(View.GONE);
            this.binding.accostText.setText("私聊");
            this.binding.accostIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows moment thumbnails in three slots, or four outside the primary channel, each with a
     * play marker when the item is a video. Slots are filled in order inside one try block, so an
     * exception from any slot is logged and the remaining slots are skipped.
     */
    public final void showMoments() {
        if (profile != null) {
            List<UploadImage> momentList = profile.momentList;
            if (momentList != null && !momentList.isEmpty()) {
                binding.momentContainer.setOnClickListener(view -> onMomentClick(view));
                binding.momentContainer.setVisibility(View.VISIBLE);
                try {
                    FrescoImageLoader.forView(binding.moment1)
                            .load(profile.momentList.get(0).getThum());
                    binding.moment1.setVisibility(View.VISIBLE);
                    binding.play1.setVisibility(profile.momentList.get(0).isVideo() ? View.VISIBLE : View.INVISIBLE);

                    FrescoImageLoader.forView(binding.moment2)
                            .load(profile.momentList.get(1).getThum());
                    binding.moment2.setVisibility(View.VISIBLE);
                    binding.play2.setVisibility(profile.momentList.get(1).isVideo() ? View.VISIBLE : View.INVISIBLE);

                    FrescoImageLoader.forView(binding.moment3)
                            .load(profile.momentList.get(2).getThum());
                    binding.moment3.setVisibility(View.VISIBLE);
                    binding.play3.setVisibility(profile.momentList.get(2).isVideo() ? View.VISIBLE : View.INVISIBLE);
                    if (!ChannelHelper.INSTANCE.isPrimaryChannel()) {
                        FrescoImageLoader.forView(binding.moment4)
                                .load(profile.momentList.get(3).getThum());
                        binding.moment4.setVisibility(View.VISIBLE);
                        binding.play4.setVisibility(profile.momentList.get(3).isVideo() ? View.VISIBLE : View.INVISIBLE);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
                return;
            }
        }
        // Reached when there is no profile or no moments.
        binding.momentContainer.setVisibility(View.GONE);
    }

    private void onMomentClick(View view) {
        openMomentList();
    }

    public final void clearAvatars() {
    }

    /**
     * Collects the viewed user's and the viewer's avatars alternately, starting with the viewed
     * user. A missing profile or any exception calls clearAvatars.
     */
    public final void loadAvatars() {
        try {
            if (profile == null) {
                clearAvatars();
                return;
            }
            List<String> avatars = new ArrayList<>();
            String opponentAvatar = profile.getAvatar();
            String selfAvatar = Router.getService(UserRepository.class)
                    .getCurrentUser().getAvatar();

            avatars.add(opponentAvatar);
            avatars.add(selfAvatar);
            avatars.add(opponentAvatar);
            avatars.add(selfAvatar);
            avatars.add(opponentAvatar);
            avatars.add(selfAvatar);
        } catch (Exception e) {
            clearAvatars();
            Logger.logException(e);
        }
    }

    /**
     * Asks for call permissions first; the boolean argument is true for a video call (type 2). The
     * option passed to the callback is not used, and dispatchCall always receives the original
     * call type.
     */
    public final void showCallDialog(int callingType) {
        //权限检查
        callRequest = new PermissionRequester<>();
        callRequest.requestCallPermissions(this, callingType == 2, which -> onCallTypeSelected(callingType, which));
    }

    private void onCallTypeSelected(int callingType, int which) {
        dispatchCall(callingType);
    }

    /**
     * Checks the profile and verification again, then routes to /p2p_dispatch with the target uid,
     * dispatch_to 2 and the call type (1 from the voice button, 2 from the video button).
     */
    public final void dispatchCall(int callingType) {
        if (profile == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        DefaultUriRequest builder = new DefaultUriRequest(this, "/p2p_dispatch");
        builder.putExtra("uid", profile.uid);
        builder.putExtra("dispatch_to", 2);
        builder.putExtra("calling_type", callingType);
        builder.start();
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == ProfileResources.IdResources.backBtn) {
            finish();
        } else if (viewId == ProfileResources.IdResources.profileReport) {
            showReportDialog();
        } else if (viewId == ProfileResources.IdResources.profileEdit) {
            openEditProfile();
        } else if (viewId == ProfileResources.IdResources.profileMsg) {
            openChat();
        } else if (viewId == ProfileResources.IdResources.profileAccost) {
            if (Router.getService(UserRepository.class).getCurrentUser().isWoman()) {
                openChat();
            } else {
                sendAccost();
            }
        } else if (viewId == ProfileResources.IdResources.profileFollow) {
            toggleFollow();
        } else if (viewId == ProfileResources.IdResources.profileFollowButton) {
            toggleFollow();
        }
    }

    public final void openEditProfile() {
        Router.startUri(this, "/edit_profile");
    }

    /**
     * Same null guard as openChat, which does the remaining checks.
     */
    public final void startChat() {
        if (profile == null) {
            return;
        }
        openChat();
    }

    /**
     * Needs a profile and passed verification, then hands the uid to the routed ServiceController.
     * A missing service skips the call, and exceptions are printed.
     */
    public final void openChat() {
        if (profile == null) {
            return;
        }
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        try {
            ServiceController serviceController = Router.getService(ServiceController.class);
            if (serviceController != null) {
                serviceController.startChat(profile.uid, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing while restricted; otherwise routes to /moment_list with the viewed uid as rid.
     */
    public final void openMomentList() {
        if (profile == null) {
            return;
        }
        if (restricted) {
            return;
        }
        DefaultUriRequest builder = new DefaultUriRequest(this, "/moment_list");
        builder.putExtra("rid", profile.uid);
        Router.startUri(builder);
    }


    /**
     * Only sends the follow or unfollow request. The button text and profile.isFollow change in
     * the FollowEvent handler, not here.
     */
    public final void toggleFollow() {
        if (profile == null) {
            return;
        }
        UserRepository repository = Router.getService(UserRepository.class);

        if (profile.isFollowed()) {
            if (repository != null) {
                repository.unfollow(profile.uid);
            }
        } else {
            if (repository != null) {
                repository.follow(profile.uid);
            }
        }
    }

    /**
     * The from tag names the call type whose price check failed; sessionID carries the viewed uid.
     */
    public final void openRecharge(String from) {
        DefaultUriRequest builder = new DefaultUriRequest(this, "/recharge");
        builder.putExtra("from", from);
        builder.putExtra("sessionID", uid);
        Router.startUri(builder);
    }


    /**
     * The dialog gets the current black state and uid; its black callback goes to onBlockResult.
     */
    public final void showReportDialog() {
        if (profile == null) return;
        Report1Dialog dialog = new Report1Dialog(this, profile.black(), profile.getUid());
        dialog.setBlackCallback(this::onBlockResult);
        new XPopup.Builder(this)
                .asCustom(dialog).show();
    }

    /**
     * Status 2 shows a non-cancelable dialog with only a confirm button, and confirming closes
     * this page. Errors while showing the dialog are logged.
     */
    public final void showForbiddenDialog(UserProfile userProfile) {
        try {
            if (userProfile.status == 2) {
                ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
                confirmDialog.setCloseButtonVisible(false)
                        .setCancelButtonVisible(false)
                        .setTitle("该用户因违规已被系统封禁")
                        .setMessageVisible(false)
                        .setConfirmButtonVisible(true)
                        .setConfirmButtonText("好的")
                        .setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                ProfileActivity.this.finish();
                            }
                        })
                        .setCancelable(false);
                confirmDialog.show(getSupportFragmentManager(), "forbidden_dialog");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fetches the user service once and passes the viewer's free video minutes and discount
     * minutes to updateFreeMinutes. Any failure, such as a missing service or user, is logged.
     */
    public final void loadFreeMinutes() {
        try {
            if (userService == null) {
                userService = Router.getService(UserRepository.class);
            }
            updateFreeMinutes(userService.getCurrentUser().videoFreeMinutes, userService.getCurrentUser().oneDiscountMinutes);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Skipped for the owner and when the viewer's and profile's genders differ. Same gender hides
     * the call group, follow button, bottom area and divider, and sets restricted. Example: viewer
     * gender 1 and profile gender 1 gives restricted. An exception here is logged and leaves the
     * views as they were.
     */
    public final void hideMembershipViews() {
        if (isSelf) {
            return;
        }
        try {
            // 异性浏览时不隐藏通话按钮
            if (profile != null && userService.getCurrentUser().gender != profile.gender) {
                return;
            }
            binding.callGroup.setVisibility(View.GONE);
            binding.followCallButton.setVisibility(View.GONE);
            binding.bottomArea.setVisibility(View.GONE);
            binding.split.setVisibility(View.GONE);
            restricted = true;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Rebuilds the tag chips on each profile load. Chips a Flow already references are first
     * removed from the root and its id list emptied, so a reload does not stack duplicates. The
     * primary channel fills only the user flow, from getTags1. Other channels fill the location,
     * user and info flows, hiding each flow and its icon when its list is empty.
     */
    public final void refreshTags(UserProfile profile) {

        if (ChannelHelper.INSTANCE.isPrimaryChannel()) {
            int referenceIds[] = userTagFlow.getReferencedIds();
            if (referenceIds != null && referenceIds.length > 0) {
                for (int i = 0; i < referenceIds.length; i++) {
                    rootLayout.removeView(rootLayout.findViewById(referenceIds[i]));
                }
                userTagFlow.setReferencedIds(new int[0]);
            }
            List<String> tags = profile.getTags1();
            // A null or empty list leaves the flow empty without changing its visibility.
            if (tags == null || tags.isEmpty()) {
                return;
            }
            for (int i = 0; i < tags.size(); i++) {
                userTagFlow.addView(addTagButton(rootLayout, tags.get(i)));
            }

        } else {
            int referenceIds[] = locationTagFlow.getReferencedIds();
            if (referenceIds != null && referenceIds.length > 0) {
                for (int i = 0; i < referenceIds.length; i++) {
                    rootLayout.removeView(rootLayout.findViewById(referenceIds[i]));
                }
                locationTagFlow.setReferencedIds(new int[0]);
            }

            referenceIds = userTagFlow.getReferencedIds();
            if (referenceIds != null && referenceIds.length > 0) {
                for (int i = 0; i < referenceIds.length; i++) {
                    rootLayout.removeView(rootLayout.findViewById(referenceIds[i]));
                }
                userTagFlow.setReferencedIds(new int[0]);
            }

            referenceIds = infoTagFlow.getReferencedIds();
            if (referenceIds != null && referenceIds.length > 0) {
                for (int i = 0; i < referenceIds.length; i++) {
                    rootLayout.removeView(rootLayout.findViewById(referenceIds[i]));
                }
                infoTagFlow.setReferencedIds(new int[0]);
            }

            List<String> userTags = profile.getLocationTags();
            locationTagFlow.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            binding.profileLocationIcon.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            if (!userTags.isEmpty()) {
                for (int i = 0; i < userTags.size(); i++) {
                    locationTagFlow.addView(addTagButton(rootLayout, userTags.get(i)));
                }
            }

            userTags = profile.getUserTags();
            userTagFlow.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            binding.profileUserIcon.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            if (!userTags.isEmpty()) {
                for (int i = 0; i < userTags.size(); i++) {
                    userTagFlow.addView(addTagButton(rootLayout, userTags.get(i)));
                }
            }

            userTags = profile.getInfoTags();
            infoTagFlow.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            binding.profileInfoIcon.setVisibility(userTags.isEmpty() ? View.GONE : View.VISIBLE);
            if (!userTags.isEmpty()) {
                for (int i = 0; i < userTags.size(); i++) {
                    infoTagFlow.addView(addTagButton(rootLayout, userTags.get(i)));
                }
            }
        }
    }

    /**
     * Inflates one tag chip with no parent. It gets a generated id because Flow tracks its members
     * by id, and it is added to the root before being returned for Flow.addView.
     */
    public final View addTagButton(ViewGroup base, String text) {
        SleTextButton tagView = (SleTextButton) LayoutInflater.from(this)
                .inflate(ProfileResources.LayoutResources.item_profile_tag, null);
        tagView.setText(text);
        tagView.setId(View.generateViewId());
        base.addView(tagView);
        return tagView;
    }

    /**
     * Builds a two-line cell, a grey caption over a darker value, gives it a generated id and adds
     * it to base before returning it.
     */
    public final View addInfoItem(ViewGroup base, String leftText, String rightText) {
        LinearLayout infoItem = new LinearLayout(base.getContext());
        infoItem.setOrientation(LinearLayout.VERTICAL);
        infoItem.setGravity(Gravity.CENTER_HORIZONTAL);

        // Three columns across the screen minus 50dp of margins, using integer division. Example:
        // 1080 px wide at density 3 gives (1080 - 150) / 3 = 310 px.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - DisplayUtil.dpToPxRounded(50.0F)) / 3;
        infoItem.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView leftTextView = new TextView(base.getContext());
        leftTextView.setTextSize(14);
        leftTextView.setTextColor(Color.parseColor("#999999"));
        leftTextView.setText(leftText);
        leftTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        infoItem.addView(leftTextView);

        TextView rightTextView = new TextView(base.getContext());
        rightTextView.setTextSize(16);
        rightTextView.setTextColor(Color.parseColor("#222222"));
        rightTextView.setText(rightText);
        rightTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        rightTextView.setPadding(0, DisplayUtil.dpToPxRounded(6.0F), 0, 0);
        infoItem.addView(rightTextView);
        int id = View.generateViewId();
        infoItem.setId(id);
        base.addView(infoItem);
        return infoItem;
    }

    /**
     * Builds a 28dp-high centred container holding one grey label, adds it to base and returns it.
     */
    public final View addLabelView(ViewGroup base, String text) {
        LinearLayout tagView = new LinearLayout(base.getContext());
        tagView.setOrientation(LinearLayout.VERTICAL);
        tagView.setGravity(Gravity.CENTER);
        tagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28.0F)));

        TextView textView = new TextView(base.getContext());
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        tagView.addView(textView);
        base.addView(tagView);
        return tagView;
    }


    /**
     * Shows the voice intro only when a voice URL exists and its length is positive. The label
     * reads like 12" for a length of 12, and tapping the background toggles playback.
     */
    public final void showVoiceIntro() {
        if (profile == null) return;
        if (TextUtils.isEmpty(profile.voice) || profile.voiceLength <= 0) {
            binding.audioGroup.setVisibility(View.GONE);
            return;
        }
        binding.audioGroup.setVisibility(View.VISIBLE);
        binding.audioStatusText.setText(profile.voiceLength > 0 ? profile.voiceLength + "\"" : "");
        binding.audioBackground.setOnClickListener(this::onVoicePlayClick);
    }

    private void onVoicePlayClick(View view) {
        playVoice();
    }

    /**
     * Toggles voice playback. The player is created once, with listeners that restore the play
     * icon on completion or error. If it is playing, it stops and shows the play icon. Otherwise
     * the source is set and playback started in the async observer's onNext, while the stop icon
     * is shown at once.
     */
    public final void playVoice() {
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.voice)) {
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayer(this);
                    audioPlayer.setOnPlayListener(new AudioPlayListener() {
                        @Override
                        public void onCompletion() {
                            binding.audioStatusIcon.setImageResource(AppResources.Drawable2.ic_audio_play);
                        }

                        @Override
                        public void onError(String errinfo) {
                            binding.audioStatusIcon.setImageResource(AppResources.Drawable2.ic_audio_play);
                        }
                    });
                }
                try {
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.stop();
                        binding.audioStatusIcon.setImageResource(AppResources.Drawable2.ic_audio_play);
                    } else {
                        if (!TextUtils.isEmpty(profile.voice)) {
                            RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                                @Override
                                public void onNext(Integer integer) {
                                    super.onNext(integer);
                                    audioPlayer.setDataSource(profile.voice);
                                    audioPlayer.start(AudioManager.STREAM_MUSIC);
                                }
                            });
                            binding.audioStatusIcon.setImageResource(AppResources.Drawable2.ic_audio_stop);
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    /**
     * Runs only when both a video URL and its thumbnail exist, matching the gallery's video entry.
     * It creates the player, attaches logging listeners, binds it to the TextureView surface and
     * prepares a muted, looping autoplay of the profile video.
     */
    public final void initVideoPlayer() {
        if (profile == null || TextUtils.isEmpty(profile.video)
                || TextUtils.isEmpty(profile.videoThumb)) {
            return;
        }

        videoPlayer = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
        videoPlayer.setTraceId(DeviceSecurityUtils.getDeviceId());

        videoPlayer.setOnErrorListener(error -> onPlayerError(error));
        videoPlayer.setOnPreparedListener(() -> onPlayerPrepared());
        videoPlayer.setOnCompletionListener(() -> onPlayerCompletion());
        videoPlayer.setOnInfoListener(info -> onPlayerInfo(info));
        videoPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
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
        videoPlayer.setOnStateChangedListener(newState -> onPlayerStateChanged(newState));

        //绑定TextureView
        binding.videoTexture.setSurfaceTextureListener(
                new TextureView.SurfaceTextureListener() {
                    // Surface wrapped around the texture, kept so it can be released when the
                    // texture goes away.
                    private Surface mSurface;

                    @Override
                    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                        Logger.info("AliPlayer", "onSurfaceTextureAvailable");
                        if (videoPlayer != null) {
                            mSurface = new Surface(surfaceTexture);
                            videoPlayer.setSurface(mSurface);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                        Logger.info("AliPlayer", "onSurfaceTextureSizeChanged");
                        if (videoPlayer != null) {
                            videoPlayer.surfaceChanged();
                        }
                    }

                    // Detaches the surface from the player before releasing it; returning true
                    // lets the TextureView release the SurfaceTexture itself.
                    @Override
                    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                        Logger.info("AliPlayer", "onSurfaceTextureDestroyed");
                        if (videoPlayer != null) {
                            videoPlayer.setSurface(null);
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

        videoPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        //自动播放
        videoPlayer.setAutoPlay(true);
        //循环播放
        videoPlayer.setLoop(true);
        //设置视频播放静音
        videoPlayer.setMute(true);
        //设置视频播放的url
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(profile.video);
        videoPlayer.setDataSource(urlSource);
        //准备播放
        videoPlayer.prepare();
        // videoPlaying starts false, so this call goes through: it starts the player and keeps the
        // texture visible.
        setVideoPlaying(true);
    }

    /**
     * Logging-only player listeners; they are static because they touch no page state.
     */
    public static void onPlayerInfo(InfoBean infoBean) {
        InfoCode code = infoBean.getCode();
        String msg = infoBean.getExtraMsg();
        long extra = infoBean.getExtraValue();
        Logger.verbose("AliPlayer", "onInfo code:" + code + ", value:" + extra + ", msg:" + msg);
    }

    public static void onPlayerStateChanged(int state) {
        Logger.info("AliPlayer", "onStateChanged state:" + state);
    }

    public static void onPlayerPrepared() {
        Logger.info("AliPlayer", "onPrepared");
    }

    public static void onPlayerCompletion() {
        Logger.info("AliPlayer", "onCompletion");
    }

    /**
     * Errors are logged and playback stopped; the player object stays until releasePlayer.
     */
    private void onPlayerError(ErrorInfo errorInfo) {
        ErrorCode error = errorInfo.getCode();
        String errmsg = errorInfo.getMsg();
        Logger.info("AliPlayer", "onError code: " + error + ", msg: " + errmsg);

        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    /**
     * Stops and releases the player once. Nulling the field makes later calls skip it, as do the
     * null checks in the surface listener.
     */
    public final void releasePlayer() {
        try {
            if (videoPlayer != null) {
                videoPlayer.stop();
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or pauses the inline video and shows the texture only while it plays. A call with the
     * current value returns at once, and nothing changes without a profile and a player, so the
     * flag stays false when there is no video. Example: paging from 0 to 1 pauses and hides;
     * paging back to 0 starts and shows.
     */
    public final void setVideoPlaying(boolean playing) {
        if (videoPlaying == playing) return;
        if (profile != null) {
            if (videoPlayer != null) {
                try {
                    if (playing) {
                        videoPlayer.start();
                    } else {
                        videoPlayer.pause();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
                videoPlaying = playing;
                binding.videoTexture.setVisibility(playing ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        if (isFinishing()) {
            releasePlayer();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlaying) {
            videoPlayer.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FollowEvent event) {
        if (profile != null && event.uid == profile.uid) {
            if (event.isFollow) {
                profile.isFollow = 1;
                followButton.setIconVisible(false);
                followButton.setName("已关注");
                followButton.setNameColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            } else {
                profile.isFollow = 0;
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "已取消关注").show();
                followButton.setIconVisible(true);
                followButton.setName("关注");
                followButton.setNameColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_222222));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.HeartScoreEvent event) {
        if (uid == event.user.getUid()) {
            if (profile != null) {
                profile.heartScore = event.user.getHeartScore();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FreeMinutesEvent event) {
        if (event == null) return;
        updateFreeMinutes(event.freeVideoMinutes, event.oneDiscountMinutes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.VideoLikeEvent event) {
        if (event != null) {
            if (profile != null && event.videoId == profile.videoId) {
                profile.videoLiked = event.videoLiked ? 1 : 0;
                profile.videoLikeNum = event.videoLikeNum;
            }
        }
    }

    /**
     * 查看视频或大图
     *
     * @param media 被点击的媒体
     */
    @Override
    public void onItemClick(ProfileMedia media) {
        // Restricted viewers cannot open videos or full-size images.
        if (restricted) return;
        if (media == null || profile == null) {
            return;
        }
        // For a video, the profile's video id, URL, like state and user go to VideoListActivity
        // through LargeTransactionCache.
        if (media.isVideo) {
            //用户查看视频
            Intent intent = new Intent(this, VideoListActivity.class);
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setId(profile.videoId);
            videoInfo.setUrl(profile.video);
            videoInfo.videoLiked = profile.videoLiked;
            videoInfo.videoLikeNum = profile.videoLikeNum;
            videoInfo.setUserInfo(profile);
            LargeTransactionCache.getInstance().putInIntent(videoInfo, intent);
            startActivity(intent);
        } else {
            // For an image, builds a photo-only list from the adapter data and finds the clicked
            // photo by content. A later duplicate wins, and no match leaves index 0. Example:
            // [video, A, B, C] with B clicked gives [A, B, C] and index 1.
            if (galleryAdapter == null || galleryAdapter.getData() == null) return;
            ArrayList<ProfileMedia> imagePhotoList = new ArrayList<>();
            int index = 0;
            for (ProfileMedia mediaInfo : galleryAdapter.getData()) {
                if (mediaInfo.isVideo) {
                    continue;
                }
                if (TextUtils.equals(mediaInfo.content, media.content)) {
                    index = imagePhotoList.size();
                }
                imagePhotoList.add(mediaInfo);
            }
            //查看大图
            Intent intent = new Intent(this, ProfileGalleryActivity.class);
            intent.putExtra("uid", profile.uid);
            intent.putExtra("photo_index", index);
            intent.putParcelableArrayListExtra("photo_list", imagePhotoList);
            LargeTransactionCache.getInstance().putInIntent(profile, intent);
            startActivity(intent);
        }
    }

    @Override
    public void onBlackChanged(boolean isBlack) {
        if (profile != null) {
            profile.setBlack(isBlack);
        }
        CustomToast toast = new CustomToast(BaseApplication.getInstance(),
                isBlack ? "拉黑成功" : "该用户已从黑名单移除", Gravity.TOP, 0,
                ScreenUtils.getScreenHeight() / 5 * 4);
        toast.show();
    }

    /**
     * Delegates to FeatureGate with the price and call kind; both callers treat false as needing a
     * recharge.
     */
    public final boolean checkCallPrice(int price, boolean isVoice, boolean isVideo) {
        return FeatureGate.isEnabled(price, false, isVoice, isVideo);
    }

    /**
     * Skipped when the accost success overlay is already showing. It fills the tip text, star
     * rating and portrait, and schedules hideGreeting 5000 ms later on the same handler, which
     * onDestroy clears.
     */
    private void showGreetingBubble() {
        if (binding.accostSucGroup.getVisibility() == View.GONE && profile != null) {
            binding.wait5sTipGroup.setVisibility(View.VISIBLE);
            binding.wait5sTip.setText(profile.visitTips);
            binding.wait5sRating.setRating(profile.star);
            FrescoImageLoader.forView(binding.wait5sAvatar)
                    .load(profile.getPortrait());
            handler.postDelayed(() -> {
                hideGreeting();
            }, 5000L);
        }
    }

    private void hideGreeting() {
        binding.wait5sTipGroup.setVisibility(View.GONE);
    }

    /**
     * After the profile and verification checks, the presenter sends the accost. Success comes
     * back through onBusinessSuccess(AccostResultBean) and failure through onBusinessFailed.
     */
    public final void sendAccost() {
        if (profile == null) {
            return;
        }
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) {
            return;
        }
        presenter.accostUser(profile.getUid());
    }

    /**
     * Sends a heart through the routed SubscriptionProvider, passing soft references to this page
     * and to the callback. On success the callback marks hasHeart, posts HeartSentEvent with the
     * uid, clears the stored subscription and shows a toast.
     */
    public final void sendHeart() {
        if (profile == null) {
            return;
        }
        SubscriptionProvider subscriptionProvider = Router.getService(SubscriptionProvider.class);
        if (subscriptionProvider != null) {
            heartSubscription = subscriptionProvider.heartClick(new SoftReference<>(this), profile.uid, new SoftReference<>(new Callback2<Void>() {
                @Override
                public void onCallback(Void nothing) {
                    if (profile != null) {
                        profile.hasHeart = 1;
                    }
                    EventBusHelper.post(new Events.HeartSentEvent(profile.uid, 1));
                    heartSubscription = null;
                    CustomToast.createShortToastFromText(BaseApplication.getInstance(), "心动成功，去聊天吧").show();
                }
            }));
        }
    }

    /**
     * Shown from the call buttons when a female viewer meets a target heart score below 1.0. The
     * message includes the configured minimum score, both buttons open chat, and outside taps do
     * not dismiss it. It attaches to the current top activity.
     */
    public final void showHeartNotEnoughDialog() {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        ZbConfirmDialogKt dialogKt = new ZbConfirmDialogKt(activity);
        dialogKt.setCancelButtonText("文字聊")
                .setConfirmButtonText("送礼物")
                .setMessage("心动值达到" + ConfigManager.getInstance().getMinHeartScore() + "才能解锁该功能，文字聊天和送礼物可以提高心动值哦~")
                .setCloseButtonVisible(false)
                .setTitleVisible(false)
                .setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        openChat();
                    }

                    @Override
                    public void onCancel() {
                        openChat();
                    }

                    @Override
                    public void onNoMoreCheck(boolean noMoreCheck) {

                    }

                    @Override
                    public void onClose() {

                    }
                });
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isRequestFocus(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialogKt).show();
    }
}
