/*
 * Shows a timed one-off discount offer, lets the user pay for it with one of two options, and
 * after success hands control back through the listener. The caller sets the discount and listener
 * before the view is created. onViewCreated wires the buttons, picks the default option, starts a
 * 60-second countdown and registers with PayManager. When the countdown ends it clicks pay itself,
 * and onSuccess or onFailure then turn the button into a confirm action or offer a retry dialog.
 */
package com.valvatec.social.discount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdeza.widget.ResourceIds;
import com.blankj.utilcode.util.ThreadUtils;
import com.zebra.account.recharge.RechargePresenter;
import com.zebra.common.LoopScaleScrollAvatar;
import com.zebra.common.model.DiscountInfo;
import com.zebra.common.model.Purchase;
import com.zebra.common.resource.ZbConfirmDialog;

import app.log.Logger;
import app.res.AppResources;
import social.R;
import app.pay.PayCallback;
import app.pay.PayManager;
import app.chat.UserRepository;
import app.base.BaseApplication;
import app.toast.CustomToast;
import com.sankuai.waimai.router.Router;

public class DiscountOneDialog extends DialogFragment implements PayCallback {

    /**
     * onClose defaults to nothing; onPayConfirmed fires when the button is tapped after a
     * successful payment.
     */
    public interface OneDialogListener {
        default void onClose() {
        }

        void onPayConfirmed();
    }

    private OneDialogListener mListener;


    /**
     * If null, the avatars, option visibility and payment are all skipped.
     */
    private DiscountInfo.OneDiscount oneDiscount;
    /**
     * Set by onSuccess and cleared by onFailure; it decides whether the confirm button pays or
     * finishes, and stops the countdown from auto-paying.
     */
    private boolean paySucceed = false;
    private TextView tvCountDown;
    private TextView pay;
    private TextView tvAli;
    private TextView tvWx;
    /**
     * True makes goToPay use wxProduct, false aliProduct; only the two option handlers change it.
     */
    private boolean wxChecked = true;
    private RechargePresenter rechargePresenter;
    /**
     * Drives the countdown; dismiss, onDismiss and onDestroyView all clear its posts, so no tick
     * runs after teardown.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int maxSec = 60;
    /**
     * Each tick lowers maxSec and zero-pads it. The first tick, a second after setup, shows
     * 00:00:59, and 9 shows 00:00:09. At 0 it shows 00:00:00, clicks pay unless already paid and
     * posts no further tick. maxSec is never reset.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (maxSec > 0) {
                maxSec--;
                tvCountDown.setText("00:00:" + (maxSec < 10 ? ("0" + maxSec) : maxSec));
                if (maxSec == 0) {
                    if (pay != null && !paySucceed) {
                        pay.performClick();
                    }
                } else {
                    countDownNext();
                }
            }
        }
    };

    private void countDownNext() {
        mHandler.postDelayed(countDownRunnable, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Theme_Dialog_FullWidth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_discount_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in its own try, so a failure in the avatar carousel still lets the buttons below be
        // wired.
        try {
            LoopScaleScrollAvatar rvAvatar = view.findViewById(R.id.view_avatar);
            if (oneDiscount != null) {
                rvAvatar.setData(oneDiscount.avatars);
                rvAvatar.postDelayed(() -> {
                    rvAvatar.startLoop();
                }, 1000);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClose();
                }
            });
            pay = view.findViewById(R.id.tv_confirm);
            // Same view as pay: before payment it runs goToPay; after payment it dismisses and
            // reports onPayConfirmed, or does nothing if no listener is set.
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (!paySucceed) {
                    goToPay();
                } else if (mListener != null) {
                    dismissAllowingStateLoss();
                    mListener.onPayConfirmed();
                }
            });

            tvCountDown = view.findViewById(R.id.tv_count_down);

            tvAli = view.findViewById(R.id.tv_pay_ali);
            tvAli.setOnClickListener((v) -> onClickAliPay());

            tvWx = view.findViewById(R.id.tv_pay_wx);
            tvWx.setOnClickListener((v) -> onClickWxPay());

            // An option without a product is hidden but keeps its space. When only aliProduct
            // exists, the selection moves to it, since wxChecked starts true; with neither
            // product, goToPay finds no purchase.
            if (oneDiscount != null) {
                if (oneDiscount.wxProduct != null) {
                    tvWx.setVisibility(View.VISIBLE);
                } else {
                    tvWx.setVisibility(View.INVISIBLE);
                }
                if (oneDiscount.aliProduct != null) {
                    if (oneDiscount.wxProduct == null) {
                        onClickAliPay();
                    }
                    tvAli.setVisibility(View.VISIBLE);
                } else {
                    tvAli.setVisibility(View.INVISIBLE);
                }
            }
            // Posted only after tvCountDown is assigned, because every tick writes to it.
            countDownNext();
            // Removed again in onDestroyView, so this dialog is registered only while its view
            // exists.
            PayManager.getInstance().addCallback(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        PayManager.getInstance().removeCallback(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setListener(OneDialogListener listener) {
        this.mListener = listener;
    }

    public void setOneDiscount(DiscountInfo.OneDiscount oneDiscount) {
        this.oneDiscount = oneDiscount;
    }

    /**
     * Returns quietly when the offer or the selected product is missing; the presenter is created
     * on first use and reused on retries.
     */
    private void goToPay() {
        try {
            if (oneDiscount == null) {
                return;
            }
            Purchase purchase = null;
            if (wxChecked) {
                purchase = oneDiscount.wxProduct;
            } else {
                purchase = oneDiscount.aliProduct;
            }
            if (purchase == null) {
                return;
            }
            if (rechargePresenter == null) {
                rechargePresenter = new RechargePresenter(this);
            }
            // pay type: 1 = WeChat, 2 = Alipay
            rechargePresenter.pay(getActivity(), purchase, wxChecked ? 1 : 2, "0");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Both option handlers set wxChecked and swap the left drawables so only the chosen label
     * shows as checked.
     */
    private void onClickAliPay() {
        wxChecked = false;
        tvAli.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable2.ic_cb_round_checked_14dp, 0, 0, 0);
        tvWx.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable2.ic_cb_round_normal_14dp, 0, 0, 0);
    }

