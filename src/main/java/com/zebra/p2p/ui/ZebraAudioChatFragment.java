/*
 * Provides the audio-only version of the one-to-one call screen on top of ZbBaseP2pChatFragment.
 * It inflates its own binding, and initViews hands the shared views to the base-class fields.
 * Volume reports from the engine for the opposite uid show an animated voice indicator, which is
 * hidden 500 ms after the latest report through one reusable hide runnable. A speaker switch
 * changes the audio route only after the engine has joined, and mute callbacks show a muted icon
 * and start the hide timer.
 */
package com.zebra.p2p.ui;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageInfoListener;
import app.image.ImageListenerAdapter;
import app.archive.FrescoImageLoader;
import app.image.LoopCountAnimationBackend;
import app.image.NoOpAnimationListener;
import res.R;
import app.rtc.VideoEngine;

import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.zebra.p2p.databinding.FragmentP2pAudioBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;

import java.util.List;

/**
 * 一对一发声界面
 */
public class ZebraAudioChatFragment extends ZbBaseP2pChatFragment {
    private TextView mP2pUserName;
    private ImageView mP2pVoiceIndicator;
    private ConstraintLayout mInteractiveContainer;
    /**
     * Null until the first indicator animation is delivered, then reused so later reports restart
     * it instead of reloading the resource.
     */
    private Animatable mAnimatable;
    /**
     * Created once and reused, so removeCallbacks can cancel a pending hide by identity.
     */
    private Runnable mHideAnimAction;
    private FragmentP2pAudioBinding mBinding;
    private SimpleDraweeView mBlurBg;
    private ImageView p2pVoiceMuted;
    private CheckBox mSwitchAudioRoute;
    /**
     * Debounce: each call cancels any pending hide and posts a new one 500 ms out. When it runs,
     * it hides the view and stops a running animation.
     */
    private void hideVoiceIndicator() {
        if (mP2pVoiceIndicator != null) {
            if (mHideAnimAction == null) {
                mHideAnimAction = new Runnable() {
                    @Override
                    public void run() {
                        mP2pVoiceIndicator.setVisibility(View.GONE);
                        if (mAnimatable != null && mAnimatable.isRunning()) {
                            mAnimatable.stop();
                        }
                    }
                };
            } else {
                // Only needed on the reuse path, because a runnable that was just created cannot
                // already be queued.
                mP2pVoiceIndicator.removeCallbacks(mHideAnimAction);
            }
            mP2pVoiceIndicator.postDelayed(mHideAnimAction, 500);
        }
    }

