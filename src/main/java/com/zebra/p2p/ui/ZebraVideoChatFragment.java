/*
 * Drives the video screen of a one-to-one call. It binds views from the inflated layout into
 * base-class fields, hands the video engine a full-screen surface and a small top-right surface,
 * and swaps them when the small mask is tapped, tracking which surface shows the remote user. A
 * tap on the root toggles the interactive overlay with a 200 ms fade and shows or hides the status
 * bar, while a main-thread handler hides the overlay after ten seconds. Events from the base class
 * for risk warnings, the other side going to background and remote mute update overlays on the UI
 * thread.
 */
package com.zebra.p2p.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.databinding.IncludeVideoPauseBinding;
import com.zebra.p2p.databinding.ZbFragmentP2pVideoBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.FastClickUtils;

import app.util.DisplayUtil;

import app.p2p.R2;

import app.log.Logger;

import app.rtc.VideoEngine;

public class ZebraVideoChatFragment extends ZbBaseP2pChatFragment {
    private static final String TAG = "ZebraVideoChatFragment";
    /**
     * True while the remote user's video is in the large surface; it flips only together with an
     * engine switchSurface call.
     */
    private boolean mRemoteUserOnLargeView = true;
    private ZbFragmentP2pVideoBinding mBinding;

    private ConstraintLayout mLargeVideoContainer;
    private ConstraintLayout mInteractiveContainer;
    /**
     * The mask's top margin as read from the layout, kept so updateTopInset can add the status bar
     * height to it.
     */
    private int mDefaultTopMarginOfSmallView;
    private View mSmallScreenVideoMask;
    private CheckBox mSwitchCameraBtn;
    private IncludeVideoPauseBinding mFullScreenLeaveCoverLarge;
    private IncludeVideoPauseBinding mLeaveCoverSmall;

    /**
     * Kept so showUserLeave can redraw the cover on the other surface after a swap.
     */
    private boolean mOppositeEnterBackground;

    /**
     * Carries only the auto-hide callback, so removeCallbacksAndMessages(null) cancels exactly
     * that.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Turns false when the fade-out starts, not when it ends, so showInteractive also checks
     * visibility.
     */
    private boolean isInteractiveShowing = true;
    private ConstraintLayout.LayoutParams mSmallLayoutParams;
    private int mDefaultTopMarginOfSmallPreview;
    /**
     * While true and the remote user is on the large view, mask taps do not swap the surfaces.
     */
    private boolean isRiskWaring;


    private ZbP2pDispatchViewModel mViewModel;

    /**
     * Does nothing if the activity is going away or the overlay is not visible; otherwise it fades
     * the overlay out, sets it GONE at the end of the fade and hides the status bar.
     */
    private void hideInteractive() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (getInteractiveContainer(this).getVisibility() != View.VISIBLE) {
            return;
        }