    private void onClickWxPay() {
        wxChecked = true;
        tvAli.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable2.ic_cb_round_normal_14dp, 0, 0, 0);
        tvWx.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable2.ic_cb_round_checked_14dp, 0, 0, 0);
    }

    /**
     * paySucceed is set at once on the calling thread, so a later tick or click no longer starts a
     * payment. On the UI thread it then hides the options and countdown, stops the handler,
     * relabels the button and refreshes the stored user. The id is not used.
     */
    @Override
    public void onSuccess(int id) {
        paySucceed = true;
        ThreadUtils.runOnUiThread(() -> {
            try {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "支付成功");
                tvAli.setVisibility(View.GONE);
                tvWx.setVisibility(View.GONE);
                mHandler.removeCallbacksAndMessages(null);
                tvCountDown.setVisibility(View.GONE);
                pay.setText("立即匹配");
                Router.getService(UserRepository.class).refreshStoredUser();
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    @Override
    public void onFailure(int id, String resultCode) {
        Logger.log("DiscountOneDialog", "onFailure -> resultCode = " + resultCode + "， seqId = " + id);
        ThreadUtils.runOnUiThread(() -> {
            paySucceed = false;
            tryShowRechargeFailedDialog();
        });
    }

    /**
     * The single action button re-clicks pay, which runs goToPay again with the current selection;
     * the dialog lives in this fragment's child manager.
     */
    private void tryShowRechargeFailedDialog() {
        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
        confirmDialog.setOnConfirmDialogListener(
                new ZbConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (pay != null) {
                            pay.performClick();
                        }
                    }
                });
        confirmDialog.setTitle("充值失败")
                .setTitleVisible(true)
                .setMessage("您的心上人正在等待您的回复，\n确定放弃缘分吗？")
                .setMessageVisible(true)
                .setMessageGravity(Gravity.CENTER)
                .setSingleConfirmButtonText("继续充值")
                .setSingleConfirmButtonVisible(true)
                .setConfirmButtonVisible(false)
                .setCancelButtonVisible(false)
                .setCloseButtonVisible(true);
        confirmDialog.show(getChildFragmentManager(), "recharge_failed_dialog");
    }
}
