/*
 * Fetches moment pages and sends greetings for a view implementing MomentListContract, tying work
 * to the view's lifecycle through BaseLifecyclePresenter. loadMomentList reads the view's offset
 * and page size when it is called, so the fragment must update them first; results come back on
 * the main thread into onBusinessSuccess or onBusinessFailed. accostUser sends a greeting request,
 * maps failure codes to navigation or toasts, and reports success with the target id.
 */
package com.zebra.moment.moment_list;

import app.base.BaseApplication;

import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.accost.AccostApi;
import com.zebra.common.accost.AccostReq;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.system.ConfigManager;
import com.zebra.moment.MomentContract;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.model.MomentInfo;
import com.zebra.moment.model.MomentResp;

import app.archive.VerifyChecker;
import event.Events;
import rx.android.schedulers.AndroidSchedulers;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import com.sankuai.waimai.router.Router;
import rx.schedulers.Schedulers;
import app.support.EventBusHelper;
import app.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MomentListPresenter extends BaseLifecyclePresenter implements BaseContract.ListProvider<MomentInfo> {

    /**
     * Holds only the latest list request; greeting requests are not stored here.
     */
    public Subscription subscription;
    public final MomentContract.MomentListContract view;

    public MomentListPresenter(MomentContract.MomentListContract view) {
        // The view's lifecycle goes to the base class, which the isInitializedOrDestroyed checks
        // below depend on.
        super(view.getLifecycle());
        this.view = view;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // Cancels a pending list request when the presenter is destroyed, so no callback reaches
        // the view afterwards.
        unsubscribeAll(subscription);
    }

    public void loadMomentList(int type, long rid) {
        // Cancels the previous list request so only one is in flight; a refresh made during a
        // pending load-more replaces that load-more.
        unsubscribeAll(subscription);
        subscription = ServiceCache.getInstance(MomentService.class)
                .getMomentList(type, rid, view.getItemOffset(), view.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<MomentResp>() {
                    @Override
                    public void onResponseSucceed(MomentResp momentResp) {
                        super.onResponseSucceed(momentResp);
                        // Returns without calling the view when isInitializedOrDestroyed() is
                        // true.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // A null response is passed on as an empty page with no banners or
                        // recommendations, so the view ends paging.
                        if (momentResp == null) {
                            view.onBusinessSuccess(new ArrayList<>(), null, null);
                        } else {
                            view.onBusinessSuccess(momentResp.list,momentResp.bannerList, momentResp.userRecommendList);
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // The message shown to the view comes from ErrorMessages, built from the
                        // code and the server message.
                        String errorMsg = ErrorMessages.INSTANCE.getMessage(code, message);

                        view.onBusinessFailed(errorMsg);
                    }
                });
    }

    public void accostUser(long rid) {
        // When isFeatureEnabled() is false, no request is sent and the view gets no callback.
        if (!ConfigManager.getInstance().isFeatureEnabled()) {
            return;
        }
        AccostReq accostReq = new AccostReq();
        accostReq.setRid(rid);
        ServiceCache.getInstance(AccostApi.class).accostUser(accostReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AccostResultBean>() {
                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        String errorMsg = ErrorMessages.INSTANCE.getMessage(code, message);
                        // Codes 60003 and 40005 open a routed page and show a toast; 20008 posts a
                        // ToastEvent; 40006 calls only VerifyChecker.isVerified(); any other code
                        // shows a toast. The view is told of the failure afterwards in every case.
                        if (code == 60003) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/recharge");
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMsg);
                        } else if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(errorMsg));
                            // The message is blanked after posting, so the view receives an empty
                            // message for this code.
                            errorMsg = "";
                        } else if (code == 40005) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMsg);
                        } else if (code == 40006) {
                            VerifyChecker.isVerified();
                        } else {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMsg);
                        }
                        view.onBusinessFailed(errorMsg);
                    }

                    @Override
                    public void onResponseSucceed(AccostResultBean accostResultBean) {
                        super.onResponseSucceed(accostResultBean);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // The view is told first, so it can post the greeted-user event, and the
                        // success toast follows.
                        view.onBusinessSuccess(accostResultBean, rid);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "搭讪成功");
                    }
                });
    }

    @Override
    public List<MomentInfo> getItems() {
        return null;
    }
}
