/*
 * Runs the app's main screen: four tab fragments share one container and are switched by show and
 * hide, an accost menu floats over the home tab, and event bus events, notification intents and
 * LiveData updates open dialogs or change tabs. After the current user is fetched, startup moves
 * through a chain of calls: checkVersionUpgrade, checkStartupFlow, showSignInDialog, showSignInfo
 * or showHeartDialog, showTeenagerModeTip, then handleDiscountDialog. Each step hands on to the
 * next either directly or from a dialog callback. currentTab and currentFragment must change
 * together around showFragment, and the steps share per-uid preference keys and the
 * heart_internal_timer countdown.
 */
package com.valvatec.social;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.res.AppResources.Drawable2;
import app.archive.DeviceSecurityUtils;
import app.archive.FeatureGate;
import app.archive.LogUploader;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.archive.TabRefreshable;
import app.archive.UrlUtils;
import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.chat.ActionCallback;
import app.chat.Callback2;
import app.chat.ConfigChecker;
import app.chat.MessageApi;
import app.chat.ServiceController;
import app.chat.UserRepository;
import app.config3.AppResources;
import app.netty.CallingView;
import countdown.CountDownManager;
import countdown.CountDownTask;
import event.Events;
import app.log.Logger;
import app.media.AudioPlayer2;
import observer.SimpleObserver;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.RxUtils;
import app.support.SpUtils;
import app.toast.CustomToast;
import app.util.DeviceUtils;
import app.util.GsonHelper;

import com.solrodex.im.FloatMessageNotifier;
import com.solrodex.im.IMHomeFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.valvatec.social.dialog.dialog.SystemBanDialog;
import com.valvatec.social.discount.DiscountManager;
import com.valvatec.social.heart.HeartDialog2;
import com.valvatec.social.task.TaskCompletedDialog;
import com.valvatec.social.view.BackConfirmImDialog;
import com.valvatec.social.view.BackConfirmOnlineDialog;
import com.valvatec.social.view.CustomNavigationView;
import com.solsarel.ht_effect.BeautyUtil;
import com.zebra.account.ProfileFragment;
import com.zebra.account.ProfileSignBean;
import com.zebra.account.ProfileSignResultBean;
import com.zebra.account.sign.MainSignInDialogNew;
import com.zebra.account.teenager.TeenagerModeTipDialog;
import com.zebra.account.teenager.TeenagerModeTipYxDialog;
import com.zebra.common.accost.AccostMenuLayout;
import com.zebra.common.accost.ActivityBannerBean;
import com.zebra.common.base.VmVbActivity;
import com.zebra.common.model.ChatUpConfig;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.PushSamsungBean;
import com.zebra.common.model.SystemNoticeMsg;
import com.zebra.common.model.TaskCompletedMsg;
import com.zebra.common.model.UserInfo;
import com.zebra.common.model.UserProfile;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.home.HomeContract;
import com.zebra.home.HomeFragment;
import com.zebra.home.model.HeaderData;
import com.zebra.login.UserSession;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.social.main.databinding.ActivityMainBinding;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import location.manager.LocationManager2;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import router.handler.RouteHandler;

import com.sankuai.waimai.router.Router;

import com.sankuai.waimai.router.annotation.RouterUri;

import timber.log.Timber;

/**
 * 首页
 */
