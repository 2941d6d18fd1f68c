/*
 * Runs the screen shown while a call match is being searched for. onViewCreated accepts only
 * matching type 1 or 2, starts either the radar and breathing animations with four portrait slots
 * or, in lite mode, the wave animations, then starts a countdown and asks a MatchingPresenter to
 * request a match. The presenter reports back through onBusinessSuccess, which stores the
 * response, forwards it to the host and animates cached portraits, or through onBusinessFailed,
 * which closes the activity. The countdown running out (reason 2) or closing the cancel dialog
 * (reason 1) goes through stopMatching, and onDestroyView cancels the timer, dialog and
 * animations.
 */
package com.zebra.p2p.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.databinding.FragmentP2pMatchingBinding;
import com.zebra.p2p.netty_receiver.MatchCallResp;
import com.zebra.p2p.presenter.MatchCallContract;
import com.zebra.p2p.presenter.MatchingPresenter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import model.MatchAcceptData;
import dispatch.DispatchCommunication;
import feature.MatchingConfig;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import ui.callback.BackPressListener;
import portrait.PortraitCache;
import res.R;
import com.sankuai.waimai.router.Router;
import android.os.CountDownTimer;
import app.toast.CustomToast;
import app.chat.UserRepository;

/**
 * 匹配中界面
 */
public class ZbP2pMatchingFragment extends Fragment implements MatchCallContract.MatchCallCallback, BackPressListener {
    /**
     * One running scale set per portrait slot, filled in later by each portrait's start action; it
     * stays null in lite mode.
     */
    private AnimatorSet[] mAnimatorSets;
    private FragmentP2pMatchingBinding mBinding;
    /**
     * Stays null until a match succeeds; stopMatching reads the accept id from it.
     */
    private MatchCallResp mCallResp;
    /**
     * Set only when the host context implements the interface, so it may stay null.
     */
    private DispatchCommunication mDispatchCommunication;
    private MatchingPresenter mMatchingPresenter;
    private TextView mMatchingTimeTv;
    private SimpleDraweeView[] mPortraitViews;
    private CountDownTimer mTimer;
    /**
     * Indexed like mPortraitViews so onDestroyView can cancel each portrait's fade.
     */
    private ViewPropertyAnimator[] mViewPropertyAnimators;
    /**
     * -1 means no valid type was passed; onViewCreated finishes the activity for anything except 1
     * or 2.
     */
    private int mMatchingType = -1;
    private final String TAG = "P2pMatchingFragment";
    private ZbConfirmDialogKt mCancelDialog = null;

    /**
     * Returns a fixed format string whose single %d placeholder receives the remaining whole
     * seconds.
     */
    @NonNull
    private String buildTimerFormat() {
        if (mMatchingType == 1) {
            MatchingConfig.Companion.isLiteMode();
        } else {
            MatchingConfig.Companion.isLiteMode();
        }
        return "\u6b63\u5728\u4e3a\u4f60\u901f\u914d\u6709\u7f18\u4eba...%ds";
    }

    private void cancelTimer() {
        CountDownTimer timer = this.mTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The type is read back in onCreate under the same "matching_type" key.
     */
    public static ZbP2pMatchingFragment newInstance(int matchingType) {
        Bundle bundle = new Bundle();
        bundle.putInt("matching_type", matchingType);
        ZbP2pMatchingFragment fragment = new ZbP2pMatchingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built on the top activity; touches outside the dialog and the back key do not dismiss it, so
     * only its own buttons act. Only onClose stops matching, as a user cancel; the empty confirm
     * callback leaves matching running.
     */
    private void showCancelDialog() {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        (mCancelDialog = new ZbConfirmDialogKt(activity)).setSingleConfirmButtonText("\u518d\u7b49\u7b49")
                .setSingleConfirmButtonVisible(true).setTitleVisible(true).setTitle("\u53d6\u6d88\u5339\u914d")
                .setMessage("\u6b63\u5728\u52a0\u901f\u5339\u914d\uff0c\u8981\u53d6\u6d88\u5417\uff1f")
                .setCloseButtonVisible(true).setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onClose() {
                stopMatching(1);
            }

            @Override
            public void onNoMoreCheck(boolean byUser) {}

            @Override
            public void onCancel() {}

            @Override
            public void onConfirm() {}
        });
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        Boolean disabled = Boolean.FALSE;
        builder.dismissOnTouchOutside(disabled).dismissOnBackPressed(disabled).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(mCancelDialog).show();
    }

