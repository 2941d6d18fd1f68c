/*
 * View model behind the bind screen; it holds the LiveData the activity observes and sends the
 * bind request. bindBank builds a BindWithdrawInfoReq from the type, account and phone. It runs
 * the call on an IO thread and posts to resultLiveData on the main thread, either as SUCCESS or as
 * FAILED with the error code and a mapped message. Only the latest bind request is kept, and
 * clearing the view model unsubscribes it together with the subscription list.
 */
package com.zebra.account.withdraw;

import android.net.Uri;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.net.ServiceCache;
import app.response.ErrorMessages;

import com.zebra.account.withdraw.model.BindWithdrawInfoReq;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

import rx.schedulers.Schedulers;

public class BindBankVM extends BaseViewModel {

    public Subscription subscription;

    public SubscriptionList subscriptions;

    public final MutableLiveData<String> accountText = new MutableLiveData<>();

    public final MutableLiveData<FetchResult2<Void>> resultLiveData = new MutableLiveData<>();

    /**
     * Upload results as pairs: first is true for the portrait side, and second is the image URI
     * string the activity loads.
     */
    public final MutableLiveData<FetchResult2<Pair<Boolean, String>>> alipayImage = new MutableLiveData<>();

    public final MutableLiveData<FetchResult2<Pair<Boolean, String>>> bankImage = new MutableLiveData<>();

    public void prepare() {
    }

    public void uploadImage(final boolean isPortrait, final Uri image) {
    }

    public void bindBank(int type, String account, String phone) {
        BindWithdrawInfoReq bindWithdrawInfoReq = new BindWithdrawInfoReq();
        bindWithdrawInfoReq.type = type;
        bindWithdrawInfoReq.account = account;
        bindWithdrawInfoReq.phone = phone;
        // Cancels an earlier bind still in flight, so a second click leaves only the newest
        // request's result.
        unsubscribe(subscription);
        subscription = ServiceCache.getInstance(WithdrawApi.class).bindBank(bindWithdrawInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void aVoid) {
                        super.onResponseSucceed(aVoid);
                        // Once the view model is cleared, results are dropped rather than posted.
                        if (isCleared()) {
                            return;
                        }
                        BindBankVM.this.postSuccess(resultLiveData, FetchResult2.ResultStatus.SUCCESS, aVoid);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        if (isCleared()) {
                            return;
                        }
                        // The server message is mapped through ErrorMessages before posting; the
                        // activity's failure toast does not show it and uses its own text.
                        String errorMsg = ErrorMessages.ErrorCodes.getMessage(errorCode, message);
                        BindBankVM.this.postError(resultLiveData, FetchResult2.ResultStatus.FAILED, errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        unsubscribe(subscription);
        unsubscribe(subscriptions);
    }
}
