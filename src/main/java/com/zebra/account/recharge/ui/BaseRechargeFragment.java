/*
 * Shared logic for the recharge screens: it loads product lists per payment channel, keeps the
 * Alipay and WeChat radio buttons mutually exclusive, and starts payment for the chosen purchase.
 * onViewCreated calls the subclass initView to bind views, then wires listeners and picks a list
 * or grid adapter. onResume reloads products through ProductPresenter, whose result arrives in
 * onBusinessSuccess and is rendered by updateProducts. A recharge tap goes through
 * handleRechargeClick to RechargePresenter, order info returns in onOrderInfoGot and is handed to
 * PayManager, and PayManager reports back through onSuccess or onFailure. Back presses and payment
 * failures may show retention dialogs, and subclasses decide what finish() closes.
 */
package com.zebra.account.recharge.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.enums.PopupAnimation;
import app.base.BaseApplication;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.channel.ChannelHelper;
import app.log.Logger;
import app.match.MatchManager;
import app.pay.PayCallback;
import app.pay.PayManager;
import app.support.AesUtils;
import app.support.SpUtils;
import app.archive.DateFormats;
import app.toast.CustomToast;

import com.solrodex.pay.model.PayInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.zebra.account.R;
import com.zebra.account.recharge.ProductPresenter;
import com.zebra.account.recharge.RechargePresenter;
import com.zebra.account.recharge.RechargeContract;
import com.zebra.account.recharge.dialog.FavorableRechargeChanceDialog;
import com.zebra.account.recharge.dialog.Has6RechargeChanceDialog;
import com.zebra.account.recharge.model.OrderInfo;
import com.zebra.account.recharge.model.Products;
import com.zebra.common.model.Purchase;
import com.zebra.common.resource.BottomSheetFragment;
import com.zebra.common.ui.dialog.PayFailedGuideDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import product.ProductSelectListener;

import java.util.List;

import com.lxj.xpopup.XPopup;

public class BaseRechargeFragment extends BottomSheetFragment implements View.OnClickListener, RechargeContract.ProductsCallback, RechargeContract.RechargeView, ProductSelectListener, CompoundButton.OnCheckedChangeListener, PayCallback, FragmentUtils.OnBackClickListener {
    /**
     * Assigned by the subclass initView; the base class reads mAlipayTv, mWechatTv and rechargeRv
     * right after initView returns, while the two label views and mRechargeBtn are null-checked
     * before use.
     */
    public RadioButton mAlipayTv;
    public TextView mAlipayView;
    public RadioButton mWechatTv;
    public TextView mWechatView;
    public RecyclerView rechargeRv;

    private FavorableRechargeChanceDialog mFavorableRechargeChanceDialog;

    private Has6RechargeChanceDialog mHas6RechargeChanceDialog;
    /**
     * Last product response, kept so a channel switch in onCheckedChanged can re-render without
     * reloading; null until the first load.
     */
    public Products mResult;
    /**
     * Purchase sent on a recharge tap: updateProducts sets it to the first product of the checked
     * channel, and an adapter selection replaces it.
     */
    public Purchase mSelectedPurchase;
    public RechargeAdapter mAdapter;
    public NewRechargeAdapter mNewAdapter;
    public TextView mRechargeBtn;
    /**
     * Set when the current channel's list holds a product with chargeFirst == 1, which is kept in
     * sixPurchase for the back-press dialog; onResume clears both before each reload.
     */
    private boolean has6Product = false;
    private Purchase sixPurchase = null;
    /**
     * 是否为全屏充值页
     */
    private boolean isFull = false;

    /**
     * Set by a dialog's get callback just before handleRechargeClick, sent as "1" instead of "0"
     * to RechargePresenter.pay, then reset.
     */
    private boolean isDialog = false;

    /**
     * Time of the last accepted recharge tap; later taps within 1000 ms are dropped, and both
     * payment callbacks reset it to 0 so a retry is accepted at once.
     */
    private long lastClickMills = 0L;
    private RechargePresenter mRechargePresenter;

    public void setFull(boolean full) {
        isFull = full;
    }

    /**
     * Hook for subclasses to bind the view fields; it runs inside onViewCreated before any of them
     * is used.
     */
    public void initView() {

    }