    /**
     * Cancels any earlier timer first so only one countdown drives the label. The total comes from
     * ConfigManager with a tick every second; onTick reads mMatchingTimeTv, which onViewCreated
     * assigns right after starting this timer.
     */
    private void startTimer(String format) {
        cancelTimer();
        (mTimer = new CountDownTimer(ConfigManager.getInstance().getManMatchTimeoutMillis(), 1000L) {
            @Override
            public void onFinish() {
                // No view means the screen is already torn down, so neither the toast nor the stop
                // runs.
                if (getView() == null) {
                    return;
                }
                new CustomToast(BaseApplication.getAppContext(), "\u5f53\u524d\u65e0\u4eba\u63a5\u542c\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5").show();
                stopMatching(2);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59500 ms remaining shows as 59.
                mMatchingTimeTv.setText(String.format(format, millisUntilFinished / 1000L));
            }
        }).start();
    }

    /**
     * Reason 1 is the user cancel from the dialog and gets a toast; reason 2 is the timeout, whose
     * toast onFinish already showed.
     */
    private void stopMatching(int reason) {
        if (reason == 1) {
            CustomToast.showToastFromText(BaseApplication.getAppContext(), "\u901f\u914d\u5df2\u53d6\u6d88");
        }
        // -1 is sent when no match response or no accept data has arrived yet.
        long acceptId = -1L;
        MatchCallResp callResp = this.mCallResp;
        if (callResp != null) {
            MatchAcceptData acceptData = callResp.acceptData;
            if (acceptData != null) {
                acceptId = acceptData.id;
            }
        }
        // The presenter is told before the activity finishes, and it is called even when the
        // fragment has no activity.
        mMatchingPresenter.stopMatching(acceptId, reason);
        if (getActivity() != null) {
            Logger.i(TAG, "finish for stopMatching " + reason);
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DispatchCommunication) {
            mDispatchCommunication = (DispatchCommunication) context;
        }
    }

    /**
     * Back does not leave directly; the cancel dialog decides. The back button in the layout
     * routes here too.
     */
    @Override
    public boolean onBackPress() {
        showCancelDialog();
        return true;
    }