@RouterUri(path = "/main_activity")
public class MainActivity extends VmVbActivity<MainViewModel, ActivityMainBinding> implements HomeContract.ChatUpCallback, AccostMenuLayout.OnAccostMenuClickListener {
    public static final String TAG = "MainActivity";
    /**
     * Fragment shown last. showFragment hides it when another tab appears, so each select*Tab
     * method assigns it only after calling showFragment.
     */
    public Fragment currentFragment;
    /**
     * Tab fragments are looked up through Router in initView and any of them can stay null when a
     * lookup fails. Every tab method checks for null before adding or showing one.
     */
    public Fragment homeFragment;
    public Fragment momentFragment;
    /**
     * Bound from the layout in initView and null before that, which is why setNavVisible,
     * showActivityBanner and dispatchTouchEvent check it first.
     */
    public AccostMenuLayout accostMenu;
    public Fragment imHomeFragment;
    /**
     * Created by initImUnread. onDestroy unbinds the activity from imService only when this
     * listener was created.
     */
    public ServiceController.StatusListener imUnreadListener;
    public ServiceController imService;
    public Fragment profileFragment;
    /**
     * Delayed processIntent call scheduled by initView. It is kept so a later initView can cancel
     * the older one and onDestroy can cancel it if it has not run yet. The runnable clears this
     * field itself when it runs.
     */
    public Runnable pendingRunnable;
    /**
     * Created once by registerHeartTimer and reused, so each registration passes the same object
     * under heart_internal_timer and onDestroy can remove it by reference.
     */
    public CountDownTask.CountDownCallback heartTimerCallback;
    /**
     * Holds the sign-in popup only while it exists. The popup's dismiss callback and
     * updateSignResult reset it to null.
     */
    public MainSignInDialogNew signInDialog;
    /**
     * Tab index: 0 home, 1 moment, 2 IM, 3 profile, matching the switch in initView. The
     * navigation view's checkNav uses these values plus one.
     */
    public int currentTab = 0;
    /**
     * Set when the accost dialog opens with jump true, or when a man with enough balance gets it
     * automatically. checkAccostDailyLimit clears it.
     */
    public boolean quickAccostActive = false;
    /**
     * Records the jump argument of the last onDefaultClicked call.
     */
    public boolean heartDialogRequested = false;
    /**
     * Becomes true once showHeartDialog has started. checkAccostDailyLimit does nothing until
     * then, so balance events that arrive before the startup chain gets that far change nothing.
     */
    public boolean heartDialogHandling = false;
    public boolean startupFlagP = false;
    /**
     * Guards showTeenagerModeTip so the tip opens at most once per activity instance.
     * showTeenagerTip sets it.
     */
    public boolean teenagerTipShown = false;
    /**
     * Last banner list received from the view model. It never contains the local accost entry,
     * because updateActivityBanners appends that entry to a copy.
     */
    public List<ActivityBannerBean> activityBanners = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy. Both callbacks only log, except that a
     * disconnect also shows a toast through the application instance.
     */
    public NetworkUtils.NetworkStateListener networkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType type) {
            Logger.log(TAG, "networkStateListener -> onConnected " + type.name());
        }

        @Override
        public void onDisconnected() {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "网络断开连接，请检查网络");
            Logger.log(TAG, "networkStateListener -> onDisconnected ");
        }
    };

    @Override
    public void observeData() {
        // Each LiveData is observed with this activity as the lifecycle owner, so updates arrive
        // on the main thread and stop once the activity is destroyed.
        mViewModel.getSignLiveData().observe(this, this::showSignInfo);
        mViewModel.getSignResultLiveData().observe(this, this::updateSignResult);
        mViewModel.getBannerLiveData().observe(this, this::updateActivityBanners);
        mViewModel.getCustomMsgLiveData().observe(this, this::onCustomMsgData);
    }

    /**
     * A null list is ignored and the old banners stay in place. The list shown is either the
     * server list itself or a copy of it with one local accost entry added at the end.
     */
    private void updateActivityBanners(List<ActivityBannerBean> beanList) {
        if (beanList == null) return;
        activityBanners = beanList;
        List<ActivityBannerBean> tempList = new ArrayList<>(activityBanners);
        UserRepository userService = Router.getService(UserRepository.class);
        UserInfo userInfo = userService.getCurrentUser();
        // Men, and women when the config allows accost in the banner, get the extra entry. For
        // example, two server banners show as three for a man, and as two for a woman when that
        // config is off.
        if (userInfo != null && ((userInfo.isWoman() && ConfigManager.getInstance().isWomanShowAccostInBanner()) || userInfo.isMan())) {
            ActivityBannerBean bean = new ActivityBannerBean("", "", "", Drawable2.ic_activity_banner_accost, true);
            tempList.add(bean);
            accostMenu.setActivityBannerData(tempList);
        } else {
            accostMenu.setActivityBannerData(beanList);
        }

        // While quick accost is on, the banner switch is left alone. Otherwise the banner area
        // shows only if tempList has entries: an empty server list hides it for a woman without
        // the extra entry, but a man still sees the local entry.
        if (!accostMenu.isQuickAccostEnabled()) {
            accostMenu.setActivityBannerEnabled(tempList.size() != 0);
        }
    }

    /**
     * Opens the greeting setup prompt only when text, voice and image lists are all null or empty;
     * a single entry in any of them is enough to skip it. showAccostSetupDialog then applies its
     * own once-per-uid flag.
     */
    private void onCustomMsgData(CustomMsgData data) {
        if (data == null) return;
        if ((data.textList == null || data.textList.isEmpty()) &&
                (data.voiceList == null || data.voiceList.isEmpty()) && (data.imageList == null || data.imageList.isEmpty())) {
            showAccostSetupDialog();
        }
    }

    @Override
    public void initView(@NotNull Bundle savedInstanceState) {
        Logger.log(TAG, "当前使用版本：" + AppUtils.getAppVersionName() + ", code:" + AppUtils.getAppVersionCode() + "，厂商=" + app.util.DeviceUtils.getManufacturer() + ", 型号=" + app.util.DeviceUtils.getModel() + ", 系统版本=" + app.util.DeviceUtils.getSDKVersionName());

        // When no config is loaded yet, polling starts with a listener that does nothing. The
        // startup flow waits for the config separately in checkVersionUpgrade.
        SystemConfig config = ConfigManager.getInstance().getConfig();
        if (config == null) {
            ConfigManager.getInstance().startPolling(new SoftReference<>(new ConfigManager.ConfigListener() {
                @Override
                public void onConfigLoaded(SystemConfig config) {
                }
            }));
        }
        // Content draws behind the system bars, so applyWindowInsets pushes the navigation view
        // above the system navigation bar instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), this::applyWindowInsets);
        // The startup dialog chain begins only after the current user has been fetched. Without a
        // user service it begins at once.
        UserRepository userService = Router.getService(UserRepository.class);
        if (userService != null) {
            userService.fetchCurrentUser(this::onUserInfoLoaded);
        } else {
            checkVersionUpgrade();
        }

        // Each Router lookup has its own try block, so one failing lookup leaves only that tab
        // null while the others still load. The null checks keep instances this activity already
        // holds.
        try {
            if (homeFragment == null) {
                homeFragment = Router.getService(Fragment.class, "/home_fragment");
            }
            // Only a real HomeFragment forwards accost menu clicks to this activity; any other
            // fragment type from the router is used without that link.
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).setOnAccostMenuClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (momentFragment == null) {
                momentFragment = Router.getService(Fragment.class, "/moment_fragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (imHomeFragment == null) {
                imHomeFragment = Router.getService(Fragment.class, "/im_home");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The profile tab is built directly rather than looked up, so this field is never null
        // after this point.
        if (profileFragment == null) {
            profileFragment = new ProfileFragment();
        }

        // After a restore, the fragment manager may still hold fragments from before. They are
        // removed so restoreFragments can re-add the instances held in these fields instead.
        if (savedInstanceState != null) {
            if (!getSupportFragmentManager().getFragments().isEmpty()) {
                FragmentUtils.removeAll(getSupportFragmentManager());
            }
            Logger.log(TAG, "initView: restore currentTab = " + currentTab);
        }
        // The saved current_nav value is not read back; the home tab is chosen on every start,
        // restored or not.
        currentTab = 0;

        // All tab fragments are re-added hidden, so the switch below only has to reveal one of
        // them.
        restoreFragments();
        accostMenu = mBinding.accostMenu;
        accostMenu.setOnAccostMenuClickListener(this);
        // Quick accost starts off. showHeartDialog, the heart timer and checkAccostDailyLimit turn
        // it on or off later, depending on user type, balance and config.
        accostMenu.setQuickAccostEnable(false);
        if (UserSession.getUserInfo() != null) {
            mBinding.navigationView.setNavProfileHeader(userService.getCurrentUser().getPortrait());
        }
        // Taps on the bar pass false, so the bar keeps its own checked state. Home passes true,
        // which also re-checks its button and posts HomeTabShownEvent on every tap.
        mBinding.navigationView.setOnNavigationClickListener(new CustomNavigationView.OnNavigationClickListener() {
            @Override
            public void onHomeSelected() {
                selectHomeTab(true);
            }

            @Override
            public void onMomentSelected() {
                selectMomentTab(false);
            }

            @Override
            public void onImSelected() {
                selectImTab(false);
            }

            @Override
            public void onProfileSelected() {
                selectProfileTab(false);
            }
        });
        initImUnread();

        if (currentTab == 0) {
            setNavVisible(!ConfigManager.forceAlternateDomain || ChannelHelper.INSTANCE.isLingyuChannel());
        }
        // Only one delayed intent check is queued: an older pending one is cancelled first.
        if (pendingRunnable != null) {
            removeTask(pendingRunnable);
        }
        // The launch intent's notification extras are handled one second later on the app's
        // main-thread executor instead of inside initView. onNewIntent handles later intents at
        // once.
        postDelayedTask(pendingRunnable = new Runnable() {
            @Override
            public void run() {
                pendingRunnable = null;
                processIntent(getIntent());
            }
        }, 1000);
        // With currentTab reset to 0 above, this takes the home branch and shows the home fragment
        // with the accost menu.
        switch (currentTab) {
            case 0:
                showHomeTab();
                break;
            case 1:
                showMomentTab();
                break;
            case 2:
                showImTab();
                break;
            case 3:
                showProfileTab();
                break;
        }
        // Helpers started once the UI exists: discount lifecycle callbacks, beauty effects, a
        // reset of the floating message notifier, the network listener and location updates.
        // onDestroy stops the location updates and unregisters the listener.
        DiscountManager.instance.registerLifecycleCallbacks();
        BeautyUtil.INSTANCE.initBeauty(BaseApplication.getInstance(), null);
        FloatMessageNotifier.getInstance().reset();
        NetworkUtils.registerNetworkStatusChangedListener(networkStateListener);
        LocationManager2.INSTANCE.startLocationListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is re-posted as an ActivityResultEvent, so any event bus subscriber can
        // react, in addition to the default dispatch done by super.
        super.onActivityResult(requestCode, resultCode, data);
        EventBusHelper.post(new Events.ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to home. On home, a dialog about an unread conversation
        // takes priority, then the online-users dialog. super.onBackPressed is never called, so
        // back alone does not finish this activity.
        if (currentTab != 0) {
            showHomeTab();
        } else {
            if (tryShowUnreadImDialog()) return;
            showBackConfirmOnline();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what initView and the heart timer registered. removeTask accepts null, so a
        // pending intent task that already ran and cleared itself does no harm here.
        super.onDestroy();
        LocationManager2.INSTANCE.stopLocationListener();
        CountDownManager.getInstance().removeCallback("heart_internal_timer", heartTimerCallback);
        removeTask(pendingRunnable);
        // release runs whenever the service was found. The unbind runs only when initImUnread got
        // as far as creating the listener.
        if (imService != null) {
            imService.release();
            if (imUnreadListener != null) {
                imService.unbindActivity(this);
            }
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStateListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostReplyEvent event) {
        UserRepository userService = Router.getService(UserRepository.class);
        if (userService == null) {
            return;
        }
        UserInfo userInfo = userService.getCurrentUser();
        if (userInfo != null && !userInfo.isMan()) {
            int playTimes = SpUtils.getDefault().getInt("reply_accost_msg_play_time_" + AesUtils.getCurrentUid(), 10);
            if (playTimes <= 0) {
                return;
            }
            AudioPlayer2.playLooped(this, AppResources.Raw.reply_coin, false);
            playTimes--;
            SpUtils.getDefault().putInt("reply_accost_msg_play_time_" + AesUtils.getCurrentUid(), playTimes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.LogoutEvent event) {
        //退出登录
        Router.startUri(this, "/login");
        CallingView.INSTANCE.disconnect();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UserInfoUpdateEvent event) {
        // Reacts only to updates of the signed-in user, whose uid equals getCurrentUid().
        if (event != null && event.user != null && event.user.uid == AesUtils.getCurrentUid()) {
            updateProfileRedDot(event.user);
            mBinding.navigationView.setNavProfileHeader(event.user.getPortrait());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.HeartValueLimitEvent event) {
        // Only positive uids are handled. The dialog opens 500 ms later, on whatever activity is
        // on top at that moment.
        if (event != null && event.uid > 0) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showGiftOrChatDialog(event.uid);
                }
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.MatchJoinFailedEvent event) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showMatchConfirmDialog();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.MatchTipEvent event) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showMatchDialog(event.message);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.VideoMatchEvent event) {
        // Type 2 is the same value onVideoClicked uses. The checks can still stop the request or
        // open recharge instead.
        requestMatchingWithChecks(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostTimesEvent event) {
        // Fires once per uid: at 10 or more accosts, and only while the setup prompt flag is still
        // false. showAccostSetupDialog sets that flag when it opens.
        if (event.times >= 10 && !SpUtils.getDefault().getBoolean("main_accost_10_time_dialog_show_" + AesUtils.getCurrentUid(), false)) {
            mViewModel.loadCustomMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RechargeDiscountEvent event) {
        DiscountManager.instance.checkRechargeDiscount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.TaskCompletedEvent event) {
        showTaskCompleted(event.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SystemNoticeEvent event) {
        showSystemNotice(event.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.ToastEvent event) {
        showSystemBanDialog(event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.BalanceEvent event) {
        // The limit check waits 2 s on the main handler. The lambda captures the event, so its
        // balance is read at that later time.
        ThreadUtils.getMainHandler().postDelayed(() -> checkAccostDailyLimit(event), 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FeedbackEvent event) {
        // The variable named portrait holds the user's nick here. When no user is found it stays
        // null, and the concatenation below prints it as the text null.
        String portrait = null;
        UserRepository userService = Router.getService(UserRepository.class);
        UserInfo userInfo = userService.getCurrentUser();
        if (userInfo != null) {
            portrait = userInfo.getNick();
        }
        String uid = String.valueOf(AesUtils.getCurrentUid());
        // otherParams carries a JSON object whose nickName is the nick and uid joined by an
        // underscore. JSONObject.quote wraps it in quotes and escapes it; for example nick abc and
        // uid 42 become "abc_42".
        Pair urlPair = Pair.create("otherParams", String.format("{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":%s}", JSONObject.quote(portrait + "_" + uid)));
        Pair cacheUid = Pair.create("clientId", uid);
        String url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company.example/&language=ZHCN";
        // The parameters are appended to the base link, and the page opens over the top activity,
        // which may not be this one.
        url = UrlUtils.appendParams(url, urlPair, Pair.create("urlTitle", "APP-意见反馈"), cacheUid);
        UrlUtils.openWebView(ActivityUtils.getTopActivity(), url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SwitchTabEvent event) {
        // Keys home, posts, im and mine map to tabs 0 to 3; a null event, an empty key or an
        // unknown key is ignored. These calls pass true, so the navigation button is re-checked,
        // unlike taps on the bar.
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.tab)) {
            return;
        }
        switch (event.tab) {
            case "home":
                showHomeTab();
                break;
            case "posts":
                showMomentTab();
                break;
            case "im":
                showImTab();
                break;
            case "mine":
                showProfileTab();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.OpenAccostEvent event) {
        // Opens the accost dialog after 500 ms with jump true, which also marks quick accost as
        // active.
        ThreadUtils.runOnUiThreadDelayed(() -> openAccostDialog(), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UploadLogEvent event) {
        // Any exception during setup is caught and printed. Upload success and failure are only
        // logged, and progress is ignored.
        try {
            String userId = "" + AesUtils.getCurrentUid();
            LogUploader.getInstance().uploadLog(userId, new LogUploader.LogUploadListener() {
                @Override
                public void onSuccess(String url, String attachment) {
                    Logger.log("action_upload_log", "日志上传成功");
                }

                @Override
                public void onProgress(Long uploaded, Long total) {
                }

                @Override
                public void onFailure(Exception e) {
                    Logger.log("action_upload_log", "日志上传失败");
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.DiscountDialogEvent event) {
        ThreadUtils.runOnUiThread(() -> showDiscountDialog());
    }

    /**
     * Static, so it can be called from any screen. It targets the top activity, does nothing when
     * there is none or when it is the p2p dispatch screen, and casts every other activity to
     * FragmentActivity.
     */
    public static void showDiscountDialog() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {
            return;
        }
        if (currentActivity instanceof ZbP2pDispatchActivity) {
            return;
        }
        DiscountManager.instance.showFreeDiscountDialog((FragmentActivity) currentActivity);
    }

    private void openAccostDialog() {
        onDefaultClicked(true);
    }

    /**
     * Empties the fragment manager and re-adds each non-null tab fragment to the same container
     * with the hide flag set. All start hidden, and the select*Tab methods reveal one at a time
     * with show and hide instead of replacing fragments.
     */
    public final void restoreFragments() {
        FragmentUtils.removeAll(getSupportFragmentManager());
        if (homeFragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), homeFragment, AppResources.IdRes.mainContainer, true);
        }
        if (momentFragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), momentFragment, AppResources.IdRes.mainContainer, true);
        }
        if (imHomeFragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), imHomeFragment, AppResources.IdRes.mainContainer, true);
        }
        if (profileFragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), profileFragment, AppResources.IdRes.mainContainer, true);
        }
    }

    public final void showHomeTab() {
        selectHomeTab(true);
    }

    /**
     * Order matters: the tab state is updated, the fragment is re-added if needed, and it is shown
     * against the old currentFragment before that field changes. Assigning currentFragment first
     * would make showFragment show and hide the same fragment.
     */
    public final void selectHomeTab(boolean updateNavBtn) {
        Logger.log(TAG, "bottomNav showHome: updateNavBtn=" + updateNavBtn);
        currentTab = 0;
        FloatMessageNotifier.getInstance().mainTabState = 0;
        // A fragment that is not added or is detached is added again under a string tag before
        // showing. Otherwise showFragment would act on a fragment the manager does not hold.
        if (homeFragment != null && (!homeFragment.isAdded() || homeFragment.isDetached())) {
            FragmentUtils.add(getSupportFragmentManager(), homeFragment, AppResources.IdRes.mainContainer, "HomeFragment");
        }
        showFragment(homeFragment);
        // Only the home tab shows the accost menu; every other tab hides it and collapses it if it
        // is expanded.
        setNavVisible(true);
        currentFragment = homeFragment;
        // Navigation buttons are numbered from 1: home 1, moment 2, IM 3, profile 4, which is one
        // more than currentTab.
        if (updateNavBtn) {
            mBinding.navigationView.checkNav(1);
            EventBusHelper.post(new Events.HomeTabShownEvent());
        }
        refreshTab(homeFragment);
    }

    public final void showImTab() {
        selectImTab(true);
    }

    /**
     * Same steps as selectHomeTab for tab 2. It hides the accost menu and posts no event.
     */
    public final void selectImTab(boolean updateNavBtn) {
        Logger.log(TAG, "bottomNav showImHome: updateNavBtn=" + updateNavBtn);
        currentTab = 2;
        FloatMessageNotifier.getInstance().mainTabState = 2;
        if (imHomeFragment != null && (!imHomeFragment.isAdded() || imHomeFragment.isDetached())) {
            FragmentUtils.add(getSupportFragmentManager(), imHomeFragment, AppResources.IdRes.mainContainer, "ImHomeFragment");
        }
        showFragment(imHomeFragment);
        setNavVisible(false);
        currentFragment = imHomeFragment;
        if (updateNavBtn) {
            mBinding.navigationView.checkNav(3);
        }
        refreshTab(imHomeFragment);
    }

    public final void showMomentTab() {
        selectMomentTab(true);
    }

    public final void selectMomentTab(boolean updateNavBtn) {
        Logger.log(TAG, "bottomNav showMoment: updateNavBtn=" + updateNavBtn);
        currentTab = 1;
        FloatMessageNotifier.getInstance().mainTabState = 1;
        if (momentFragment != null && (!momentFragment.isAdded() || momentFragment.isDetached())) {
            FragmentUtils.add(getSupportFragmentManager(), momentFragment, AppResources.IdRes.mainContainer, "MomentFragment");
        }
        showFragment(momentFragment);
        setNavVisible(false);
        currentFragment = momentFragment;
        if (updateNavBtn) {
            mBinding.navigationView.checkNav(2);
        }
        refreshTab(momentFragment);
    }

    public final void showProfileTab() {
        selectProfileTab(true);
    }

    public final void selectProfileTab(boolean updateNavBtn) {
        Logger.log(TAG, "bottomNav showProfile: updateNavBtn=" + updateNavBtn);
        currentTab = 3;
        FloatMessageNotifier.getInstance().mainTabState = 3;
        setNavVisible(false);
        if (profileFragment != null && (!profileFragment.isAdded() || profileFragment.isDetached())) {
            FragmentUtils.add(getSupportFragmentManager(), profileFragment, AppResources.IdRes.mainContainer, "ProfileFragment");
        }
        showFragment(profileFragment);
        currentFragment = profileFragment;
        if (updateNavBtn) {
            mBinding.navigationView.checkNav(4);
        }
        refreshTab(profileFragment);
    }

    /**
     * Returns the fragment it showed, or null when the target is null or already visible; in that
     * case nothing changes and an error line is logged. With a current fragment, the target is
     * shown and the old one hidden in one step; with none, only the target is shown.
     */
    public final Fragment showFragment(Fragment target) {
        if (target != null && !target.isVisible()) {
            if (currentFragment != null) {
                FragmentUtils.showHide(target, currentFragment);
            } else {
                FragmentUtils.show(target);
            }
            return target;
        } else {
            Timber.e("%s is null or visible", target == null ? "Fragment" : target.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Type 1 is voice and 2 is video. When an ActionCallback service exists, the type goes to it;
     * only without one does this activity run the match checks itself. Nothing happens when
     * checkVerified returns false.
     */
    @Override
    public void onVoiceClicked() {
        boolean checkResult = VerifyChecker.checkVerified(getSupportFragmentManager());
        Timber.e("verify check %s", checkResult);
        if (checkResult) {
            ActionCallback actionCallback = Router.getService(ActionCallback.class);
            if (actionCallback != null) {
                actionCallback.onStateChanged(1);
            } else {
                requestMatchingWithChecks(1);
            }
        }
    }

    @Override
    public void onVideoClicked() {
        boolean checkResult = VerifyChecker.checkVerified(getSupportFragmentManager());
        Timber.e("verify check %s", checkResult);
        if (checkResult) {
            ActionCallback actionCallback = Router.getService(ActionCallback.class);
            if (actionCallback != null) {
                actionCallback.onStateChanged(2);
            } else {
                requestMatchingWithChecks(2);
            }
        }
    }

    /**
     * Opens the heart accost dialog. With no current user it skips straight to the teenager tip,
     * and an unverified woman is sent to the verify center and then the tip. Either way the
     * startup chain keeps moving.
     */
    @Override
    public void onDefaultClicked(boolean jump) {
        heartDialogRequested = jump;
        UserRepository userService = Router.getService(UserRepository.class);
        UserInfo userInfo = userService.getCurrentUser();
        if (userInfo == null) {
            showTeenagerModeTip();
            return;
        }
        if (userInfo.isWoman() && !userInfo.isFullVerify()) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请先完成认证");
            Router.startUri(this, "/verify_center");
            showTeenagerModeTip();
            return;
        }

        // Only a user-initiated open, with jump true, marks quick accost active; automatic opens
        // from showHeartDialog pass false.
        if (jump) {
            quickAccostActive = true;
        }
        // For women this per-uid flag makes later showHeartDialog calls go to the tip instead of
        // opening the dialog automatically again.
        if (userInfo.isWoman()) {
            SpUtils.getDefault().putBoolean("accost_today_auto_show_" + AesUtils.getCurrentUid(), true);
        }
        HeartDialog2 dialog = new HeartDialog2();
        // The success and dismiss callbacks both lead to showTeenagerModeTip, continuing the
        // startup chain. Success also re-attaches the heart timer callback, turns quick accost off
        // and enables the banner area.
        dialog.setHeartListener(new HeartDialog2.HeartListener() {
            @Override
            public void onSuccess() {
                registerHeartTimer();
                accostMenu.setQuickAccostEnable(false);
                showActivityBanner();
                showTeenagerModeTip();
            }

            @Override
            public void dismiss() {
                showTeenagerModeTip();
            }

            @Override
            public void onTimerStarted() {
                registerHeartTimer();
            }

            @Override
            public void onReset() {

            }
        });
        dialog.showHeartDialog(this, getSupportFragmentManager());
    }

    /**
     * Opened on the top activity and cannot be closed by an outside touch or by back; the dialog's
     * own controls have to close it.
     */
    public final void showSystemBanDialog(String content) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        SystemBanDialog dialog = new SystemBanDialog(currentActivity, content);
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(dialog).show();
    }

    @Override
    public void onBannerClicked(ActivityBannerBean bean) {
        if (bean.isAccost()) {
            onDefaultClicked(true);
        } else {
            try {
                RouteHandler.INSTANCE.routeByUri(this, bean.getMroute(), new JSONObject(bean.getExtra()), 0L);
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Stops without feedback when the user is not verified or when PluginGate reports the plugin
     * available.
     */
    public final void requestMatchingWithChecks(int type) {
        if (!VerifyChecker.isVerified()) return;
        if (PluginGate.isPluginAvailable(this)) return;

        // FeatureGate gets separate flags for voice (type 1) and video (type 2). When it refuses,
        // the recharge page opens instead of matching.
        if (!FeatureGate.isEnabled(1, false, type == 1, type == 2)) {
            openRecharge();
            return;
        }
        requestMatching(type);
    }

    /**
     * A video match, or any woman, requests permissions with isWomen true; a man's voice match
     * requests them with false. dispatchMatching runs from the permission callback.
     */
    public final void requestMatching(int type) {
        UserRepository userService = Router.getService(UserRepository.class);
        PermissionRequester permissionUtil = new PermissionRequester<>();
        boolean isWomen = type == 2 || (userService != null && userService.getCurrentUser() != null && userService.getCurrentUser().isWoman());
        permissionUtil.requestCallPermissions(this, isWomen, state -> dispatchMatching(userService, type, state));
    }

    /**
     * Women go to the prepare-matching screen. Everyone else, including the case where no user is
     * known, goes to the dispatch screen. Both get the match type and dispatch_to 1.
     */
    private void dispatchMatching(UserRepository userService, int type, int state) {
        DefaultUriRequest targetRoute;
        if (userService != null && userService.getCurrentUser() != null && userService.getCurrentUser().isWoman()) {
            targetRoute = new DefaultUriRequest(this, "/p2p_prepare_matching");
        } else {
            targetRoute = new DefaultUriRequest(this, "/p2p_dispatch");
        }
        targetRoute.putExtra("matching_type", type);
        targetRoute.putExtra("dispatch_to", 1);
        targetRoute.start();
    }

    public final void openRecharge() {
        Router.startUri(this, "/recharge");
    }

    /**
     * Skipped when the alternate domain is forced outside the Lingyu channel. Banners are loaded
     * only when the area switches from disabled to enabled; while it stays enabled, later calls do
     * not reload.
     */
    public final void showActivityBanner() {
        Logger.log(TAG, "handle -> activity banner");
        if (ConfigManager.forceAlternateDomain && !ChannelHelper.INSTANCE.isLingyuChannel()) {
            return;
        }
        if (accostMenu != null && !accostMenu.isActivityBannerEnabled()) {
            accostMenu.setActivityBannerEnabled(true);
            mViewModel.loadBanners();
        }
    }

    /**
     * Startup step after sign-in that decides whether to open the accost dialog automatically.
     * heartDialogHandling is set before the developer-mode exit, and that exit ends the chain with
     * no tip or discount step.
     */
    public final void showHeartDialog() {
        Logger.log(TAG, "handle -> heartDialog");
        heartDialogHandling = true;
        if (DeviceSecurityUtils.isDeveloperModeEnabled()) {
            return;
        }
        // With a forced alternate domain outside Lingyu, no accost is offered: the chain goes
        // straight to banners and the tip.
        if (ConfigManager.forceAlternateDomain && !ChannelHelper.INSTANCE.isLingyuChannel()) {
            showActivityBanner();
            showTeenagerModeTip();
            return;
        }
        UserRepository userService = Router.getService(UserRepository.class);
        UserInfo userInfo = userService.getCurrentUser();
        if (userInfo == null) {
            showActivityBanner();
            showTeenagerModeTip();
            return;
        }
        boolean today_auto_show = SpUtils.getDefault().getBoolean("accost_today_auto_show_" + AesUtils.getCurrentUid(), false);
        String nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // A man is offered the dialog automatically, with quick accost on, only when his balance
        // is above 5 and the per-uid auto-show flag is false. A balance of exactly 5 takes the
        // else branch.
        if (userInfo.isMan()) {
            if (userInfo.balance > 5 && !today_auto_show) {
                quickAccostActive = true;
                accostMenu.setQuickAccostEnable(true);
                onDefaultClicked(false);
            } else {
                accostMenu.setQuickAccostEnable(false);
                showActivityBanner();
                showTeenagerModeTip();
            }
        } else if (ConfigManager.getInstance().isWomanShowAccostInHome()) {
            if (!userInfo.isFullVerify()) {
                // 未认证女用户显示搭讪
                accostMenu.setQuickAccostEnable(true);
                showTeenagerModeTip();
                return;
            }
            // chatUpInterval is in seconds and converted to ms. The interval counts as over when
            // no start is stored or enough time has passed: with 60 s and a start 20 000 ms ago,
            // 20 000 < 60 000, so the else branch counts down the remaining time.
            long lastCountDownTime = SpUtils.getDefault().getLong("accost_today_count_down_" + AesUtils.getCurrentUid(), 0);
            long countDownTime = ConfigManager.getInstance().getConfig().chatUpInterval * 1000;
            if (lastCountDownTime == 0 || TimeUtils.getNowMills() - lastCountDownTime >= countDownTime) {
                // Once the interval is over, the dialog opens automatically only if it has not
                // been auto-shown and the stored accost_today date differs from today. A null date
                // also goes to the tip.
                if (today_auto_show || nowDate == null || nowDate.equals(SpUtils.getDefault().getString("accost_today_" + AesUtils.getCurrentUid()))) {
                    showTeenagerModeTip();
                } else {
                    onDefaultClicked(false);
                }
                accostMenu.setQuickAccostEnable(true);
            } else {
                startHeartCountdown();
                registerHeartTimer();
                accostMenu.setQuickAccostEnable(false);
                showActivityBanner();
                showTeenagerModeTip();
            }
        } else {
            // Any user who is neither a man nor a woman shown accost on home gets no quick accost
            // and moves on to banners and the tip.
            accostMenu.setQuickAccostEnable(false);
            showActivityBanner();
            showTeenagerModeTip();
        }
    }

    /**
     * Men load the sign list through the view model, and showSignInfo observes that result;
     * everyone else goes straight to showHeartDialog. Developer mode ends the chain here.
     */
    public final void showSignInDialog() {
        Logger.log(TAG, "handle -> signInDialog");
        if (DeviceSecurityUtils.isDeveloperModeEnabled()) {
            return;
        }
        if (ConfigManager.forceAlternateDomain && !ChannelHelper.INSTANCE.isLingyuChannel()) {
            showHeartDialog();
            return;
        }
        UserRepository userService = Router.getService(UserRepository.class);
        if (userService.getCurrentUser().isMan()) {
            mViewModel.loadSignList();
        } else {
            showHeartDialog();
        }
    }

    /**
     * Attaches the shared callback to the heart_internal_timer countdown, which
     * startHeartCountdown creates. Only onFinish acts; ticks are ignored.
     */
    public final void registerHeartTimer() {
        if (heartTimerCallback == null) {
            heartTimerCallback = new CountDownTask.CountDownCallback() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                // When the countdown ends, the banner area is turned off. Quick accost comes back
                // for men every time, and for women only if the config shows accost on home.
                @Override
                public void onFinish() {
                    UserRepository userService = Router.getService(UserRepository.class);
                    if (userService.getCurrentUser().isWoman()) {
                        accostMenu.setActivityBannerEnabled(false);
                        accostMenu.setQuickAccostEnable(ConfigManager.getInstance().isWomanShowAccostInHome());
                    } else {
                        accostMenu.setQuickAccostEnable(true);
                        accostMenu.setActivityBannerEnabled(false);
                    }
                }
            };
        }
        CountDownManager.getInstance().addCallback("heart_internal_timer", heartTimerCallback);
    }

    /**
     * Adapters for the sign-in dialog's Kotlin callbacks: signing goes to the view model, while
     * the notice and close actions move the chain on to showHeartDialog.
     */
    private Unit onSignCallback() {
        mViewModel.sign();
        return null;
    }

    private Unit onNoticeCallback() {
        showHeartDialog();
        return null;
    }

    private Unit onSignCloseCallback() {
        showHeartDialog();
        return null;
    }

    /**
     * The result reaches the dialog only while it is showing. If the dialog has closed, the
     * reference is dropped and the result is discarded.
     */
    public final void updateSignResult(ProfileSignResultBean data) {
        if (data == null) return;
        if (signInDialog != null && signInDialog.isShow()) {
            signInDialog.setSignResult(data);
        } else {
            signInDialog = null;
        }
    }

    /**
     * Sets the navigation view's bottom margin to the system navigation bar height and returns the
     * insets unchanged. It relies on the view's layout params being margin params.
     */
    private WindowInsetsCompat applyWindowInsets(final View v, final WindowInsetsCompat inset) {
        ((ViewGroup.MarginLayoutParams) mBinding.navigationView.getLayoutParams()).bottomMargin = inset.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        return inset;
    }

    /**
     * Shows or hides the accost menu. Hiding also collapses an expanded menu, passing false to
     * collapseMenu.
     */
    public final void setNavVisible(boolean show) {
        if (accostMenu == null) {
            return;
        }
        accostMenu.setVisibility(show);
        if (!show && accostMenu.isExpanded()) {
            accostMenu.collapseMenu(false);
        }
    }

    /**
     * Callback from the home fragment. It affects the accost menu only while home is the current
     * tab, so a call while another tab is shown is ignored.
     */
    @Override
    public void setChatUpVisible(boolean show) {
        if (currentTab == 0) {
            setNavVisible(show);
        }
    }

    @Override
    public void applyChatUpConfig(ChatUpConfig config) {

    }

    @NonNull
    @Override
    public ActivityMainBinding initViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * 是否显示女性超级曝光引导
     */
    public final void showSuperExposureTip() {
        Logger.log(TAG, "handle -> handleWomanSuperExposureTip");
        if (homeFragment != null && homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).setAllowShowSuperExposureTipDialog();
        }
    }

    /**
     * checkUpgrade may take over and call showSignInDialog itself later. When it returns false, or
     * no checker service exists, the sign-in step starts right away.
     */
    public final void checkStartupFlow() {
        ConfigChecker checker = Router.getService(ConfigChecker.class);
        if (checker == null || !checker.checkUpgrade(this, ConfigManager.getInstance().getConfig(), () -> showSignInDialog())) {
            showSignInDialog();
        }
    }

    /**
     * Opened on the top activity and cannot be closed by an outside touch or by back.
     */
    public final void showTaskCompleted(TaskCompletedMsg data) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        TaskCompletedDialog dialog = new TaskCompletedDialog(currentActivity, data);
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(dialog).show();
    }

    /**
     * Null data, or a sign-in already done today, skips to showHeartDialog. Otherwise the popup
     * opens, back and outside touches cannot close it, and its dismiss callback clears
     * signInDialog so updateSignResult stops forwarding.
     */
    public final void showSignInfo(ProfileSignBean bean) {
        if (bean != null) {
            boolean todaySign = bean.isTodaySign();
            if (todaySign) {
                showHeartDialog();
            } else {
                signInDialog = new MainSignInDialogNew(this, bean, null);
                signInDialog.setSignCallback(() -> onSignCallback());
                signInDialog.setNoticeCallback(() -> onNoticeCallback());
                signInDialog.setCloseCallback(() -> onSignCloseCallback());
                new com.lxj.xpopup.XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        signInDialog = null;
                    }
                }).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(signInDialog).show();
            }
        } else {
            showHeartDialog();
        }
    }

    /**
     * The message includes the minimum heart score from config. Both buttons re-check verification
     * and then open a chat with uid through ServiceController when that service exists.
     */
    public final void showGiftOrChatDialog(long uid) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(currentActivity);
        confirmDialog.setCancelButtonText("文字聊").setConfirmButtonText("送礼物").setMessage("心动值达到" + ConfigManager.getInstance().getMinHeartScore() + "才能解锁该功能，文字聊天和送礼物可以提高心动值哦~").setCloseButtonVisible(false).setTitleVisible(false);
        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onNoMoreCheck(boolean noMoreCheck) {

            }

            @Override
            public void onCancel() {
                if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;
                try {
                    ServiceController sc = Router.getService(ServiceController.class);
                    if (sc != null) {
                        sc.startChat(uid, ActivityUtils.getTopActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;
                try {
                    ServiceController sc = Router.getService(ServiceController.class);
                    if (sc != null) {
                        sc.startChat(uid, ActivityUtils.getTopActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose() {

            }
        });
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * The loaded config is not used here; its arrival simply lets the startup flow continue.
     */
    private void onSystemConfigLoaded(SystemConfig config) {
        checkStartupFlow();
    }

    /**
     * On every resume the developer-mode warning is shown, memory is logged, and the call client
     * is restarted if it reports that it is not connected.
     */
    @Override
    public void onResume() {
        super.onResume();
        DeviceSecurityUtils.showDeveloperModeWarning(this);
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            int maxMem = activityManager.getLargeMemoryClass();
            // Bytes are converted to MiB by integer division: 3 221 225 472 bytes available logs
            // 3072M. getLargeMemoryClass already returns MB.
            long availableMem = memoryInfo.availMem / (1024 * 1024);
            long totalMem = memoryInfo.totalMem / (1024 * 1024);
            Logger.log(TAG, "当前设备运行内存信息：app最大可用运行内存=" + maxMem + ", 设备可用运行内存=" + availableMem + "M, 设备总运行内存=" + totalMem + "M");
        } catch (Exception e) {
            Logger.log(TAG, "获取设备运行内存失败");
            e.printStackTrace();
        }
        // Reconnect is done as a disconnect followed by connect, only when isConnected returns
        // false.
        CallingView client = CallingView.INSTANCE;
        if (!client.isConnected()) {
            Logger.log(TAG, "检测到未连接，发起重连");
            client.disconnect();
            client.connect();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab index is saved under current_nav, but initView always starts on home.
        outState.putInt("current_nav", currentTab);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending log output is flushed each time the activity stops.
        Logger.flush();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents are processed at once, while the launch intent waits for initView's
        // one-second delay.
        processIntent(intent);
    }

    /**
     * Handles two notification formats: a serialized list of IM messages, or a JSON list of
     * session beans. Only the first entry is used; account 3 opens system notices, and any other
     * account opens that chat. The extra is removed afterwards, so a repeated call with the same
     * intent does nothing.
     */
    public final void processIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        Logger.info(TAG, "processIntent: " + intent);
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // 点击通知栏消息，跳转P2P聊天页面
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null && !messages.isEmpty()) {
                IMMessage message = messages.get(0);
                if (message != null) {
                    // Sessions that are not P2P are ignored, but the extra is still removed below.
                    if (message.getSessionType() == SessionTypeEnum.P2P) {
                        if ("3".equals(message.getFromAccount())) {
                            Router.startUri(this, "/system_notice");
                        } else {
                            openImChat(message.getFromAccount());
                        }
                    }
                }
            }
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        } else if (!TextUtils.isEmpty("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT") && DeviceUtils.isSamsung()) {
            String jsonStr = intent.getStringExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT");
            if (!TextUtils.isEmpty(jsonStr)) {
                List<PushSamsungBean> beans = GsonHelper.parseStringType(jsonStr, new TypeToken<List<PushSamsungBean>>() {
                }.getType());
                if (beans != null && beans.size() > 0) {
                    PushSamsungBean bean = beans.get(0);
                    String account = bean.sessionId;
                    if ("3".equals(account)) {
                        Router.startUri(this, "/system_notice");
                    } else {
                        openImChat(account);
                    }
                }
                // The extra is removed only when its value was non-empty.
                intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT");
            }
        }
    }

    /**
     * Opens the chat page through XKitRouter, then switches this screen to the IM tab underneath
     * it.
     */
    public final void openImChat(String account) {
        XKitRouter.withKey("imkit://chat/p2pChat.page") // 单聊页面的路由key
                .withParam("chat_account_id", account) // 传入聊天对象的accid
                .withContext(this) // 传入上下文
                .navigate();
        if (mBinding != null)
            mBinding.navigationView.checkNav(3);
        showImTab();
    }

    /**
     * On each touch down, an expanded and visible accost menu collapses when the touch lies
     * outside its window rectangle. The event is then passed on whether or not the menu collapsed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View menuView = accostMenu;
            if (menuView != null && menuView.getVisibility() == View.VISIBLE) {
                if (accostMenu.isExpanded()) {
                    int[] viewLocation = new int[2];
                    accostMenu.getLocationInWindow(viewLocation);
                    // Example: a menu at (0, 1600) sized 300 by 200 covers y from 1600 to 1800, so
                    // a tap at (150, 1500) is above it and collapses the menu.
                    if (!(ev.getX() >= viewLocation[0]) || !(ev.getX() <= viewLocation[0] + accostMenu.getWidth()) || !(ev.getY() >= viewLocation[1]) || !(ev.getY() <= viewLocation[1] + accostMenu.getHeight())) {
                        accostMenu.collapseMenu(true);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void initImUnread() {
        try {
            imService = Router.getService(ServiceController.class);
            if (imService == null) return;
            // Unbinds this activity before binding it again with a new listener. The badge starts
            // from getUnreadCount and then follows unread count changes.
            imService.unbindActivity(this);
            mBinding.navigationView.setImUnreadCount(imService.getUnreadCount(this));
            imUnreadListener = new ServiceController.StatusListener() {
                @Override
                public void onUnreadCountChanged(final int count) {
                    // The count captured from the callback is what reaches the badge; the integer
                    // passed to onNext is not used.
                    RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                            mBinding.navigationView.setImUnreadCount(count);
                        }
                    });
                }
            };
            imService.bindActivity(this, imUnreadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The red dot shows when there are new fans or the user is not fully verified; for example, 0
     * new fans but no full verification still shows it.
     */
    public final void updateProfileRedDot(UserInfo entity) {
        if (entity == null) return;
        boolean show = entity.newFansCount > 0 || !entity.isFullVerify();
        mBinding.navigationView.showProfileUnreadRedPoint(show);
    }

    /**
     * Runs only after the startup chain has reached showHeartDialog and the menu exists. For
     * women, the banner area is disabled and quick accost is marked inactive.
     */
    private void checkAccostDailyLimit(Events.BalanceEvent event) {
        if (accostMenu != null && heartDialogHandling) {
            String nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            long balance = event.balance;
            UserRepository userService = Router.getService(UserRepository.class);
            if (userService.getCurrentUser() != null) {
                if (userService.getCurrentUser().isMan()) {
                    // For men, quick accost is turned off and banners are shown when they have
                    // already accosted today or the balance is below 5. For example, balance 4
                    // disables it, while balance 5 with no accost today only clears
                    // quickAccostActive.
                    if (nowDate != null && (nowDate.equals(SpUtils.getDefault().getString("accost_today_" + AesUtils.getCurrentUid())) || balance < 5)) {
                        accostMenu.setQuickAccostEnable(false);
                        showActivityBanner();
                    } else {
                        quickAccostActive = false;
                    }
                } else {
                    accostMenu.setActivityBannerEnabled(false);
                    quickAccostActive = false;
                }
            }
        }
    }

    /**
     * Confirm opens the custom message page at index 0; the other buttons run no action here.
     */
    public final void showAccostSetupDialog() {
        boolean show = SpUtils.getDefault().getBoolean("main_accost_10_time_dialog_show_" + AesUtils.getCurrentUid(), false);
        if (show) return;
        // The flag is written before the dialog is built, so the prompt is offered at most once
        // per uid, even if it never shows.
        SpUtils.getDefault().putBoolean("main_accost_10_time_dialog_show_" + AesUtils.getCurrentUid(), true);
        Activity currentActivity = ActivityUtils.getTopActivity();
        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(currentActivity);
        confirmDialog.setCancelButtonText("稍后再试").setConfirmButtonText("立即设置").setCancelButtonVisible(true).setTitleVisible(false).setMessage("设置自定义招呼语，更容易获得回复哦！").setCloseButtonVisible(true);
        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onNoMoreCheck(boolean noMoreCheck) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                DefaultUriRequest route = new DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message");
                route.putExtra("index", 0);
                Router.startUri(route);
            }

            @Override
            public void onClose() {

            }
        });
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * Returns true as soon as a matching conversation is found, so back is consumed before the
     * dialog appears; the dialog opens later from the profile fetch callback. Any exception, such
     * as Long.valueOf on a non-numeric contact id, is logged and gives false.
     */
    public final boolean tryShowUnreadImDialog() {
        try {
            if (imHomeFragment != null && imHomeFragment instanceof IMHomeFragment) {
                List<ConversationBean> list = ((IMHomeFragment) imHomeFragment).getConversations();
                if (list != null && list.size() > 0) {
                    // At most the first 10 conversations are scanned: with 25, only indexes 0 to 9
                    // are checked for unread messages from an account other than 3.
                    int count = Math.min(10, list.size());
                    for (int i = 0; i < count; i++) {
                        ConversationBean conversation = list.get(i);
                        if (conversation != null) {
                            if (conversation.infoData != null && conversation.infoData.getUnreadCount() > 0 && !"3".equals(conversation.infoData.getContactId())) {
                                MessageApi messageApi = Router.getService(MessageApi.class);
                                messageApi.fetchData(Long.valueOf(conversation.infoData.getContactId()), new Callback2<UserProfile>() {
                                    @Override
                                    public void onCallback(UserProfile profile) {
                                        BackConfirmImDialog dialog = new BackConfirmImDialog();
                                        dialog.setConversation(conversation);
                                        dialog.setUserProfile(profile);
                                        dialog.show(getSupportFragmentManager(), "back_confirm_im");
                                    }
                                });
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    /**
     * Needs header data with avatars from the home fragment. When it is missing, nothing opens and
     * back on home has no visible effect. The dialog's listener does nothing.
     */
    public final void showBackConfirmOnline() {
        if (homeFragment == null) return;
        if (homeFragment instanceof HomeFragment) {
            try {
                HeaderData data = ((HomeFragment) homeFragment).getHeaderData();
                if (data == null || data.avatars == null) return;
                BackConfirmOnlineDialog dialog = new BackConfirmOnlineDialog();
                dialog.setAvatars(data.avatars);
                dialog.setListener(() -> {
                });
                dialog.show(getSupportFragmentManager(), "back_confirm_online");
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Tab fragments that implement TabRefreshable refresh on every select, including re-selecting
     * the current tab. Exceptions are caught and printed.
     */
    public final void refreshTab(Fragment fragment) {
        try {
            if (fragment != null && fragment instanceof TabRefreshable) {
                ((TabRefreshable) fragment).tabChangedRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tasks run on the app executors' main thread rather than on a view, so they are not tied to
     * this activity; removeTask has to cancel them.
     */
    public void postDelayedTask(Runnable task, long delay) {
        BaseApplication.getInstance().getAppExecutors().mainThread().postDelayed(task, delay);
    }

    public void removeTask(Runnable task) {
        if (task == null) return;
        BaseApplication.getInstance().getAppExecutors().mainThread().cancel(task);
    }

    /**
     * Only for women. It cancels any running heart timer and creates a new one that ticks every
     * second.
     */
    public final void startHeartCountdown() {
        UserRepository userService = Router.getService(UserRepository.class);
        if (userService != null && userService.getCurrentUser() != null && userService.getCurrentUser().isWoman()) {
            CountDownManager.getInstance().cancel("heart_internal_timer");
            long lastCountDownTime = SpUtils.getDefault().getLong("accost_today_count_down_" + AesUtils.getCurrentUid(), 0);
            long countDownTime = ConfigManager.getInstance().getConfig().chatUpInterval * 1000;
            long checkTime = countDownTime;
            long currentTime = TimeUtils.getNowMills() - lastCountDownTime;
            // Only the remaining time is counted down: with an interval of 120 s and a start 30 s
            // ago, 120 000 − 30 000 = 90 000 ms. With no stored start, or once the interval has
            // passed, the full interval is used.
            if ((lastCountDownTime != 0 && currentTime < checkTime)) {
                checkTime = countDownTime - currentTime;
            }
            CountDownManager.getInstance().create(checkTime, 1000, "heart_internal_timer");
            CountDownManager.getInstance().start("heart_internal_timer");
        }
    }

    /**
     * Runs at most once per instance, and fully verified women skip straight to the discount step.
     */
    public final void showTeenagerModeTip() {
        Logger.log(TAG, "handle -> TeenagerModeTip, isShowTeenagerModeTip = " + teenagerTipShown);
        if (teenagerTipShown) {
            return;
        }
        UserRepository userService = Router.getService(UserRepository.class);
        UserInfo userInfo = userService.getCurrentUser();
        if (userInfo != null && userInfo.isWoman() && userInfo.isFullVerify()) {
            handleDiscountDialog();
            return;
        }
        boolean isTeenagerModeOpen = SpUtils.getDefault().getBoolean("teenager_mode_open_" + AesUtils.getCurrentUid(), false);
        boolean today_auto_show = SpUtils.getDefault().getBoolean("teenager_mode_tip_today_auto_show_" + AesUtils.getCurrentUid(), false);
        String nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // The tip shows when teenager mode is on, or when it has not been auto-shown and the
        // stored date is not today. Both the date and the auto-show flag are then written.
        // Otherwise the chain goes on to the discount step.
        if (isTeenagerModeOpen || (!today_auto_show && !nowDate.equals(SpUtils.getDefault().getString("teenager_mode_tip_today_" + AesUtils.getCurrentUid(), "")))) {
            showTeenagerTip(isTeenagerModeOpen);
            SpUtils.getDefault().putString("teenager_mode_tip_today_" + AesUtils.getCurrentUid(), nowDate);
            SpUtils.getDefault().putBoolean("teenager_mode_tip_today_auto_show_" + AesUtils.getCurrentUid(), true);
        } else {
            handleDiscountDialog();
        }
    }

    /**
     * Last startup step: the discount check runs for every user, and women also get the super
     * exposure tip permitted on the home fragment.
     */
    public final void handleDiscountDialog() {
        Logger.log(TAG, "handle -> handleDiscountDialog");
        DiscountManager.instance.requestDiscountCheck("main", this, null);
        UserInfo userInfo = Router.getService(UserRepository.class).getCurrentUser();
        if (userInfo != null && userInfo.isWoman()) {
            showSuperExposureTip();
        }
    }

    /**
     * Marks the tip as shown, then picks the dialog class by channel. With teenager mode on, an
     * outside touch, back or drag cannot close it. The opened callback re-enters with true, and
     * the know callback moves on to the discount step.
     */
    public final void showTeenagerTip(boolean isOpen) {
        teenagerTipShown = true;
        if (ChannelHelper.INSTANCE.isLingyuChannel()) {
            TeenagerModeTipDialog dialog = new TeenagerModeTipDialog(this, isOpen);
            dialog.setShowOpenedDialogCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showTeenagerTip(true);
                    return null;
                }
            });
            dialog.setKnowCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handleDiscountDialog();
                    return null;
                }
            });
            new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(!isOpen).dismissOnBackPressed(!isOpen).enableDrag(!isOpen).hasNavigationBar(BarUtils.isNavBarVisible(this)).moveUpToKeyboard(Boolean.FALSE).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(dialog).show();
        } else {
            TeenagerModeTipYxDialog dialog = new TeenagerModeTipYxDialog(this, isOpen);
            dialog.setShowOpenedDialogCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showTeenagerTip(true);
                    return null;
                }
            });
            dialog.setKnowCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handleDiscountDialog();
                    return null;
                }
            });
            new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(!isOpen).dismissOnBackPressed(!isOpen).enableDrag(!isOpen).hasNavigationBar(BarUtils.isNavBarVisible(this)).moveUpToKeyboard(Boolean.FALSE).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(dialog).show();
        }
    }

    // 版本检查
    public final void checkVersionUpgrade() {
        Logger.log(TAG, "handle -> version upgrade");
        // Without a config, polling waits for it and onSystemConfigLoaded continues to
        // checkStartupFlow; with one present, the flow continues at once.
        SystemConfig config = ConfigManager.getInstance().getConfig();
        if (config == null) {
            ConfigManager.getInstance().startPolling(new SoftReference<>(new ConfigManager.ConfigListener() {
                @Override
                public void onConfigLoaded(SystemConfig config) {
                    onSystemConfigLoaded(config);
                }
            }));
        } else {
            checkStartupFlow();
        }
    }

    /**
     * The fetched user is not used here; its arrival only starts the version and startup checks.
     */
    private void onUserInfoLoaded(UserInfo info) {
        checkVersionUpgrade();
    }

    /**
     * Single-button dialog whose confirm starts a checked video match; the close and other
     * callbacks do nothing.
     */
    public void showMatchConfirmDialog() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(currentActivity);
        confirmDialog.setSingleConfirmButtonText("立即匹配").setMessage("对方加入聊天失败，是否开始匹配新的缘分").setSingleConfirmButtonVisible(true).setCloseButtonVisible(true).setTitleVisible(false);
        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onNoMoreCheck(boolean noMoreCheck) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                requestMatchingWithChecks(2);
            }

            @Override
            public void onClose() {

            }
        });
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * Shows the given text, and confirm starts a checked video match; cancel and close do nothing.
     */
    public void showMatchDialog(String content) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(currentActivity);
        confirmDialog.setCancelButtonText("取消").setConfirmButtonText("立即匹配").setMessage(content).setCloseButtonVisible(false).setTitleVisible(false);
        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onNoMoreCheck(boolean noMoreCheck) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                requestMatchingWithChecks(2);
            }

            @Override
            public void onClose() {

            }
        });
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * Button texts, title, message and cancel visibility all come from the message. No listener is
     * set, so the buttons start no action here.
     */
    public final void showSystemNotice(SystemNoticeMsg data) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(currentActivity);
        confirmDialog.setCancelButtonText(data.getCancelText()).setConfirmButtonText(data.getConfirmText()).setCancelButtonVisible(data.isShowCancel()).setTitle(data.getTitle()).setMessage(data.getContent()).setCloseButtonVisible(false);
        new com.lxj.xpopup.XPopup.Builder(currentActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

}
