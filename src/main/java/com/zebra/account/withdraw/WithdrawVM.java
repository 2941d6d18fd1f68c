/*
 * Holds the Alipay and bank settings and the withdrawal outcome as LiveData for WithdrawActivity.
 * loadWithdrawConfig fetches the channel list on the io scheduler and routes each entry by its
 * payment value. submitWithdraw posts the preorder and publishes SUCCESS or FAILED, and broadcasts
 * an event on success. Each call cancels the previous subscription of its kind, onCleared cancels
 * both, and the callbacks check isCleared before publishing.
 */
package com.zebra.account.withdraw;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.response.ErrorMessages;
import event.WithdrawSuccessEvent;
import app.net.ServiceCache;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import app.support.EventBusHelper;

import com.zebra.account.withdraw.model.WithdrawInfo;
import com.zebra.account.withdraw.model.WithdrawReq;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;

import rx.Subscription;

public class WithdrawVM extends BaseViewModel {

    /**
     * These values match WithdrawInfo.payment, WithdrawReq.atmType and the channel stored in
     * preferences by the activity.
     */
    public static final int ATM_TYPE_ALIPAY = 1;
    public static final int ATM_TYPE_BANK = 2;

    /**
     * Kept so that a repeated load or submit unsubscribes from the earlier request before starting
     * a new one.
     */
    public Subscription configSubscription;
    public Subscription withdrawSubscription;
    /**
     * Posted from network callbacks and also set directly by the activity after an account edit.
     */
    public final MutableLiveData<WithdrawInfo> alipayInfo = new MutableLiveData<>();
    public final MutableLiveData<WithdrawInfo> bankInfo = new MutableLiveData<>();
    public final MutableLiveData<FetchResult2<Void>> withdrawResult = new MutableLiveData<>();


    /**
     * 是否已经绑定
     */
    public boolean hasAlipayAccount() {
         // Counts as bound only when the account string is non-empty; this is separate from the
         // hasBind() check the activity uses for labels.
         if (alipayInfo.getValue() == null) {
            return false;
        }

        return !TextUtils.isEmpty(alipayInfo.getValue().account);
    }

    /**
     * 是否已经绑定
     */
    public boolean hasBankAccount() {
        if (bankInfo.getValue() == null) {
            return false;
        }

        return !TextUtils.isEmpty(bankInfo.getValue().account);
    }

    public void loadWithdrawConfig(String productId) {
        unsubscribe(configSubscription);
        configSubscription = ServiceCache.getInstance(WithdrawApi.class).getWithdrawConfig(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<WithdrawInfo>() {

                    @Override
                    public void onResponseSucceed(ListResponse<WithdrawInfo> listResponse) {
                        super.onResponseSucceed(listResponse);
                        // On a null list or a cleared view model nothing is posted, so both
                        // channel groups stay hidden.
                        if (listResponse == null || listResponse.getList() == null || WithdrawVM.this.isCleared()) {
                            return;
                        }

                        // Entries with any other payment value are skipped; if two share a type,
                        // the later one is the value that remains.
                        for (WithdrawInfo info : listResponse.getList()) {
                            if (info.payment == ATM_TYPE_ALIPAY) {
                                WithdrawVM.this.alipayInfo.postValue(info);
                            } else if (info.payment == ATM_TYPE_BANK) {
                                WithdrawVM.this.bankInfo.postValue(info);
                            }
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);
                        ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);

                    }
                });
    }

    public void submitWithdraw(int type, String productId) {

        WithdrawReq req = new WithdrawReq();
        req.atmType = type;
        req.productId = productId;
        // Any type other than bank is sent with the Alipay channel string.
        req.channel = type == WithdrawVM.ATM_TYPE_BANK ? "bls" : "alipay";
        unsubscribe(withdrawSubscription);
        withdrawSubscription = ServiceCache.getInstance(WithdrawApi.class).withdrawCNY(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void aVoid) {
                        super.onResponseSucceed(aVoid);
                        // Skips publishing once the view model is cleared, since the activity is
                        // gone.
                        if (WithdrawVM.this.isCleared()) {
                            return;
                        }

                        FetchResult2<Void> result = new FetchResult2<>();
                        result.status = FetchResult2.ResultStatus.SUCCESS;
                        WithdrawVM.this.withdrawResult.postValue(result);
                        // Broadcast on the event bus so other subscribers can react to a completed
                        // withdrawal.
                        EventBusHelper.post(new WithdrawSuccessEvent());
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);

                        if (WithdrawVM.this.isCleared()) {
                            return;
                        }
                        ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);

                        FetchResult2<Void> result = new FetchResult2<>();
                        // The failure result carries only a status, with no code or message.
                        result.status = FetchResult2.ResultStatus.FAILED;
                        WithdrawVM.this.withdrawResult.postValue(result);
                    }
                });
    }



    @Override
    public void onCleared() {
        super.onCleared();
        // Releases both subscriptions, so late responses do not reach a finished screen.
        this.unsubscribe(configSubscription, withdrawSubscription);
    }
}