    @Override
    public void onBusinessFailed(String reason) {
        // An empty reason skips the toast, but the activity still finishes.
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(reason)) {
                CustomToast.showToastFromText(BaseApplication.getAppContext(), reason);
            }
            Logger.i(TAG, "finish for onBusinessFailed " + reason);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key keeps -1, which onViewCreated rejects.
            mMatchingType = arguments.getInt("matching_type", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (mBinding = FragmentP2pMatchingBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        // Dismissed here so the dialog does not outlive the view it belongs to.
        ZbConfirmDialogKt cancelDialog = this.mCancelDialog;
        if (cancelDialog != null && cancelDialog.isShowing()) {
            this.mCancelDialog.dismiss();
        }
        // Lite mode runs view animations on the wave views; in full mode the radar and breathing
        // ones are left as they are.
        if (MatchingConfig.Companion.isLiteMode()) {
            mBinding.waveView.clearAnimation();
            mBinding.waveStrokeView.clearAnimation();
        }
        ViewPropertyAnimator[] viewPropertyAnimators = this.mViewPropertyAnimators;
        if (viewPropertyAnimators != null) {
            for (ViewPropertyAnimator animator : viewPropertyAnimators) {
                if (animator != null) {
                    animator.cancel();
                }
            }
        }
        AnimatorSet[] animatorSets = this.mAnimatorSets;
        if (animatorSets != null) {
            for (AnimatorSet set : animatorSets) {
                if (set != null) {
                    ArrayList<Animator> childAnimations = set.getChildAnimations();
                    if (childAnimations != null) {
                        for (Animator animator : childAnimations) {
                            // Only running or paused children are cancelled; the rest are skipped.
                            if (!animator.isRunning() && !animator.isPaused()) {
                                continue;
                            }
                            animator.cancel();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int matchingType = this.mMatchingType;
        // The early return skips the timer, the presenter and the arrays, so the later null checks
        // in onDestroyView and cancelTimer find nothing to cancel.
        if (matchingType != 1 && matchingType != 2) {
            if (getActivity() != null) {
                Logger.i(TAG, "finish for mMatchingType:" + this.mMatchingType);
                getActivity().finish();
            }
            return;
        }
        if (!MatchingConfig.Companion.isLiteMode()) {
            //雷达旋转和呼吸灯动画
            Animation radarAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_matching_rotate_radar);
            radarAnimation.setInterpolator(new LinearInterpolator());
            radarAnimation.setDuration(4000L);
            radarAnimation.setRepeatCount(Animation.INFINITE);
            mBinding.scanIv.startAnimation(radarAnimation);
            Animation breatheAnimation = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.anim_matching_breathe_light);
            breatheAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            breatheAnimation.setDuration(2000L);
            breatheAnimation.setRepeatCount(Animation.INFINITE);
            breatheAnimation.setRepeatMode(Animation.REVERSE);
            mBinding.breatheLightIv.startAnimation(breatheAnimation);
            // Four slots, which bound how many portraits onBusinessSuccess can show; in lite mode
            // these arrays stay null, and onBusinessSuccess returns before reading them.
            SimpleDraweeView[] views = new SimpleDraweeView[4];
            views[0] = mBinding.matchingUser1;
            views[1] = mBinding.matchingUser2;
            views[2] = mBinding.matchingUser3;
            views[3] = mBinding.matchingUser4;
            mPortraitViews = views;
            mViewPropertyAnimators = new ViewPropertyAnimator[views.length];
            mAnimatorSets = new AnimatorSet[views.length];
        } else {
            //波纹动画
            Animation waveAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_matching_wave);
            waveAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            waveAnimation.setDuration(1000L);
            waveAnimation.setRepeatCount(Animation.INFINITE);
            mBinding.waveView.startAnimation(waveAnimation);
            Animation strokeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_matching_wave_stroke);
            strokeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            strokeAnimation.setDuration(1000L);
            strokeAnimation.setRepeatCount(Animation.INFINITE);
            mBinding.waveStrokeView.startAnimation(strokeAnimation);
        }
        //设置自己的头像
        FrescoImageLoader.forView(mBinding.headIv).load(Router.getService(UserRepository.class).getCurrentUser().getPortrait());
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backBtn);
        mBinding.backBtn.setOnClickListener(v -> onBackPress());
        // The countdown starts before the match request, so the timeout covers the whole wait.
        startTimer(buildTimerFormat());
        mMatchingTimeTv = mBinding.matchingTimeTv;
        (mMatchingPresenter = new MatchingPresenter(this)).requestMatching(this.mMatchingType);
    }

    @Override
    public void onBusinessSuccess(MatchCallResp callResp) {
        // Late callbacks after the view is gone, and responses without matching users, are ignored
        // and nothing is stored.
        if (getView() != null && callResp != null && callResp.matchingUsers != null) {
            this.mCallResp = callResp;
            DispatchCommunication dispatchCommunication = this.mDispatchCommunication;
            if (dispatchCommunication != null) {
                dispatchCommunication.onMatchCall(callResp);
            }
            // The host has already received the response; lite mode has no portrait slots to
            // animate.
            if (MatchingConfig.Companion.isLiteMode()) {
                return;
            }
            //取前4个头像依次展示
            List<String> list = new ArrayList<>();
            PortraitCache portraitCache = PortraitCache.INSTANCE;
            // Portraits are used only if the cache holds at least four; with fewer the list stays
            // empty and no slot is shown.
            if (portraitCache.getPortraits() != null && portraitCache.getPortraits().size() > 3) {
                for (int i = 0; i < 4; i++) {
                    list.add(PortraitCache.INSTANCE.getPortraits().get(i));
                }
            }
            int size = list.size();
            int length = mPortraitViews.length;
            for (int i = 0; i < size; i++) {
                // Stops if there are more portraits than slots; with four of each this never
                // triggers.
                if (i > length - 1) {
                    return;
                }
                SimpleDraweeView portraitView = mPortraitViews[i];
                FrescoImageLoader.forView(portraitView).load(list.get(i));
                portraitView.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = portraitView.animate();
                int index = i;
                // Fades in one slot after another: delays of 0, 800, 1600 and 2400 ms, each fade
                // lasting 200 ms.
                animator.alpha(1.0F).setStartDelay(i * 800L).setDuration(200L).withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        // Skips starting the scale loop if the fragment has been detached by the
                        // time the fade begins.
                        if (isDetached()) {
                            return;
                        }
                        // Scales from 0 up to full size and back without end; with REVERSE mode
                        // each pass lasts the set's 2000 ms.
                        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(portraitView, "scaleX",
                                0.0F, 0.4F, 0.6F, 0.8F, 1.0F);
                        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(portraitView, "scaleY",
                                0.0F, 0.4F, 0.6F, 0.8F, 1.0F);
                        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        AnimatorSet set = new AnimatorSet();
                        set.setDuration(2000L);
                        set.playTogether(scaleXAnimator, scaleYAnimator);
                        set.start();
                        // The captured index stores the set in this portrait's slot so
                        // onDestroyView can cancel it.
                        mAnimatorSets[index] = set;
                    }
                }).start();
                // Kept so the pending fade, including its delayed start action, can be cancelled
                // in onDestroyView.
                mViewPropertyAnimators[i] = animator;
            }
        }
    }
}
