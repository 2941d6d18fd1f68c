/*
 * Shared base for the ringing phase of a call: it holds the peer and the caller flag, plays the
 * ringtone, runs the timeouts and owns the price-change confirm dialog. onViewCreated restarts the
 * ringtone and uses TimerHandler to schedule a hint toast after 20 seconds for the caller only,
 * and an exit after 60 seconds for both sides. onDestroy removes both messages and stops ringing.
 * Subclasses override doContinueCall and doCancelContinueCall to act on the dialog, since the base
 * versions are empty. onCreate also wakes the screen if it is off.
 */
package com.zebra.p2p.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;

import com.zebra.p2p.model.P2PUser;

import java.lang.ref.WeakReference;

import app.p2p.CallChainHelper;
import app.p2p.R2;
import app.p2p.RingtonePlayer;

import app.toast.CustomToast;

public class BaseP2PCallFragment extends BaseP2PFragment {
    private static final String TAG = "Nimbo:bright";
    /**
     * Stays true until either dialog button is pressed, letting the dismiss listener treat any
     * other dismissal as a cancel; once false it stays false for later dialogs in this fragment.
     */
    private boolean isBackCancelCall = true;
    public boolean isCall;
    public P2PUser oppositeUser;
    private TimerHandler timerHandler;
    private RingtonePlayer ringingHelper;

    /**
     * Static with a weak reference, so delayed messages do not hold the fragment; messages for a
     * collected fragment are dropped.
     */
    public static class TimerHandler extends Handler {
        public static final int MSG_SHOW_HINT = 1;
        public static final int MSG_EXIT_CALL = 2;

        public WeakReference<BaseP2PCallFragment> fragmentRef;

        public TimerHandler(BaseP2PCallFragment baseP2PFragment) {
            fragmentRef = new WeakReference<>(baseP2PFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (fragmentRef == null) {
                return;
            }
            BaseP2PCallFragment baseP2PCallFragment = fragmentRef.get();
            if (baseP2PCallFragment == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_HINT:
                    baseP2PCallFragment.showFiveSecondsHintToast();
                    break;
                case MSG_EXIT_CALL:
                    baseP2PCallFragment.exitWhenTimeout();
                    break;
            }
        }
    }

    public void doCancelContinueCall() {
    }

    public void doContinueCall(int price) {
    }

    private void exitWhenTimeout() {
        // When the activity is gone or finishing, the timeout does nothing; otherwise the ringtone
        // stops before the activity finishes.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        stopRing();
        getActivity().finish();
    }

    private void showFiveSecondsHintToast() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), R2.TextRes.chat_prompt_timeout).show();
    }

    private void wakeUpAndUnlock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only when the screen is off: the ACQUIRE_CAUSES_WAKEUP bright lock is acquired with a
        // 3000 ms timeout and released at once.
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            newWakeLock.acquire(3000);
            newWakeLock.release();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Falls back to an empty user so subclasses reading oppositeUser in their view setup do
        // not meet null.
        if (oppositeUser == null) {
            oppositeUser = new P2PUser();
        }

        if (getContext() != null) {
            wakeUpAndUnlock(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending hint and exit messages so neither fires after the fragment is destroyed.
        if (timerHandler != null) {
            timerHandler.removeMessages(TimerHandler.MSG_SHOW_HINT);
            timerHandler.removeMessages(TimerHandler.MSG_EXIT_CALL);
        }
        stopRing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared call-chain helper is reset each time this view is torn down.
        CallChainHelper.getInstance().reset();
    }

    public void setCall(boolean call) {
        isCall = call;
    }

    public void setOppositeUser(P2PUser p2PUser) {
        oppositeUser = p2PUser;
    }

    public void showContinueCallConfirmDialog(int price) {
        // The price is formatted into the message text; setCancelable(false) blocks back and
        // outside taps, so the buttons are the usual way out.
        Dialog dialog = new AlertDialog.Builder(getContext(), R2.Style.MaterialThemeDialog)
                .setTitle("").setMessage(getString(R2.TextRes.chat_price_changed_msg_bb, price)).setCancelable(false)
                .setPositiveButton(getString(R2.TextRes.radio_sure), (dialog1, which) -> {
                    // The action runs first, then the flag is cleared before dismiss, so the
                    // dismiss listener does not call doCancelContinueCall a second time.
                    doContinueCall(price);
                    isBackCancelCall = false;
                    dialog1.dismiss();
                }).setNegativeButton(R2.TextRes.radio_cancel, (dialog12, which) -> {
                    doCancelContinueCall();
                    isBackCancelCall = false;
                    dialog12.dismiss();
                }).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, but acts only when no button has cleared the flag.
                if (isBackCancelCall) {
                    doCancelContinueCall();
                }
            }
        });
        dialog.show();
    }

    public void stopRing() {
        if (ringingHelper != null) {
            ringingHelper.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // Any ringtone from an earlier view of this fragment is stopped before a new one starts.
        stopRing();
        ringingHelper = RingtonePlayer.play(getContext(), R2.StringRes.chat_call);

        if (timerHandler != null) {
            // Pending messages from a previous handler are cleared before it is replaced, so a
            // recreated view does not get two exits.
            timerHandler.removeCallbacksAndMessages(null);
        }
        timerHandler = new TimerHandler(this);
        if (isCall) {
            // Delays are in milliseconds: 20 * 1000 gives the caller's hint at 20 s, and 60 * 1000
            // gives both sides' exit at 60 s.
            timerHandler.sendEmptyMessageDelayed(TimerHandler.MSG_SHOW_HINT, 20 * 1000);
        }
        timerHandler.sendEmptyMessageDelayed(TimerHandler.MSG_EXIT_CALL, 60 * 1000);
    }
}
