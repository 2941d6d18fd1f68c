/*
 * Runs the screen of a one-to-one call: it wires the host activity's RTC engine callbacks, a
 * presenter that pings the channel and ends the call, and a java.util.Timer that reports elapsed
 * seconds. Setters must be called before onViewCreated, because that method reads the price,
 * balance, free minutes, user-joined flag and opposite user once. It returns early when no
 * opposite user was set. On each tick for a male user, it recomputes the minutes the balance can
 * pay for. Below one minute it shows a warning and schedules an exit at the next minute boundary.
 * A recharge clears both the warning and the scheduled exit. Gift views come from a
 * ChatViewFactory looked up through the Router. Every ending, whether by hangup, remote hangup,
 * remote leave or lack of money, goes through handleChatFinish, which opens a settlement route
 * only for the no-money case and then finishes the activity.
 */
package com.zebra.p2p.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.MoneyFormatter;
import app.archive.PluginGate;

import app.base.BaseApplication;

import org.greenrobot.eventbus.Subscribe;

import ui.callback.BackPressListener;
import ui.callback.InsetListener;

import app.chat.AnalyticsTracker;
import app.chat.ChatViewFactory;
import app.chat.UserRepository;
import app.chat.UserSession;

import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.valvatec.utils.BackgroundDetectManager;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.common.model.GiftInfo;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.BottomSheet;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.p2p.RtcChattingService;
import com.zebra.p2p.presenter.ZbP2pChattingPresenter;

import contract.ChatBaseView;

import event.Events;

import app.archive.FrescoImageLoader;

import java.util.Timer;

import app.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

import app.p2p.R2;

import permission.PermissionManager;

import com.lxj.xpopup.XPopup;

import app.res.AppResources;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import app.rtc.VideoEngine;

import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import app.toast.CustomToast;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;

/**
 * Acts as the tick listener, click handler, presenter view, back-press and inset receiver, app
 * foreground/background listener and RTC listener all at once. The empty initViews,
 * showInteractive and delayHidInteractive hooks are left for a subclass to fill.
 */