    /**
     * True makes onResume load product type 2 instead of 1 and tells the adapters to use their
     * half layout.
     */
    public boolean isHalf() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so payment results are only delivered
        // while the view exists.
        PayManager.getInstance().addCallback(this);
        initView();
        mAlipayTv.setOnClickListener(this);
        mWechatTv.setOnClickListener(this);
        mAlipayTv.setOnCheckedChangeListener(this);
        mWechatTv.setOnCheckedChangeListener(this);
        // The stored channel defaults to WeChat. The key is suffixed with
        // AesUtils.getCurrentUid(), so a different suffix starts from the default again.
        // performClick() goes through onClick(), which rewrites the same preference.
        if (!SpUtils.getDefault().getBoolean("last_pay_type_is_wx" + AesUtils.getCurrentUid(), true)) {
            mAlipayTv.performClick();
        }
        // The list layout with NewRechargeAdapter is used only on a full page with the new style
        // on; all else gets a three-column grid. updateProducts repeats this test to pick which
        // adapter to refresh.
        if (isFull && ChannelHelper.INSTANCE.isNewRechargeStyle()) {
            mNewAdapter = new NewRechargeAdapter(isHalf());
            mNewAdapter.setProductListener(this);
            rechargeRv.setItemAnimator(null);
            rechargeRv.setLayoutManager(new LinearLayoutManager(getContext()));
            rechargeRv.setAdapter(mNewAdapter);
        } else {
            mAdapter = new RechargeAdapter(isHalf());
            mAdapter.setProductListener(this);
            rechargeRv.setItemAnimator(null);
            rechargeRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rechargeRv.setAdapter(mAdapter);
        }
        // Only subclasses that bind a button set mRechargeBtn; otherwise it stays null and no
        // listener is set.
        if (mRechargeBtn != null) {
            mRechargeBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a channel checks it, clears the other and saves the choice under the per-uid key
        // read in onViewCreated.
        int id = view.getId();
        if (id == R.id.alipayTv) {
            mAlipayTv.setChecked(true);
            mWechatTv.setChecked(false);
            SpUtils.getDefault().putBoolean("last_pay_type_is_wx" + AesUtils.getCurrentUid(), false);
        } else if (id == R.id.wechatTv) {
            mAlipayTv.setChecked(false);
            mWechatTv.setChecked(true);
            SpUtils.getDefault().putBoolean("last_pay_type_is_wx" + AesUtils.getCurrentUid(), true);
        } else if (id == R.id.rechargeBtn) {
            handleRechargeClick(mSelectedPurchase);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first-charge state is dropped so it is rebuilt only from the products about to load.
        if (has6Product) {
            has6Product = false;
            sixPurchase = null;
        }
        // A new presenter is created on every resume; its result comes back through
        // onBusinessSuccess.
        new ProductPresenter(this, isHalf() ? 2 : 1).loadProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PayManager.getInstance().removeCallback(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other button re-enters this method with isChecked false, which matches
        // neither branch, so the list is refreshed once per switch; updateProducts returns at once
        // while mResult is null.
        if (buttonView == mAlipayTv && isChecked) {
            mWechatTv.setChecked(false);
            updateProducts(mResult);
        } else if (isChecked) {
            mAlipayTv.setChecked(false);
            updateProducts(mResult);
        }
    }

    @Override
    public void onBusinessSuccess(Products result) {
        this.mResult = result;
        // Rendered before the visibility changes below; if Alipay gets forced on, onCheckedChanged
        // renders again from mResult.
        updateProducts(result);
        List<Purchase> alipayList = findPurchases(result, "alipay");
        List<Purchase> wechatList = findPurchases(result, "weixin");
        boolean hasAlipay = alipayList != null && alipayList.size() > 0;
        boolean hasWechat = wechatList != null && wechatList.size() > 0;
        // A channel counts as available when its list exists and is non-empty; INVISIBLE rather
        // than GONE keeps the layout in place.
        if (mAlipayTv != null) {
            mAlipayTv.setVisibility(hasAlipay ? View.VISIBLE : View.INVISIBLE);
        }
        if (mAlipayView != null) {
            mAlipayView.setVisibility(hasAlipay ? View.VISIBLE : View.INVISIBLE);
        }
        if (mWechatTv != null) {
            mWechatTv.setVisibility(hasWechat ? View.VISIBLE : View.INVISIBLE);
        }
        if (mWechatView != null) {
            mWechatView.setVisibility(hasWechat ? View.VISIBLE : View.INVISIBLE);
        }
        // With only Alipay available it is forced on; with only WeChat, the current check is left
        // as it is.
        if (!hasWechat && hasAlipay) {
            if (mAlipayTv != null) {
                mAlipayTv.setChecked(true);
            }
            if (mWechatTv != null) {
                mWechatTv.setChecked(false);
            }
        }
    }

    @Override
    public void onProductSelected(Purchase purchase, int channel) {
        // Overrides the default chosen by updateProducts; the channel argument is not used.
        this.mSelectedPurchase = purchase;
    }

    public void updateProducts(Products result) {
        List<Products.ProdList> list;
        // A null result, null list or empty list leaves the selection and adapter as they were.
        if (result == null || (list = result.list) == null || list.isEmpty()) return;
        // Uses Alipay's products when its button is checked, otherwise WeChat's.
        List<Purchase> products = mAlipayTv.isChecked() ? findPurchases(result, "alipay") : findPurchases(result, "weixin");
        if (products != null && products.size() > 0) {
            this.mSelectedPurchase = products.get(0);
            // Only the first product with chargeFirst == 1 is recorded; when the list has items
            // but none matches, the flags keep their earlier values.
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).chargeFirst == 1) {
                    has6Product = true;
                    sixPurchase = products.get(i);
                    break;
                }
            }
        } else {
            // No products for this channel, so nothing is selected and the back-press dialog has
            // nothing to offer.
            this.mSelectedPurchase = null;
            has6Product = false;
            sixPurchase = null;
        }
        // An empty list is still passed to refresh; only a null list skips it.
        if (products != null) {
            if (isFull && ChannelHelper.INSTANCE.isNewRechargeStyle()) {
                mNewAdapter.refresh(products);
            } else {
                mAdapter.refresh(products);
            }
        }
    }

    /**
     * Returns the products of the first entry whose channel equals the given name, or null when
     * none matches; result.list must be non-null.
     */
    private List<Purchase> findPurchases(Products result, String channel) {
        for (Products.ProdList prodList : result.list) {
            if (TextUtils.equals(channel, prodList.channel)) {
                return prodList.products;
            }
        }
        return null;
    }

    @Override
    public void onSuccess(int state) {
        // Clears the debounce so the next tap is accepted at once.
        lastClickMills = 0L;
    }

    @Override
    public void onFailure(int state, String msg) {
        // Reset first so a retry started from a dialog is not dropped by the 1000 ms check.
        lastClickMills = 0L;
        if (getContext() == null) {
            return;
        }
        // On the UI thread, the full page shows the pay-failed dialog when retention dialogs are
        // on and no has-6 dialog is open; otherwise the favorable dialog is tried if none is open,
        // followed at once by finish().
        ThreadUtils.runOnUiThread(() -> {
            if (isFull) {
                if (ChannelHelper.INSTANCE.isRetainDialogEnabled() && mHas6RechargeChanceDialog == null) {
                    tryShowRechargeFailedDialog();
                }
            } else if (ChannelHelper.INSTANCE.isRetainDialogEnabled() && mFavorableRechargeChanceDialog == null) {
                tryShowFavorableRechargeChanceDialog();
                finish();
            }
        });
    }

    @Override
    public void onOrderInfoGot(OrderInfo orderInfo) {
        // The order string is always taken from alipayParams; the channel code is 2 with Alipay
        // checked and 1 otherwise, the same mapping handleRechargeClick uses.
        PayInfo payInfo = new PayInfo();
        payInfo.orderStr = orderInfo.alipayParams;
        PayManager.getInstance().addCallback(this);
        PayManager.getInstance().pay(mAlipayTv.isChecked() ? 2 : 1, getActivity(), payInfo, "");
    }

    /**
     * 充值点击回调
     *
     * @return 是否继续
     */
    public boolean onRechargeClick() {
        return true;
    }

    public void handleRechargeClick(Purchase purchase) {
        // Example: a tap 400 ms after the last accepted one is dropped. The timestamp is stored
        // before the hook and the null check, so a tap rejected there also restarts the window.
        if (System.currentTimeMillis() - lastClickMills < 1000) {
            return;
        }
        lastClickMills = System.currentTimeMillis();
        if (!onRechargeClick()) {
            return;
        }
        // Shows a toast asking the user to choose a recharge amount.
        if (purchase == null) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "请选择充值档位").show();
            return;
        }
        // Created on first use and reused for later taps.
        if (mRechargePresenter == null) {
            mRechargePresenter = new RechargePresenter(this);
        }
        // The flag is reset right after, so only the call started from a dialog carries "1".
        mRechargePresenter.pay(getActivity(), purchase, mAlipayTv.isChecked() ? 2 : 1, isDialog ? "1" : "0");
        isDialog = false;
    }

    /**
     * No-op here; subclasses override it to close their own container.
     */
    public void finish() {

    }

    @Override
    public boolean onBackClick() {
        // The has-6 dialog comes first and returns false once shown, which stops the back action;
        // only when it is skipped is the favorable dialog tried, and its result is returned.
        if (tryShowHas6RechargeChanceDialog()) {
            return tryShowFavorableRechargeChanceDialog();
        }
        return false;
    }

    /**
     * 尝试展示优惠挽留弹窗
     *
     * @return 是否继续执行返回
     */
    private boolean tryShowFavorableRechargeChanceDialog() {
        // Returns true, letting back proceed, when nothing is selected, haveSend is 0 or retention
        // dialogs are off.
        if (mSelectedPurchase == null || mSelectedPurchase.haveSend == 0) {
            return true;
        }
        if (!ChannelHelper.INSTANCE.isRetainDialogEnabled()) {
            return true;
        }
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        mFavorableRechargeChanceDialog = new FavorableRechargeChanceDialog(activity, mSelectedPurchase, mAlipayTv.isChecked());
        // Get pays again for the selected purchase, flagged as coming from a dialog; close ends
        // the page.
        mFavorableRechargeChanceDialog.setGetCallback(() -> {
            isDialog = true;
            handleRechargeClick(mSelectedPurchase);
            return null;
        });
        mFavorableRechargeChanceDialog.setCloseCallback(() -> {
            finish();
            return null;
        });
        new XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        finish();
                        return super.onBackPressed(popupView);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        finish();
                        super.beforeDismiss(popupView);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        mFavorableRechargeChanceDialog = null;
                    }
                })
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(mFavorableRechargeChanceDialog)
                .show();
        // After showing the dialog, the full page returns false and other pages return true.
        return !isFull;
    }

    private boolean tryShowHas6RechargeChanceDialog() {
        // Returns true when no first-charge product is known or the dialog is throttled, and false
        // once it has been shown.
        if (!has6Product || sixPurchase == null) {
            return true;
        }
        // 3 分钟内已展示过，或当天已展示 3 次，则不再展示
        long lastTime = SpUtils.getDefault().getLong("last_has_6_recharge_chance_timestamp", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: shown 100 s ago gives 100000 < 180000, so it is skipped.
        if (currentTimeMillis - lastTime < 3 * 60 * 1000) {
            Logger.log("BaseRechargeFragment", "tryShowHas6RechargeChanceDialog return for 3 min, lastTime = " + lastTime);
            return true;
        }
        String date = DateFormats.currentDate();
        // The counter key contains the current date string, so each new date starts again from 0.
        int times = SpUtils.getDefault().getInt("has_6_recharge_chance_" + date, 0);
        if (times == 3) {
            Logger.log("BaseRechargeFragment", "tryShowHas6RechargeChanceDialog return for 3 times, lastTime:" + lastTime);
            return true;
        }
        // Both limits are recorded before the dialog is built.
        SpUtils.getDefault().putLong("last_has_6_recharge_chance_timestamp", currentTimeMillis);
        SpUtils.getDefault().putInt("has_6_recharge_chance_" + date, times + 1);
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        // The price text has ".0" removed, so String.valueOf(6.0) shows as "6".
        mHas6RechargeChanceDialog = new Has6RechargeChanceDialog(activity, String.valueOf(sixPurchase.price).replace(".0", ""), sixPurchase.coin, sixPurchase, mAlipayTv.isChecked());
        // Get pays for sixPurchase itself, not the current selection.
        mHas6RechargeChanceDialog.setGetCallback(() -> {
            isDialog = true;
            handleRechargeClick(sixPurchase);
            return null;
        });
        mHas6RechargeChanceDialog.setCloseCallback(() -> {
            finish();
            return null;
        });
        // Same dismissal handling as the favorable dialog; onDismiss clears the field that
        // onFailure checks.
        new XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        finish();
                        return super.onBackPressed(popupView);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        finish();
                        super.beforeDismiss(popupView);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        mHas6RechargeChanceDialog = null;
                    }
                })
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(mHas6RechargeChanceDialog)
                .show();
        return false;
    }

    /**
     * The guide dialog gets the match list, and its retry pays again for the current selection
     * without the dialog flag.
     */
    private void tryShowRechargeFailedDialog() {
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        PayFailedGuideDialog mPayFailedGuideDialog = new PayFailedGuideDialog(activity, MatchManager.INSTANCE.getMatchList());
        mPayFailedGuideDialog.setRePayCallback(() -> {
            handleRechargeClick(mSelectedPurchase);
            return null;
        });
        XPopup.Builder popupBuilder = new XPopup.Builder(activity);
        popupBuilder.asCustom(mPayFailedGuideDialog).show();
    }
}