        getInteractiveContainer(this).animate()
                .alpha(0f)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ZebraVideoChatFragment.getInteractiveContainer(ZebraVideoChatFragment.this).setVisibility(View.GONE);
                    }
                })
                .start();

        isInteractiveShowing = false;
        ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    private void onRootClick() {
        // Ignore rapid repeated taps
        if (FastClickUtils.isFastClick(400)) {
            return;
        }
        // Hiding the overlay shows the gift preview; showing it hides the preview and restarts the
        // ten-second auto-hide.
        if (isInteractiveShowing) {
            hideInteractive();
            showGiftPreview();
        } else {
            showInteractive();
            hideGiftPreview();
            delayHidInteractive();
        }
    }

    /**
     * Shows at most one cover, on whichever surface holds the remote user. Example: show=true with
     * the remote user small makes only the small cover visible, with a 40 dp logo and no hint; on
     * the large surface the logo is 60 dp and the hint shows.
     */
    private void showUserLeave(boolean show) {
        mFullScreenLeaveCoverLarge.container.setVisibility(show && mRemoteUserOnLargeView ? View.VISIBLE : View.GONE);
        mLeaveCoverSmall.container.setVisibility(show && !mRemoteUserOnLargeView ? View.VISIBLE : View.GONE);
        if (!show) return;
        View logoView;
        View hintView;
        if (mRemoteUserOnLargeView) {
            logoView = mFullScreenLeaveCoverLarge.logo;
            hintView = mFullScreenLeaveCoverLarge.tips;
        } else {
            logoView = mLeaveCoverSmall.logo;
            hintView = mLeaveCoverSmall.tips;
        }
        ViewGroup.LayoutParams params = logoView.getLayoutParams();
        params.width = params.height = DisplayUtil.dpToPxRounded(mRemoteUserOnLargeView ? 60 : 40);
        hintView.setVisibility(mRemoteUserOnLargeView ? View.VISIBLE : View.GONE);
    }

    private void switchCamera() {
        if (getP2PEngine() != null) {
            getP2PEngine().switchCamera();
        }
    }

    /**
     * Each margin is its default plus BarUtils.getStatusBarHeight(), never the current margin plus BarUtils.getStatusBarHeight(), so repeated
     * calls do not stack.
     */
    private void updateTopInset() {
        // The overlay's margin is the status bar height alone, with no layout default added.
        if (mInteractiveContainer != null) {
            ((ViewGroup.MarginLayoutParams) mInteractiveContainer.getLayoutParams()).topMargin = BarUtils.getStatusBarHeight();
        }
        if (mSmallScreenVideoMask != null) {
            ((ViewGroup.MarginLayoutParams) mSmallScreenVideoMask.getLayoutParams())
                    .topMargin = mDefaultTopMarginOfSmallView + BarUtils.getStatusBarHeight();
        }
        // Stays null until initP2PEngine has run, so before that only the first two views move.
        if (mSmallLayoutParams != null) {
            mSmallLayoutParams.topMargin = mDefaultTopMarginOfSmallPreview + BarUtils.getStatusBarHeight();
        }
    }

    @Override
    public void delayHidInteractive() {
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(() -> {
            if (isInteractiveShowing) {
                hideInteractive();
                showGiftPreview();
            }
        }, 10000);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void initP2PEngine() {
        super.initP2PEngine();
        Logger.log(TAG, "initP2PEngine -> getP2PEngine() = " + getP2PEngine());
        ConstraintLayout.LayoutParams largePara = new ConstraintLayout.LayoutParams(DisplayUtil.getScreenMinSide(), DisplayUtil.getScreenMaxSide());
        mSmallLayoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dpToPxRounded(84), DisplayUtil.dpToPxRounded(112));
        mSmallLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        mSmallLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        mSmallLayoutParams.topMargin = BarUtils.getStatusBarHeight();
        mSmallLayoutParams.rightMargin = DisplayUtil.dpToPxRounded(16);

        // With no engine, no surfaces are set, yet the flag below is still reset to true.
        if (getP2PEngine() != null) {
            getP2PEngine().setSurfaceLayoutParams(
                    VideoEngine.SurfaceLayout.of(largePara, false),
                    VideoEngine.SurfaceLayout.of(mSmallLayoutParams, true)
            );
            getP2PEngine().setSurfaceDecor(mLargeVideoContainer);

            // mRemoteUserOnLargeView must match the engine's current arrangement. It is reset to
            // true here, and every later switchSurface call is paired with a flip of the flag.
            getP2PEngine().switchSurface();
        }

        mRemoteUserOnLargeView = true;
        Logger.log(TAG, "initP2PEngine -> over");
    }

    @Override
    public void initViews() {
        // Relies on mBinding from onCreateView, so it must run after the view is inflated.
        super.initViews();
        mTimerTv = mBinding.timerTv;
        mWaitTipTv = mBinding.waitTipTv;
        mUserHeaderIv = mBinding.p2pCallIv;
        mHangupBtn = mBinding.hangupBtn;
        mMuteMicrophone = mBinding.muteMicrophone;
        mMuteSound = mBinding.muteSound;
        mSwitchCameraBtn = mBinding.switchCameraBtn;

        mLargeVideoContainer = mBinding.fullScreenVideoContainer;
        mP2pIncomeTag = mBinding.p2pIncomeTag;
        mP2pIncomeValue = mBinding.p2pIncomeValue;
        mGoRechargeGroup = mBinding.groupGoRecharge;
        mP2pIncomeBg = mBinding.p2pIncomeBg;

        mP2pGiftIncomeTag = mBinding.p2pGiftIncomeTag;
        mP2pGiftIncomeValue = mBinding.p2pGiftIncomeValue;
        mP2pGiftIncomeBg = mBinding.p2pGiftIncomeBg;
        mGroupGiftIncome = mBinding.groupGiftIncome;

        mFullScreenLeaveCoverLarge = mBinding.leaveCoverLarge;
        mLeaveCoverSmall = mBinding.leaveCoverSmall;
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // Reports 1 for going to background; onForeground reports 2 for the same channel.
        if (mChattingPresenter != null) {
            mChattingPresenter.reportBackground(mChannelId, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the other view ids; only the small mask is handled here.
        super.onClick(v);
        if (v.getId() == R2.Id.small_screen_video_mask) {
            onSmallScreenVideoMaskClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ZbFragmentP2pVideoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending auto-hide so it cannot run after the fragment is destroyed.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onForeground() {
        super.onForeground();
        if (mChattingPresenter != null) {
            mChattingPresenter.reportBackground(mChannelId, 2);
        }
    }

    @Override
    public void onHideRiskWarnImg() {
        super.onHideRiskWarnImg();
        ThreadUtils.runOnUiThread(() -> {
            // The flag is cleared before the activity check, so it resets even when the view is
            // not touched.
            isRiskWaring = false;
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
            try {
                mBinding.imgRiskWarn.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    @Override
    public void onOppositeEnterBackground(boolean isBackground) {
        super.onOppositeEnterBackground(isBackground);
        // The state is stored before drawing so a later surface swap can redraw the cover in its
        // new place.
        mOppositeEnterBackground = isBackground;
        showUserLeave(isBackground);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onShowRiskWarnImg() {
        super.onShowRiskWarnImg();
        // If the remote user is in the small view, the surfaces are swapped first so the remote
        // video is large; setting isRiskWaring afterwards then blocks swapping it back. The image
        // alpha comes from ConfigManager, and each step catches its own exception so one failure
        // does not skip the other.
        ThreadUtils.runOnUiThread(() -> {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

            try {
                if (!mRemoteUserOnLargeView) {
                    onSmallScreenVideoMaskClick();
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            try {
                isRiskWaring = true;

                mBinding.imgRiskWarn.setVisibility(View.VISIBLE);

                float riskWarnAlpha = ConfigManager.getInstance().getRiskWarnAlpha();
                mBinding.imgRiskWarn.setAlpha(riskWarnAlpha);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    /**
     * The flag flips only when the engine exists, keeping it in step with switchSurface; the leave
     * cover is then redrawn on the surface now holding the remote user.
     */
    public void onSmallScreenVideoMaskClick() {
        if (isRiskWaring && mRemoteUserOnLargeView) {
            return;
        }
        if (getP2PEngine() != null) {
            getP2PEngine().switchSurface();
            mRemoteUserOnLargeView = !mRemoteUserOnLargeView;
            showUserLeave(mOppositeEnterBackground);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserMuteAudio(int uid, boolean isMuted) {
        // Mute events for any user other than the remote party are ignored.
        if (mOppositeUid != uid) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> mBinding.ivVoiceMuted.setVisibility(isMuted ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated; updateTopInset adds the status bar height to this 10 dp
        // default.
        mDefaultTopMarginOfSmallPreview = DisplayUtil.dpToPxRounded(10);
        super.onViewCreated(view, savedInstanceState);
        mSmallScreenVideoMask = mBinding.smallScreenVideoMask;
        // Read before updateTopInset changes it, so the saved value is the layout's own margin.
        mDefaultTopMarginOfSmallView = ((ViewGroup.MarginLayoutParams) mSmallScreenVideoMask.getLayoutParams()).topMargin;
        mSmallScreenVideoMask.setOnClickListener(this);

        mInteractiveContainer = mBinding.interactiveContainer;
        // Each check change switches the camera and restarts the auto-hide window.
        mSwitchCameraBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchCamera();
            delayHidInteractive();
        });
        updateTopInset();

        mBinding.rootLayout.setOnClickListener(v -> onRootClick());

        delayHidInteractive();

        // The ViewModel is shared at activity scope, and the observer follows the view lifecycle.
        // When loading emits true and an engine exists, the remote video is rendered using the
        // order id and the channel id as a string.
        mViewModel = new ViewModelProvider(getActivity()).get(ZbP2pDispatchViewModel.class);
        mViewModel.getLoading().observe(getViewLifecycleOwner(), needShow -> {
            Logger.log(TAG, "getNeedShowRemoteLiveData -> need=" + needShow + ", getP2PEngine() != null: " +
                    (getP2PEngine() != null)
                    + ", uid=" + mViewModel.getOrderId() + ", steamId=" + mViewModel.getRoomId());

            if (!needShow) return;
            if (getP2PEngine() == null) return;
            getP2PEngine().renderRemoteVideo(mViewModel.getOrderId(), mChannelId + "");
        });

        //新人约战标识
        if (isNewRechargeBoy) {
            mBinding.ivNewRechargeBoyCorner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInteractive() {
        super.showInteractive();
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // Already shown and not fading out means nothing to do, which also keeps the bars untouched.
        if (isInteractiveShowing && getInteractiveContainer(this).getVisibility() == View.VISIBLE) {
            return;
        }

        isInteractiveShowing = true;
        getInteractiveContainer(this).setVisibility(View.VISIBLE);
        // The listener is cleared first: alpha() cancels a running fade-out, whose end would set GONE.
        getInteractiveContainer(this).animate()
                .setListener(null)
                .alpha(1f)
                .setDuration(200L)
                .start();

        ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    /**
     * Reads the overlay container field of the given fragment; it returns null before
     * onViewCreated has set it.
     */
    private static ConstraintLayout getInteractiveContainer(ZebraVideoChatFragment fragment) {
        return fragment.mInteractiveContainer;
    }
}