public class ZbBaseP2pChatFragment extends Fragment implements
        ChatTimer.ChatTimeListener,
        View.OnClickListener, ChatBaseView, BackPressListener, InsetListener, BackgroundDetectManager.AppStateListener,
        VideoEngine.UserMuteListener, VideoEngine.RemoteDecodedListener, VideoEngine.RtcEventListener {

    private final String TAG = "ZbBaseP2pChatFragment";
    public long mOppositeUid;
    public int mP2pChatType;
    public int mPrice;
    /**
     * Written by the setter, by the EventBus handler and by onBalanceChanged, and read by
     * measureAvailableMinutes from the tick callback.
     */
    public volatile int mBalance;
    public SimpleDraweeView mUserHeaderIv;
    public TextView mTimerTv;
    public TextView mWaitTipTv;
    public Timer mTimer;
    public ValueAnimator mTimerWarningAnimator;
    public long mChannelId;
    public String mToken;
    public CheckBox mMuteMicrophone;
    @Nullable
    public CheckBox mMuteSound;
    public View mHangupBtn;
    public View mP2pIncomeBg;
    public TextView mP2pIncomeTag;
    public TextView mP2pIncomeValue;
    public View mP2pGiftIncomeBg;
    public TextView mP2pGiftIncomeTag;
    public TextView mP2pGiftIncomeValue;
    public ZbP2pChattingPresenter mChattingPresenter;
    public boolean mMaleUser;
    /**
     * Minutes of talk left, from the balance plus the free seconds. It is set to Integer.MAX_VALUE
     * when the price is zero, so every "< 1" check fails for free calls.
     */
    public float mAvailableMinutes;
    public Group mGoRechargeGroup;
    public Group mGroupGiftIncome;
    /**
     * True while the low-balance warning is up. It keeps the warning UI and the delayed exit from
     * being scheduled again on each tick.
     */
    public boolean mHasBalanceWarning = false;
    /**
     * Latest elapsed seconds from the timer. showExitConfirmDialog compares it with its 50 s and
     * config thresholds.
     */
    public long chatTimeSeconds;
    /**
     * -1 means no inset has arrived yet. onBottomInsetChanged compares against the stored value
     * before moving the gift containers.
     */
    public int mTopInset = -1;
    public int mBottomInset = -1;
    private AnalyticsTracker mLogAgent;
    /**
     * Starts as (discount + one-yuan minutes) × 60 from setFreeMinutes. onChatTimeChanged takes 30
     * off it twice per minute.
     */
    private int mFreeDurationSeconds;//单位秒
    /**
     * Only chooses which toast onViewCreated shows when free time is present.
     */
    private int oneDiscountMinutes;
    /**
     * Pending exit posted on the app's main-thread executor, not on mainHandler. It must be
     * removed explicitly, and is, on recovery and in onDestroyView.
     */
    private Runnable mDelayExitChatAction;

    private Runnable mDelayFetchUserInfoAction;
    public UserInfo mOppositeUserInfo;
    private boolean isUserJoined = false;

    private ZbConfirmDialog mHangupConfirmDialog;
    private ChatViewFactory giftService;
    public boolean isNewRechargeBoy = false;

    public void setNewRechargeBoy(boolean newRechargeBoy) {
        isNewRechargeBoy = newRechargeBoy;
    }
    public void setOppositeUserInfo(UserInfo oppositeUserInfo) {
        mOppositeUserInfo = oppositeUserInfo;
    }

    /**
     * Only the value seen in onViewCreated matters here. When true, the timer is shown and the
     * wait tip hidden at once instead of waiting for onUserJoined.
     */
    public void setUserJoined(boolean userJoined) {
        isUserJoined = userJoined;
    }

    public ZbBaseP2pChatFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment's default inflates only a layout id given to its constructor, and the no-arg
        // constructor gives none. A subclass override must supply the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The gift card view is recycled on pause and rebuilt by resumeGiftDisplay on resume.
        pauseGiftDisplay();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeGiftDisplay();
    }

    @Override
    public void onDestroyView() {

        // Drops the pending gift-tip fade and hide steps posted on mainHandler. Delays posted
        // through executeDelayAction are separate and are removed below.
        mainHandler.removeCallbacksAndMessages(null);

        EventBusHelper.unregisterIfRegistered(this);
        BackgroundDetectManager.getInstance().removeListener(this);
        super.onDestroyView();
        // Stops further ChatTimer ticks. Without it, the callbacks would keep running after the
        // view is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }

        // getActivity() can be null here. The resulting exception is caught so teardown continues.
        try {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancels the repeating scale animation and resets the timer text to scale 1.
        stopTimerWarningAnimation();
        // These runnables live on the application executor, so they would otherwise fire after
        // this view is destroyed.
        removeDelayAction(mDelayExitChatAction);
        removeDelayAction(mDelayFetchUserInfoAction);

        // Pairs with onBackground, which may have started the service.
        RtcChattingService.stop(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBusHelper.registerIfAbsent(this);

        BackgroundDetectManager.getInstance().addListener(this);

        // The base initViews is empty, and fields such as mP2pIncomeBg, mTimerTv, mMuteMicrophone
        // and mGoRechargeGroup are never assigned in this class. An override must set them here
        // before they are used below.
        initViews();

        // Without an opposite user, nothing below runs: no listeners, presenter, engine wiring,
        // timer or gift views.
        if (mOppositeUserInfo == null)
            return;

        // The income and gift-income badges share the same translucent background with 20 dp
        // rounding on two corners.
        int corner = DisplayUtil.dpToPxRounded(20);

        int color = 0x4D000000;
        mP2pIncomeBg.setBackground(DrawableUtils.createCornerShape(color, 0, corner, corner, 0));
        mP2pGiftIncomeBg.setBackground(DrawableUtils.createCornerShape(color, 0, corner, corner, 0));


        // Cached once. It decides the income versus recharge UI, and whether onChatTimeChanged
        // does any balance work.
        mMaleUser = isMaleUser();
        if (mMaleUser) {
            mGroupGiftIncome.setVisibility(View.GONE);
            mP2pIncomeTag.setVisibility(View.GONE);
            mP2pIncomeValue.setText("去充值");
            mP2pIncomeValue.setOnClickListener(v -> {
                openRecharge();
                delayHidInteractive();
            });
            // A paying male user starts with the recharge group hidden. The low-balance warning
            // makes it visible again.
            if (mPrice != 0) {
                mGoRechargeGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            mP2pIncomeTag.setVisibility(View.VISIBLE);
            mP2pIncomeValue.setText("0");
            mGroupGiftIncome.setVisibility(View.VISIBLE);
            mP2pGiftIncomeValue.setText("0");
        }

        // Computes the first value from the balance, price and free seconds set by the setters,
        // before the timer starts ticking.
        measureAvailableMinutes();
        if (TextUtils.isEmpty(mOppositeUserInfo.getPortrait())) {
            FrescoImageLoader.forView(mUserHeaderIv).placeholder(AppResources.Drawable2.default_user_cover_corner_12dp).loadResource(AppResources.Drawable2.default_user_cover_corner_12dp);
        } else {
            FrescoImageLoader.forView(mUserHeaderIv).error(AppResources.Drawable2.default_user_cover_corner_12dp).loadUrl(mOppositeUserInfo.getPortrait());
        }
        changeTimerBgColor(false);

        mHangupBtn.setOnClickListener(this);
        mUserHeaderIv.setOnClickListener(this);

        mMuteMicrophone.setOnCheckedChangeListener((view1, isChecked) -> {
            muteMicrophone(isChecked);
            delayHidInteractive();
        });

        if(mMuteSound!=null){
            mMuteSound.setOnCheckedChangeListener((view1, isChecked) -> {
                muteSound(isChecked);
                delayHidInteractive();
            });
        }

        // Created before the ping starts. exitChat and onReceiveHangup rely on it being non-null
        // after this point.
        mChattingPresenter = new ZbP2pChattingPresenter(this);
        initP2PEngine();

        Logger.log(TAG, "onViewCreated startPing streamId:" + mChannelId);
        // The checker reads the engine on every call, so it reflects the host's current join state
        // rather than a value captured here.
        mChattingPresenter.startPingSimple(mChannelId, new ZbP2pChattingPresenter.JoinChecker() {
            @Override
            public boolean hasJoined() {
                return getP2PEngine() != null && getP2PEngine().isJoined();
            }
        });

        // The timer starts after the presenter exists, so a tick that triggers exitChat goes
        // through hangupCall.
        startTimer();

        try {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown only to male users who have free time. Any one-yuan minutes choose the first text,
        // even when plain discount minutes are also present.
        if (mMaleUser && mFreeDurationSeconds > 0) {
            if (oneDiscountMinutes > 0) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "已为您使用一元特惠权益");
            } else {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "已为您使用免费通话权益");
            }
        }

        if (mMaleUser) {
            mDelayFetchUserInfoAction = new Runnable() {
                @Override
                public void run() {
                    UserRepository repository = Router.getService(UserRepository.class);
                    repository.refreshStoredUser();
                }
            };
            // For male users only, the user held by UserRepository is refreshed 5000 ms after start.
            executeDelayAction(mDelayFetchUserInfoAction, 1000 * 5);
        }

        // The gift views are looked up directly by id, unlike the fields an initViews override
        // must assign.
        giftBtn = view.findViewById(R2.Id.giftBtn);
        containerGift = (ViewGroup) view.findViewById(R2.Id.container_gift);
        containerGiftDisplay = (ViewGroup) view.findViewById(R2.Id.container_gift_display);
        containerGiftPanel = (ViewGroup) view.findViewById(R2.Id.container_gift_panel);

        giftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickGift();
                delayHidInteractive();
            }
        });

        containerGiftPanelPreview = (ViewGroup) view.findViewById(R2.Id.container_gift_panel_preview);

        ivGiftGuide = (ImageView) view.findViewById(R2.Id.ivGiftGuide);
        tvGiftGuide = (TextView) view.findViewById(R2.Id.tv_call_gift_guide);

        // Schedules the guide icon to appear 10 s from now.
        handleGiftGuide();

        if (isUserJoined) {

            if (mTimerTv != null) {
                mTimerTv.setVisibility(View.VISIBLE);
            }

            if (mWaitTipTv != null) {
                mWaitTipTv.setVisibility(View.GONE);
            }
        }

        // Refreshes the opposite user by uid. A non-null result replaces mOppositeUserInfo, which
        // the user card also reads, and may show the guide tip if the icon is already up. The
        // catch covers a failing service lookup.
        try {
            UserRepository repository = Router.getService(UserRepository.class);
            repository.fetchUserInfoById(mOppositeUid, new UserRepository.UserFetchCallback() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo == null)
                        return;
                    mOppositeUserInfo = userInfo;
                    handleGiftGuideTip();
                }
            });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UserInfoEvent event) {
        // Only events whose uid equals AesUtils.getCurrentUid() update the balance.
        if (event.userInfo != null && AesUtils.getCurrentUid() == event.userInfo.uid) {
            mBalance = event.userInfo.balance;
            Logger.log(TAG, "onUserInfoEvent balance:" + mBalance);
            measureAvailableMinutes();
        }
    }

    @Override
    public void onBalanceChanged(int balance) {
        Logger.log(TAG, "onBalanceChanged balance:" + balance);
        mBalance = balance;
        measureAvailableMinutes();
    }


    @Override
    public void onClick(View v) {
        // Dispatches the two views registered with this listener in onViewCreated: the hangup
        // button and the avatar.
        if (v.getId() == R2.Id.hangupBtn) {
            hangup();
            delayHidInteractive();
        } else if (v.getId() == R2.Id.p2pCallIv) {
            showUserCard();
            delayHidInteractive();
        }
    }

    @Override
    public boolean onBackPress() {
        if (isGiftPanelShowing) {
            hideGiftPanel();
            return true;
        } else if (checkDialogFragment(mHangupConfirmDialog)) {
            hangup();
            return true;
        } else {
            dismissDialogFragment(mHangupConfirmDialog);
            return false;
        }
    }

    public void setBalance(int balance) {
        mBalance = balance;
    }

    public void setPrice(int price) {
        mPrice = price;
    }


    public void setOppositeUid(long mOppositeUid) {
        this.mOppositeUid = mOppositeUid;
    }

    public void setChannelId(long streamId) {
        this.mChannelId = streamId;
    }

    public void setP2pChatType(int mP2pChatType) {
        this.mP2pChatType = mP2pChatType;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * Example: 2 discount minutes and 1 one-yuan minute give (2 + 1) × 60 = 180 free seconds.
     */
    public void setFreeMinutes(int discountMinutes, int oneDiscountMinutes) {
        this.oneDiscountMinutes = oneDiscountMinutes;
        this.mFreeDurationSeconds = (discountMinutes + oneDiscountMinutes) * 60;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    /**
     * Only gender 1 counts as male. A missing session or user counts as not male, which skips all
     * balance handling.
     */
    public boolean isMaleUser() {
        UserSession session = Router.getService(UserSession.class);
        if (session == null) {
            return false;
        } else {
            BaseUser userInfo = session.getUserInfo();
            if (userInfo == null) {
                return false;
            } else {
                return userInfo.gender == 1;
            }
        }
    }

    /**
     * noMoney is passed on as the no-money flag. Without a presenter, hangupCall is skipped and the
     * screen closes at once as a normal end.
     */
    public void exitChat(boolean noMoney) {
        if (mChattingPresenter != null) {
            Logger.log(TAG, "exitChat --- mChattingPresenter.hangupCall, channelId: " + mChannelId + ", isNoMoney: "+ noMoney);
            mChattingPresenter.hangupCall(mChannelId, noMoney);
        } else {
            Logger.log(TAG, "exitChat --- exitChat mChattingPresenter is null, direct go onBusinessSuccess(null);");
            onBusinessSuccess(false);
        }
    }

    /**
     * Example: balance 250, price 100 and 60 free seconds give 250/100 + 60/60 = 3.5 minutes. A
     * price of 0 gives Integer.MAX_VALUE.
     */
    public void measureAvailableMinutes() {
        // The previous value is kept only to log when the result changes.
        float latestMinutes = mAvailableMinutes;
        if (mPrice == 0) {
            // 单价为0，就认为可随意聊天
            this.mAvailableMinutes = Integer.MAX_VALUE;
            if ((float) Integer.MAX_VALUE != latestMinutes) {
                Logger.log(TAG, "measureAvailableMinutes mAvailableMinutes MAX_VALUE");
            }
        } else {
            try {
                this.mAvailableMinutes = mBalance / (float) mPrice + (mFreeDurationSeconds / 60f);
            } catch (Exception e) {
                Logger.log(TAG, "measureAvailableMinutes male:" + mMaleUser + ", mOppositeUid: " + mOppositeUid + ", mChannelId: " + mChannelId + ", mBalance: " + mBalance + ", mPrice: " + mPrice + ", error: " + e);
            }
            if (mAvailableMinutes != latestMinutes) {
                Logger.log(TAG, "measureAvailableMinutes mAvailableMinutes updated to " + mAvailableMinutes + ", mOppositeUid: " + mOppositeUid + ", mChannelId: " + mChannelId + ", mBalance: " + mBalance + ", mPrice: " + mPrice);
            }
        }
    }

    /**
     * show p2p content except talk content
     */
    public void initViews() {

    }

    /**
     * show interactive layout
     */
    public void showInteractive() {

    }

    /**
     * dismiss interactive layout after delayed
     */
    public void delayHidInteractive() {

    }

    /**
     * Only a no-money ending routes to the settlement screen, carrying the stream id and chat
     * type. Either way, the activity is finished.
     */
    private void handleChatFinish(boolean isNoMoney) {
        if (getActivity() != null) {
            if (isNoMoney) {
                DefaultUriRequest routeBuilder = new DefaultUriRequest(getActivity(), "/p2p_settlement");
                routeBuilder.putExtra("streamId", mChannelId);
                routeBuilder.putExtra("chatType", mP2pChatType);
                Router.startUri(routeBuilder);
            }
            getActivity().finish();
        }
    }

    public void logEvent(String event) {
        // The tracker is looked up lazily and cached. If the Router has none, events are silently
        // dropped.
        if (mLogAgent == null) {
            mLogAgent = Router.getService(AnalyticsTracker.class);
        }
        if (mLogAgent != null) {
            mLogAgent.logEvent(event, null);
            Logger.log(TAG, "logEvent: " + event);
        }
    }

    /**
     * Each call builds a new Timer. onDestroyView cancels only the one in mTimer, so this is
     * called once, from onViewCreated.
     */
    public void startTimer() {
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new ChatTimer(this, 0), 0, ChatTimer.TICK_INTERVAL_MS);
    }

    public void changeTimerBgColor(boolean isWarning) {
        // Warning state uses an opaque red fill. Normal state uses the same translucent black as
        // the income badges.
        int colorFore = isWarning ? 0xFFFF7272 : 0x4D000000;
        mTimerTv.setBackground(DrawableUtils.createRoundRectShape(colorFore, DisplayUtil.dpToPxRounded(18)));
    }

    @Override
    public void onChatTimeChanged(long currentCostTimeSec) {
        Log.i(TAG, "onChatTimeChanged: currentCostTimeSec = " + currentCostTimeSec);
        this.chatTimeSeconds = currentCostTimeSec;
        if (getActivity() != null && !getActivity().isFinishing() && mTimerTv != null) {
            if (!mMaleUser) {
                // 非男生用户不处理后续逻辑
                return;
            }

            // The second within the current minute, e.g. 125 s gives 5.
            long currentSecond = currentCostTimeSec % 60;
            // Free time is reduced by 30 at second 30 and again at second 59, i.e. 60 per minute.
            // Values from setFreeMinutes are multiples of 60, so it reaches 0 and stops.
            if (currentSecond == 30 || currentSecond == 59) {
                if (mFreeDurationSeconds > 0) {
                    mFreeDurationSeconds -= 30;
                }
            }

            // 每次都进行余额和剩余时间进行计算并分支处理
            measureAvailableMinutes();
            // Right at a minute boundary, with the warning already up and still under one minute,
            // the tick changes nothing. This keeps the else branch from clearing the warning at
            // that instant.
            if (mHasBalanceWarning && currentSecond <= 0 && mAvailableMinutes < 1) {
                return;
            }


            // The warning waits until second 40 or later. Example: balance 50, price 100 gives 0.5
            // minutes, so at second 40 the warning starts and the exit is scheduled 20 s later.
            if (mAvailableMinutes < 1 && currentSecond >= 40) {
                //可用剩余时间小于1分钟，60-当前秒数就等于 下一分钟会剩余，然后发送延时消息
                if (!mHasBalanceWarning) {
                    Logger.log(TAG, "TimeCheck --- modify UI -- showTimeWarning -- currentSecond:" + currentSecond + ", mAvailableMinutes:" + mAvailableMinutes);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            startTimerWarningAnimation();
                            mGoRechargeGroup.setVisibility(View.VISIBLE);
                            openRecharge();
                            changeTimerBgColor(true);
                        }
                    });
                    // Set on the calling thread before the posted UI work runs, so the next tick
                    // does not post a second warning.
                    mHasBalanceWarning = true;

                    // Any earlier exit runnable is removed before the field is replaced, so at
                    // most one stays pending.
                    removeDelayAction(mDelayExitChatAction);
                    mDelayExitChatAction = new Runnable() {
                        @Override
                        public void run() {
                            Logger.log(TAG, "TimeCheck --- exitChatAction run start");
                            // No view means the fragment's view has been torn down, so ending the
                            // call from here is skipped.
                            if (getView() == null) {
                                Logger.log(TAG, "TimeCheck --- exitChatAction run return for getView == null");
                                return;
                            }
                            //再次判定，确保不会没退出前又充值了
                            if (mAvailableMinutes < 1) {
                                Logger.log(TAG, "TimeCheck --- exitChatAction run -> exitChat mAvailableMinutes:" + mAvailableMinutes);
                                exitChat(true);
                            } else {
                                Logger.log(TAG, "TimeCheck --- exitChatAction run ignore for mAvailableMinutes: + " + mAvailableMinutes);
                            }
                        }
                    };
                    // (60 − second) × 1000 ms lands on the next minute boundary, e.g. second 45
                    // gives 15000 ms.
                    long delay = (60 - currentSecond) * 1000;
                    Logger.log(TAG, "TimeCheck executeDelayAction delay: " + delay + ", currentSecond: " + currentSecond);
                    executeDelayAction(mDelayExitChatAction, delay);
                }
            } else {
                // Runs for any tick outside the warning condition while the flag is set. That
                // includes a recharge raising the minutes to 1 or more, and ticks at seconds 1–39
                // that are still under one minute.
                if (mHasBalanceWarning) {
                    Logger.log(TAG, "TimeCheck --- modify UI -- removeTimeWarning -- currentSecond:" + currentSecond + ", mAvailableMinutes:" + mAvailableMinutes);
                    // The flag is cleared at once. Removing the exit and resetting the UI happen
                    // in the posted runnable.
                    mHasBalanceWarning = false;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            removeDelayAction(mDelayExitChatAction);
                            changeTimerBgColor(false);
                            stopTimerWarningAnimation();
                        }
                    });
                }
            }
        } else {
            Logger.log(TAG, "TimeCheck --- isFinishing() || mTimerTv == " + mTimerTv);
        }
    }


    @Override
    public void onChatTimeTicker(String formattedTime) {
        if (getActivity() != null && !getActivity().isFinishing() && mTimerTv != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTimerTv.setText(formattedTime);
                }
            });
        }
    }

    /**
     * Posts to the fragment view's queue. When the view is gone, the runnable is dropped without
     * running.
     */
    private void runOnUiThread(Runnable runnable) {
        if (getView() != null) {
            getView().post(runnable);
        }
    }

    private void executeDelayAction(Runnable r, long delayMillis) {
        Logger.log(TAG, "execute delay action:" + r + ", after :" + delayMillis);
        // Uses the application's main-thread executor. Runnables posted here survive
        // mainHandler.removeCallbacksAndMessages and need removeDelayAction.
        BaseApplication.getInstance().getAppExecutors().mainThread().postDelayed(r, delayMillis);
    }

    private void removeDelayAction(Runnable r) {
        if (r == null) {
            return;
        }
        Logger.log(TAG, "remove delay action :" + r);
        BaseApplication.getInstance().getAppExecutors().mainThread().remove(r);
    }

    /**
     * Opens a bottom sheet hosting the Router's "half_recharge" fragment. Outside taps don't close
     * it, but dragging does. requireActivity throws if the fragment is detached.
     */
    public void openRecharge() {

        BottomSheet rechargePopup = new BottomSheet(requireActivity());
        Fragment businessFragment = Router.getService(Fragment.class, "half_recharge");
        rechargePopup.setBusinessFragment(businessFragment);

        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .enableDrag(true)
                .isViewMode(true)
                .asCustom(rechargePopup)
                .show();
    }

    /**
     * A running animator is kept as it is. Otherwise a new one pulses the timer scale 1 → 1.1 → 1
     * over 1000 ms, reversing forever until stopTimerWarningAnimation.
     */
    public void startTimerWarningAnimation() {
        // 检查当前动画是否正在运行
        if (this.mTimerWarningAnimator != null && mTimerWarningAnimator.isRunning()) {
            return;
        }

        // 创建 ValueAnimator
        this.mTimerWarningAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        mTimerWarningAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // 更新 TextView 的缩放比例
                float value = (float) animation.getAnimatedValue();
                mTimerTv.setScaleX(value);
                mTimerTv.setScaleY(value);
            }
        });

        // 设置动画的重复模式和重复次数
        mTimerWarningAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mTimerWarningAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mTimerWarningAnimator.setDuration(1000);

        // 启动动画
        this.mTimerWarningAnimator.start();
        Logger.log(TAG, "startTimerWarningAnimation mAvailableMinutes:" + mAvailableMinutes);
    }

    public void stopTimerWarningAnimation() {
        Logger.log(TAG, "stopTimerWarningAnimation mAvailableMinutes: " + mAvailableMinutes);
        if (this.mTimerWarningAnimator != null) {
            // 取消动画
            this.mTimerWarningAnimator.cancel();
            // Nulled so the next start builds a fresh animator instead of reusing a cancelled one.
            this.mTimerWarningAnimator  = null;
        }
        // The scale is reset even when no animator existed, since cancel leaves the last animated
        // value on the view.
        mTimerTv.setScaleX(1f);
        mTimerTv.setScaleY(1f);
    }


    // 用户状态回调 start
    @Override
    public void onForeground() {
        Logger.log(TAG, "--------------------- app onForeground");
        // Back in the foreground, the call service is stopped.
        RtcChattingService.stop(getContext());
    }

    @Override
    public void onBackground() {
        Logger.log(TAG, "--------------------- app onBackground");
        try {
            // The service is started only with the permission. If the check itself throws, the
            // service is started anyway.
            if (PermissionManager.hasPermission(requireContext())) {
                RtcChattingService.start(getContext());
            }
        } catch (Exception ignore) {
            // to make sure all good
            RtcChattingService.start(getContext());
        }
    }
    // 用户状态回调 end

    @Override
    public void onTopInsetChanged(int inset) {
        mTopInset = inset;
    }

    @Override
    public void onBottomInsetChanged(int inset) {

        // Margins are rewritten only on a real change. A missing container or non-margin layout
        // params is logged, and the new inset is still stored.
        if (mBottomInset != inset) {

            try {
                ((ViewGroup.MarginLayoutParams) containerGiftPanel.getLayoutParams()).bottomMargin = inset;
                ((ViewGroup.MarginLayoutParams) containerGiftPanelPreview.getLayoutParams()).bottomMargin = inset;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        mBottomInset = inset;
    }


    // region LiveRTCListener
    @Override
    public void onUserJoined(int uid, int elapsed) {
        // RTC callbacks may arrive off the main thread, so the visibility switch is run on the UI
        // thread.
        ThreadUtils.runOnUiThread(() -> {

            if (mTimerTv != null) {
                mTimerTv.setVisibility(View.VISIBLE);
            }

            if (mWaitTipTv != null) {
                mWaitTipTv.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {
        // Forwarded only when the host is the dispatch activity that owns the engine.
        if (getActivity() instanceof ZbP2pDispatchActivity) {
            ((ZbP2pDispatchActivity) getActivity()).onJoinChannelSuccess(channel, uid);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(String userId, String streamId) {
        ThreadUtils.runOnUiThread(() -> {

            if (mTimerTv != null) {
                mTimerTv.setVisibility(View.VISIBLE);
            }

            if (mWaitTipTv != null) {
                mWaitTipTv.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Logger.log(TAG, "onUserOffline uid: " + uid + ", reason: " + reason + ", mOppositeUid:" + mOppositeUid);
        // reason 0: quit, 1: dropped
        if (uid != AesUtils.getCurrentUid() && (reason == 0 || reason == 1)) {
            // Only the other side leaving counts. After an 800 ms delay the call ends as a normal
            // finish, with no settlement.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Logger.log(TAG, "onUserOffline otherSideLeave");
                ThreadUtils.runOnUiThreadDelayed(
                        () -> {
                            Logger.log(TAG, "onUserOffline otherSideLeave -- do onBusinessSuccess");
                            onBusinessSuccess(false);
                        },
                        800
                );
            } else {
                Logger.log(TAG, "onUserOffline otherSideLeave ignore for getActivity finished");
            }

        }
    }

    @Override
    public void onShowRiskWarnImg() {
    }

    @Override
    public void onHideRiskWarnImg() {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    // endregion

    // region ChatBaseView
    // 结算成功回调_通用后处理
    @Override
    public void onBusinessSuccess(Boolean isNoMoney) {
        // happy path
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "通话结束").show();
            Logger.log(TAG, "TimeCheck onBusinessSuccess go handleChatFinish");
            handleChatFinish(isNoMoney);
        } else {
            Logger.log(TAG, "TimeCheck onBusinessSuccess ignore for getActivity finished");
        }
    }
    // endregion

    // region P2PContract.View


    public void hangup() {
        // Hanging up always goes through the confirm dialog. The call only ends when the user
        // confirms.
        showExitConfirmDialog();
    }


    public void showExitConfirmDialog() {
        // A new dialog each time. The field is what onBackPress checks and dismisses.
        mHangupConfirmDialog = new ZbConfirmDialog();
        mHangupConfirmDialog.setTitle("确定挂断本次通话？").setTitleVisible(true);
        // Falls back to 30 s when the config read throws.
        int minTalkSec = 30;
        try {
            minTalkSec = ConfigManager.getInstance().getFemaleCloseTooShortTime();
        } catch (Exception e) {
            Logger.logException(e);
        }
        // No message for male users or after 50 s. For others, below minTalkSec the config alert
        // is shown, otherwise the built-in text. Example with minTalkSec 30: at 20 s the config
        // alert, at 40 s the built-in text.
        if (mMaleUser || chatTimeSeconds >= 50) {
            mHangupConfirmDialog.setMessageVisible(false);
        } else {
            String safeText;
            if (chatTimeSeconds < minTalkSec) {
                String alert = "通话时间过短\n现在挂断将降低推荐值";
                try {
                    alert = ConfigManager.getInstance().getFemaleCloseTooShortAlert();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                safeText = alert;
            } else {
                safeText = "通话时间过短\n现在挂断将降低推荐值";
            }
            mHangupConfirmDialog.setMessage(safeText).setMessageVisible(true);
        }

        mHangupConfirmDialog.setCancelButtonText("取消").setCancelButtonVisible(true);
        mHangupConfirmDialog.setConfirmButtonText("确定").setConfirmButtonVisible(true);
        mHangupConfirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                Logger.log(TAG, "showExitConfirmDialog onConfirm -> exitChat");
                // A user hangup is never a no-money ending, so no settlement route.
                exitChat(false);
            }
        });

        mHangupConfirmDialog.show(getChildFragmentManager(), null);
    }

    //region mtc
    public VideoEngine getP2PEngine() {
        // The engine is owned by the host activity. Any other host gets null, and every engine
        // call here checks for it.
        if (getActivity() instanceof ZbP2pDispatchActivity) {
            return ((ZbP2pDispatchActivity) getActivity()).p2PEngine;
        }
        return null;
    }

    public void initP2PEngine() {
        // Registers this fragment for events, mute changes and remote decode callbacks, which
        // drive the timer visibility and offline handling above.
        if (getP2PEngine() != null) {
            getP2PEngine().setEventListener(this);
            getP2PEngine().setMuteListener(this);
            getP2PEngine().setRemoteDecodedListener(this);
        }
    }

    public void muteMicrophone(boolean muted) {
        if (getP2PEngine() != null) {
            Logger.log(TAG, "muteMicrophone mute: " + muted);
            getP2PEngine().muteLocalAudio(muted);
        } else {
            Logger.log(TAG, "muteMicrophone ignore engine is null, mute: " + muted);
        }

    }

    public void muteSound(boolean muted) {
        if (getP2PEngine() != null) {
            Logger.log(TAG, "muteSound mute: " + muted);
            getP2PEngine().muteLocalVideo(muted);
        } else {
            Logger.log(TAG, "muteSound ignore engine is null, mute: " + muted);
        }

    }

    //endregion

    //region GiftService

    private boolean isGiftPanelShowing = false;

    private View giftBtn;

    private ViewGroup containerGift;
    private ViewGroup containerGiftDisplay;
    private ViewGroup containerGiftPanel;
    private ViewGroup containerGiftPanelPreview;
    /**
     * Carries only the gift-tip fade and hide steps, so clearing it leaves the balance timers
     * untouched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageView ivGiftGuide;
    private TextView tvGiftGuide;
    /**
     * Latched true once a tip is shown. Nothing here resets it, so the tip appears at most once
     * per fragment.
     */
    private boolean giftGuideTipShow = false;

    /**
     * After 10 s on a live activity, shows the guide icon with an animated WebP, logs the show,
     * and tries the tip. A tap on the icon logs, sends the guide gift, and re-arms this method.
     */
    private void handleGiftGuide() {

        if (ivGiftGuide == null) {
            return;
        }

        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            try {
                ivGiftGuide.setVisibility(View.VISIBLE);
                if (mOppositeUserInfo != null) {
                    handleGiftGuideTip();
                }

                ResourceStreamLoader decoder = new ResourceStreamLoader(ivGiftGuide.getContext(), AppResources.Drawable2.ic_gift_guide);
                WebPDrawable webPDrawable = new WebPDrawable(decoder);
                ivGiftGuide.setImageDrawable(webPDrawable);
                logEvent("gift_tip_show");

                ivGiftGuide.setOnClickListener(v -> {
                    logEvent("gift_tip_click");

                    sendGuideGift();

                    delayHidInteractive();

                });

            } catch (Exception e) {
                Logger.logException(e);
            }

        }, 10 * 1000);
    }

    private void handleGiftGuideTip() {

        // A tip needs text from the opposite user, and the guide icon must not be GONE. Both the
        // fetch callback and the guide runnable call this, and the first one to meet the
        // conditions wins.
        if (tvGiftGuide == null || mOppositeUserInfo == null || TextUtils.isEmpty(mOppositeUserInfo.callTips)) {
            return;
        }

        if (ivGiftGuide == null || ivGiftGuide.getVisibility() == View.GONE) {
            return;
        }

        if (giftGuideTipShow) {
            return;
        }

        giftGuideTipShow = true;

        tvGiftGuide.setVisibility(View.VISIBLE);
        tvGiftGuide.setText(mOppositeUserInfo.callTips);

        // The tip fades in over 1000 ms after a 100 ms view post, starts fading out 7000 ms later,
        // and is hidden 1000 ms after that. Only the last two steps are on mainHandler and can be
        // cancelled by clearing it.
        tvGiftGuide.postDelayed(() -> {
            ObjectAnimator in = ObjectAnimator.ofFloat(tvGiftGuide, "alpha", 0, 1);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(in);
            animSet.setDuration(1000);
            animSet.start();

            mainHandler.postDelayed(() -> {

                ObjectAnimator out = ObjectAnimator.ofFloat(tvGiftGuide, "alpha", 1, 0);
                out.start();

                mainHandler.postDelayed(() -> {

                    tvGiftGuide.setVisibility(View.GONE);
                }, 1000);
            }, 7000);

        }, 100);


    }

    /**
     * Hides the guide and tip, drops the pending tip steps, and schedules the guide icon again for
     * 10 s later. It then attaches the gift view factory to the activity.
     */
    private void sendGuideGift() {

        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            ivGiftGuide.setVisibility(View.GONE);
            tvGiftGuide.setVisibility(View.GONE);
            tvGiftGuide.clearAnimation();
            mainHandler.removeCallbacksAndMessages(null);

            handleGiftGuide();

            if (giftService == null) {
                giftService = Router.getService(ChatViewFactory.class);
            }
            if (giftService == null) {
                return;
            }

            giftService.attachTo(getActivity());

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showGuideGiftConfirmDialog() {
        try {
            SystemConfig config = ConfigManager.getInstance().getConfig();
            if (config == null) {
                return;
            }

            GiftInfo giftInfo = config.guideGift;
            if (giftInfo == null) {
                return;
            }

            ZbConfirmDialog guideGiftConfirmDialog = new ZbConfirmDialog();
            guideGiftConfirmDialog.setTitleVisible(false)
                    .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                    .setMessageVisible(true)
                    .setMessage(String.format("送出%s将消耗%s金币", giftInfo.name, MoneyFormatter.formatNumber(giftInfo.coin)))
                    .setCancelButtonText("取消").setCancelButtonVisible(true)
                    .setConfirmButtonText("确认").setConfirmButtonVisible(true)
                    .setShowNoMore(true)
                    .setNoMoreChecked(false)
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onNoMoreCheckedChange(boolean checked) {
                            SpUtils.getDefault().putBoolean("gift_guide_confirm_no_more", checked);
                            sendGuideGift();
                        }
                    });

            guideGiftConfirmDialog.show(getChildFragmentManager(), "gift_guide_confirm");

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Lazily resolves the factory, shared with the other gift methods, and recycles its views.
     * Nothing happens when the Router has none.
     */
    private void pauseGiftDisplay() {
        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        giftService.recycle();
    }

    /**
     * The showing flag is cleared first, so back press stops being consumed even if a later step
     * throws. When no factory exists, the early return also skips the navigation bar reset.
     */
    private void hideGiftPanel() {

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        try {
            isGiftPanelShowing = false;

            containerGift.setClickable(false);
            containerGiftPanel.removeAllViews();

            if (giftService == null) {
                return;
            }

            giftService.hide();

        } catch (Exception e) {
            Logger.log(TAG, "hideGiftPanel exception: " + e);
        }

        try {
            getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Replaces the panel content with a 370 dp floating view and makes containerGift a clickable
     * backdrop that closes it. The navigation bar is darkened after an exception too, but not
     * after a null view return.
     */
    private void onClickGift() {

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        try {
            giftService.hide();

            View floatingView = giftService.createFloatingView(getActivity(), false, mOppositeUid, mChannelId);
            if (floatingView == null) {
                return;
            }

            floatingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxRounded(370)));

            containerGiftPanel.removeAllViews();
            containerGiftPanel.addView(floatingView);

            containerGift.setClickable(true);
            isGiftPanelShowing = true;

            containerGift.setOnClickListener(v -> {
                hideGiftPanel();
                delayHidInteractive();
            });

        } catch (Exception e) {
            Logger.log(TAG, "onClickGift showPanel exception: " + e);
        }

        try {
            getActivity().getWindow().setNavigationBarColor(Color.parseColor("#cc000000"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Recycles any previous card before building one for this peer and channel, so pause/resume
     * cycles don't stack cards.
     */
    private void resumeGiftDisplay() {

        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        giftService.recycle();

        View cardView = giftService.createCardView(getActivity(), mOppositeUid, mChannelId);
        if (cardView == null) {
            return;
        }

        try {
            containerGiftDisplay.removeAllViews();
            containerGiftDisplay.addView(cardView);
        } catch (Exception e) {
            Logger.log("MyChatP2PFragment", "resumeGiftDisplay exception: " + e);
        }
    }

    /**
     * Lets other screens close the gift panel through the event bus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.HideGiftPanelEvent event) {
        hideGiftPanel();
    }




    @Override
    public void onReceiveActionGift(String message) {

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        giftService.showMessage(message);
    }

    @Override
    public void onIncomeUpdate(double newVal) {
        if (getView() == null) {
            Logger.log(TAG, "onIncomeUpdate return for getView == null, income:" + newVal);
            return;
        }
        Logger.log(TAG, "onIncomeUpdate income:" + newVal);
        if (!mMaleUser) {
            if (mP2pIncomeValue != null) {
                mP2pIncomeValue.setText(MoneyFormatter.formatNumber(newVal));
            }
        }
    }

    @Override
    public void onGiftIncomeUpdate(double newVal) {
        if (getView() == null) {
            Logger.log(TAG, "onGiftIncomeUpdate return for getView == null, giftIncome:" + newVal);
            return;
        }
        Logger.log(TAG, "onGiftIncomeUpdate giftIncome:" + newVal);
        if (!mMaleUser) {
            if (mP2pGiftIncomeValue != null) {
                mP2pGiftIncomeValue.setText(MoneyFormatter.formatNumber(newVal));
            }
        }
    }

    @Override
    public void onReceiveHangup(long streamId, int busyCode) {
        // A hangup for another channel is ignored. Code 1 and any unknown code pick their own
        // toast text, and code 2 picks another.
        if (mChannelId == streamId) {
            Logger.log(TAG, "TimeCheck onReceiveHangup streamId:" + streamId + ", code: " + busyCode);
            String safeTip;
            switch (busyCode) {
                case 2:
                    safeTip = "通话异常";
                    break;

                case 1:
                    safeTip = "余额不足";
                    break;

                default:
                    safeTip = "通话结束";
                    break;
            }
            try {
                // Stops the presenter's pending work first. A null presenter, when onViewCreated
                // returned early, lands in the catch.
                mChattingPresenter.cancelPendingTasks();
            } catch (Exception e) {
                Logger.logException(e);
            }

            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            if (busyCode == 2) {
                // With PluginGate.available false, code 2 hands a CallErrorEvent to
                // EventBusHelper.post instead of showing the toast.
                if (!PluginGate.available) {
                    EventBusHelper.post(new Events.CallErrorEvent());
                } else {
                    CustomToast.createShortToastFromText(BaseApplication.getInstance(), safeTip)
                            .show();
                }
            } else {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), safeTip)
                        .show();
            }


            Logger.log(TAG, "TimeCheck onReceiveHangup go handleChatFinish");
            // Every code except 2 counts as a no-money ending and opens settlement. Example: code
            // 0 shows the end toast, routes to settlement and finishes, while code 2 just
            // finishes.
            handleChatFinish(!(busyCode == 2));
        } else {
            Logger.log(TAG, "TimeCheck onReceiveHangup return for  streamId:" + streamId + ", code: " + busyCode + ", mChannelId: " + mChannelId);
        }
    }

    /**
     * True when there is no dialog to show as open: null, not yet created, or not showing.
     */
    private boolean checkDialogFragment(DialogFragment dialog) {
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing();
    }

    private void dismissDialogFragment(DialogFragment dialog) {
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Shows a 200 dp banner that opens the full panel on tap. A backdrop tap hides the banner and
     * calls showInteractive. isGiftPanelShowing is not set here, so back press does not close the
     * banner.
     */
    public void showGiftPreview() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        try {
            giftService.show();


            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickGift();
                }
            };

            View previewView = giftService.createBannerView(getActivity(), false, mOppositeUid, mChannelId, onClickListener);
            if (previewView == null) {
                return;
            }

            previewView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxRounded(200)));

            containerGiftPanelPreview.removeAllViews();
            containerGiftPanelPreview.addView(previewView);

            containerGift.setClickable(true);

            containerGift.setOnClickListener(v -> {
                hideGiftPreview();
                showInteractive();
            });

        } catch (Exception e) {
            Logger.log(TAG, "onClickGift showPanel exception: " + e);
        }

        try {
            getActivity().getWindow().setNavigationBarColor(Color.parseColor("#cc000000"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Clears the backdrop click and banner content. Like hideGiftPanel, a missing factory returns
     * before the navigation bar reset.
     */
    public void hideGiftPreview() {

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        try {
            containerGift.setClickable(false);
            containerGiftPanelPreview.removeAllViews();

            if (giftService == null) {
                return;
            }

            giftService.show();

        } catch (Exception e) {
            Logger.log(TAG, "hideGiftPreview exception: " + e);
        }

        try {
            getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    //endregion

    //region UserCard

    public void showUserCard() {
        // Uses the current mOppositeUserInfo, which the uid fetch in onViewCreated may already
        // have replaced.
        ZbP2pUserCardDialog popupWindow = new ZbP2pUserCardDialog(requireActivity());
        popupWindow.setUserInfo(mOppositeUserInfo);

        new XPopup.Builder(requireContext())
                .asCustom(popupWindow)
                .show();
    }
    //endregion
}
