/*
 * Bottom sheet for a low balance: it counts down a set number of seconds, offers a recharge sheet,
 * and reports a close or a timeout to its host. setInitialCountdownSecond and
 * setOnInsufficientCallback must be called before the view is created, because onViewCreated reads
 * the seconds to draw the first label and start a CountDownTask. The task calls onTick to refresh
 * the label and onFinish to report the timeout and dismiss. onDestroyView detaches and cancels the
 * task. Dragging, back and outside taps are all disabled, so the user leaves through the close
 * button or the timeout.
 */
package com.zebra.p2p.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdeza.widget.ResourceIds;
import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zebra.common.resource.ZbBottomSheet;
import com.zebra.p2p.databinding.BalanceInsufficientBottomSheetBinding;

import countdown.CountDownTask;

import com.sankuai.waimai.router.Router;

public class BalanceInsufficientBottomSheet extends BaseBottomSheet implements CountDownTask.CountDownCallback {
    private BalanceInsufficientBottomSheetBinding mBinding;

    /**
     * Countdown length in seconds; it stays 0 when the setter is never called.
     */
    private long mInitialCountdown;
    /**
     * The last recharge sheet shown, kept so a repeat tap replaces a visible one instead of
     * stacking a second.
     */
    private ZbBottomSheet mZbBottomSheet;

    private CountDownTask mTimer;
    private InsufficientCallback mOnInsufficientCallback;

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_NoPaddingBottom;
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public boolean keepLayoutStable() {
        return false;
    }

    @Override
    public void onBehavior(BottomSheetBehavior<View> behavior) {
        super.onBehavior(behavior);
        if (behavior != null) {
            // Not hideable, so swiping the sheet down cannot dismiss it.
            behavior.setHideable(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // Dims whatever lies behind the sheet to 0.65 when the dialog has a window.
            dialog.getWindow().setDimAmount(0.65f);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BalanceInsufficientBottomSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mTimer != null) {
            // The callback is removed before cancelling so no tick or finish reaches this sheet
            // after its view is gone.
            mTimer.removeCallback(this);
            mTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        // The host hears of the timeout before the sheet goes; state-loss dismissal lets this run
        // even after the host state was saved.
        if (mOnInsufficientCallback != null) {
            mOnInsufficientCallback.onTimeout();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks arriving after detach are skipped. Whole seconds come from integer division: 4700
        // ms shows "4s".
        if (isDetached()) return;
        mBinding.insufficientCountdown.setText(String.format("%ds", millisUntilFinished / 1000L));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.insufficientClose.setOnClickListener(v -> {
            if (mOnInsufficientCallback != null) {
                mOnInsufficientCallback.onCancel();
            }
            dismissAllowingStateLoss();
        });

        // Shows the full length before the first tick, e.g. 15 shows "15s".
        mBinding.insufficientCountdown.setText(String.format("%ds", mInitialCountdown));

        mBinding.insufficientRecharge.setOnClickListener(v -> toRecharge());

        // Seconds become milliseconds (15 becomes 15000) and the task ticks every 300 ms under the
        // name "insufficient_balance".
        mTimer = new CountDownTask(mInitialCountdown * 1000L, 300L, "insufficient_balance");
        mTimer.setCallback(this);
        mTimer.start();

        // With cancelable false, back presses and outside taps do not dismiss the sheet.
        setCancelable(false);
    }

    public void setInitialCountdownSecond(long second) {
        mInitialCountdown = second;
    }

    public void setOnInsufficientCallback(InsufficientCallback callback) {
        mOnInsufficientCallback = callback;
    }

    private void toRecharge() {
        if (mZbBottomSheet != null && mZbBottomSheet.isShowing()) {
            mZbBottomSheet.dismissAllowingStateLoss();
        }

        // Recharge content is looked up through the router by key "half_recharge" and hosted in a
        // ZbBottomSheet on the child fragment manager, so it belongs to this sheet.
        Fragment businessFragment = Router.getService(Fragment.class, "half_recharge");
        mZbBottomSheet = new ZbBottomSheet();
        mZbBottomSheet.setBusinessFragment(businessFragment);
        mZbBottomSheet.show(getChildFragmentManager(), "recharge_dialog");
    }

    /**
     * onCancel fires from the close button and onTimeout when the countdown finishes; the sheet
     * dismisses itself after either.
     */
    public interface InsufficientCallback {
        void onCancel();

        void onTimeout();
    }
}
