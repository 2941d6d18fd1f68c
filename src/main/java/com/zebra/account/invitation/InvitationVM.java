/*
 * Loads invitation info and submits an invitation code through InvitationApi, publishing each
 * outcome as a FetchResult2 on its own LiveData. Each request runs on an IO thread and delivers on
 * the main thread. A new call cancels the earlier subscription of the same kind, so only the
 * latest response reaches its LiveData. onCleared cancels both, and each callback also checks
 * isCleared before posting.
 */
package com.zebra.account.invitation;

import androidx.lifecycle.MutableLiveData;

import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;

import app.net.ServiceCache;
import app.response.ErrorMessages;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.Subscription;

public class InvitationVM extends BaseViewModel {
    /**
     * Held so that a repeated call or onCleared can cancel the pending request. loadInvitation
     * owns this one, and bindInvitationCode owns commitSubscription.
     */
    public Subscription invitationSubscription;
    public Subscription commitSubscription;

    /**
     * Observed by the view: invitationResult gets loadInvitation outcomes, and commitResult gets
     * bindInvitationCode outcomes.
     */
    public final MutableLiveData<FetchResult2<InvitationData>> invitationResult = new MutableLiveData<>();
    public final MutableLiveData<FetchResult2<InvitationData>> commitResult = new MutableLiveData<>();

    public void bindInvitationCode(String code) {
        CommitReq req = new CommitReq();
        req.code = code;

        // Cancels any commit still in flight, so two quick submissions cannot both post to
        // commitResult.
        unsubscribe(commitSubscription);
        commitSubscription = ServiceCache.getInstance(InvitationApi.class)
                .commitInvitationCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<InvitationData>() {
                    @Override
                    public void onResponseSucceed(InvitationData data) {
                        super.onResponseSucceed(data);
                        // A response that arrives after clearing is dropped rather than posted to
                        // LiveData.
                        if (isCleared()) return;
                        postSuccess(commitResult, FetchResult2.ResultStatus.SUCCESS, data);
                    }

                    @Override
                    public void onResponseFailed(int errCode, String errMsg) {
                        super.onResponseFailed(errCode, errMsg);

                        if (isCleared()) return;

                       // The raw server message is first passed through
                       // ErrorMessages.ErrorCodes.getMessage together with the code, while the
                       // code itself is posted unchanged.
                       String errMsg2 = ErrorMessages.ErrorCodes.getMessage(errCode, errMsg);

                        postError(commitResult, FetchResult2.ResultStatus.FAILED,
                                errCode, errMsg2);
                    }
                });
    }

    public void loadInvitation() {
        // Same cancel-then-resubscribe pattern as bindInvitationCode, writing to invitationResult
        // instead.
        unsubscribe(invitationSubscription);
        invitationSubscription = ServiceCache.getInstance(InvitationApi.class)
                .getInvitation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<InvitationData>() {
                    @Override
                    public void onResponseSucceed(InvitationData data) {
                        super.onResponseSucceed(data);
                        if (isCleared()) return;
                        postSuccess(invitationResult, FetchResult2.ResultStatus.SUCCESS, data);
                    }

                    @Override
                    public void onResponseFailed(int errCode, String errMsg) {
                        super.onResponseFailed(errCode, errMsg);

                        if (isCleared()) return;

                        String errMsg2 = ErrorMessages.ErrorCodes.getMessage(errCode, errMsg);

                        postError(invitationResult, FetchResult2.ResultStatus.FAILED,
                                errCode, errMsg2);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();

        unsubscribe(invitationSubscription, commitSubscription);
    }
}