    private void showVoiceIndicator() {
        if (mP2pVoiceIndicator != null) {
            mP2pVoiceIndicator.removeCallbacks(mHideAnimAction);
            // Posting to the view runs the body on the UI thread, whatever thread the volume
            // report came from.
            mP2pVoiceIndicator.post(new Runnable() {
                @Override
                public void run() {
                    // Each report pushes the debounced hide back, so the indicator goes away
                    // 500 ms after the last report.
                    hideVoiceIndicator();
                    // A loop that is already running is left alone, so a burst of reports does not
                    // restart it. Only the hide is pushed back.
                    if (mAnimatable != null && mAnimatable.isRunning()) {
                        return;
                    }
                    mP2pVoiceIndicator.setVisibility(View.VISIBLE);
                    ImageListenerAdapter adapter = new ImageListenerAdapter(new ImageInfoListener<ImageInfo>() {
                        @Override
                        public void onImageSet(ImageInfo imageInfo, Animatable animatable) {
                            mAnimatable = animatable;
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                            AnimationBackend animationBackend = animatedDrawable2.getAnimationBackend();
                            animatedDrawable2.setAnimationBackend(new LoopCountAnimationBackend(animationBackend, 1));
                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                    // When invoked, start cancels a pending hide and keeps the view shown, and
                    // stop schedules the usual delayed hide.
                    adapter.setAnimationListener(new NoOpAnimationListener() {
                        @Override
                        public void onAnimationStart(AnimatedDrawable2 drawable) {
                            super.onAnimationStart(drawable);
                            mP2pVoiceIndicator.removeCallbacks(mHideAnimAction);
                            mP2pVoiceIndicator.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationStop(AnimatedDrawable2 drawable) {
                            super.onAnimationStop(drawable);
                            hideVoiceIndicator();
                        }
                    });

                    // The first use loads the WebP resource into the view. Later uses restart the
                    // animatable that is already held.
                    if (mAnimatable == null) {
                        ResourceStreamLoader resourceLoader = new ResourceStreamLoader(mP2pVoiceIndicator.getContext(), R.drawable.voice_indicator_animation);
                        WebPDrawable drawable = new WebPDrawable(resourceLoader);
                        mP2pVoiceIndicator.setImageDrawable(drawable);
                    } else {
                        mAnimatable.start();
                    }
                }
            });

        }
    }

    private void updateTopInset() {
        if (mInteractiveContainer != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mInteractiveContainer.getLayoutParams();
            // Moves the container below the status bar by editing its existing layout params in
            // place.
            mlp.topMargin = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        }
    }

    @Override
    public void initP2PEngine() {
        super.initP2PEngine();
        // If the base class leaves no engine, no volume listener is installed and the indicator
        // never shows.
        if (getP2PEngine() == null) {
            return;
        }

        getP2PEngine().setVolumeListener(new VideoEngine.VolumeListener() {
            @Override
            public void onVolumeIndication(List<Pair<Integer, Integer>> voiceInfoList) {
                if (voiceInfoList == null) {
                    return;
                }
                for (Pair<Integer, Integer> voiceInfo : voiceInfoList) {
                    // Only entries for the opposite uid with a second value above zero count. One
                    // list can trigger several calls, and each one restarts the debounce.
                    if (voiceInfo.first == mOppositeUid && voiceInfo.second > 0) {
                        showVoiceIndicator();
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Copies binding views into base-class fields so the shared base logic drives this layout.
        // It relies on mBinding, which onCreateView sets.
        super.initViews();
        mInteractiveContainer = mBinding.interactiveContainer;
        mBlurBg = mBinding.p2pCallBlurBg;
        mTimerTv = mBinding.timerTv;
        mUserHeaderIv = mBinding.p2pCallIv;
        mP2pUserName = mBinding.p2pUserName;
        mHangupBtn = mBinding.hangupBtn;
        mMuteMicrophone = mBinding.muteMicrophone;
        mSwitchAudioRoute = mBinding.switchAudioRoute;
        mP2pIncomeTag = mBinding.p2pIncomeTag;
        mP2pIncomeValue = mBinding.p2pIncomeValue;
        mP2pIncomeBg = mBinding.p2pIncomeBg;
        mGoRechargeGroup = mBinding.groupGoRecharge;
        mP2pGiftIncomeTag = mBinding.p2pGiftIncomeTag;
        mP2pGiftIncomeValue = mBinding.p2pGiftIncomeValue;
        mP2pGiftIncomeBg = mBinding.p2pGiftIncomeBg;
        mGroupGiftIncome = mBinding.groupGiftIncome;

        mP2pVoiceIndicator = mBinding.p2pVoiceIndicator;
        p2pVoiceMuted = mBinding.p2pVoiceMuted;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentP2pAudioBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation and cancels a pending hide so nothing runs against the view after it
        // is torn down.
        if (mAnimatable != null && mAnimatable.isRunning()) {
            mAnimatable.stop();
        }
        if (mHideAnimAction != null) {
            if (mP2pVoiceIndicator != null) {
                mP2pVoiceIndicator.removeCallbacks(mHideAnimAction);
            }
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muteTag) {
        // Mute changes from any other uid are ignored.
        if (mOppositeUid != uid) {
            return;
        }
        ThreadUtils.runOnUiThread(()->{
            p2pVoiceMuted.setVisibility(muteTag ? View.VISIBLE : View.GONE);
            // Also starts the delayed hide, so a muted peer's indicator goes away after 500 ms.
            hideVoiceIndicator();
        });
    }

    @Override
    public boolean isVideo() {
        // Marks this fragment as the audio variant for the base class.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOppositeUserInfo != null) {
            mP2pUserName.setText(mOppositeUserInfo.getNick());
        }
        if (mOppositeUserInfo != null && mBlurBg != null) {
            // An empty portrait shows the default cover. Otherwise the portrait loads with a blur
            // of 40.
            if (TextUtils.isEmpty(mOppositeUserInfo.getPortrait())) {
                FrescoImageLoader.forView(mBlurBg).placeholder(R.drawable.default_user_cover_squre);
            } else {
                FrescoImageLoader.forView(mBlurBg)
                        .blur(40)
                        .load(mOppositeUserInfo.getPortrait());
            }
        }
        if (mSwitchAudioRoute != null) {
            mSwitchAudioRoute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Before the engine has joined, the toggle is undone. The listener is detached
                    // while the old state is restored so the revert does not call this method
                    // again, then reattached. With no engine at all, only the label changes.
                    if (getP2PEngine() != null && !getP2PEngine().isJoined()) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(this);
                        return;
                    }
                    // Checked means speakerphone on, and the label offers the other route.
                    mSwitchAudioRoute.setText(isChecked ? "切换听筒" : "切换扬声器");
                    if (getP2PEngine() != null) {
                        getP2PEngine().enableSpeakerphone(isChecked);
                    }
                }
            });
        }

        // The corner badge is only ever shown here, never hidden.
        if (isNewRechargeBoy) mBinding.ivNewRechargeBoyCorner.setVisibility(View.VISIBLE);
        updateTopInset();
    }
}
