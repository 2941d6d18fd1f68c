/*
 * Drives the profile screen's network actions: loading a profile, blocking and unblocking a user,
 * and sending an accost request. Each action gets its API from ServiceCache, runs the request on
 * the io scheduler and delivers the result on the main thread to a ModelResponseSubscriber. Every
 * callback first calls its super method, then returns if isInitializedOrDestroyed() is true, and
 * only then reports to the view. Errors are turned into text through ErrorMessages.ErrorCodes
 * before the view's onBusinessFailed gets them; accost failures also trigger routing, toasts or
 * events depending on the code.
 */
package com.zebra.profile;

import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.accost.AccostApi;
import com.zebra.common.accost.AccostReq;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.UserProfile;
import com.zebra.common.system.ConfigManager;

import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.chat.UserRepository;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import app.support.EventBusHelper;
import app.toast.CustomToast;

import event.Events;

import rx.android.schedulers.AndroidSchedulers;

import com.sankuai.waimai.router.Router;

import rx.Subscription;

import rx.schedulers.Schedulers;

public class ProfilePresenter extends BaseLifecyclePresenter implements ProfileContract.MediaActionListener {

    public final ProfileContract.ProfileAccostView view;

    /**
     * The view's lifecycle is read here at construction and handed to BaseLifecyclePresenter.
     */
    public ProfilePresenter(ProfileContract.ProfileAccostView view) {
        super(view.getLifecycle());
        this.view = view;
    }

    /**
     * Only the request from loadProfile is kept here and cancelled on destroy. The other requests
     * rely on the isInitializedOrDestroyed checks.
     */
    public Subscription subscription;

    @Override
    public void onPresenterDestroyed() {
        // The base class teardown runs before the pending profile request is cancelled.
        super.onPresenterDestroyed();

        unsubscribeAll(subscription);
    }

    @Override
    public void loadProfile(long uid) {
        // Cancels any earlier profile request first, so when loadProfile is called again, only the
        // latest response can reach the view.
        unsubscribeAll(subscription);

        // The second argument, 1, is sent as the source query parameter.
        subscription = ServiceCache.getInstance(ProfileApi.class)
                .getProfile(uid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<UserProfile>() {

                    @Override
                    public void onResponseSucceed(UserProfile userProfile) {
                        // The base handling runs first, even when the guard below then drops the
                        // result.
                        super.onResponseSucceed(userProfile);

                        // A late response is dropped here instead of touching the view.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        // The full UserProfile goes to the view unchanged.
                        view.onBusinessSuccess(userProfile);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        // Builds the shown text from both the code and the server's message.
                        String message = ErrorMessages.ErrorCodes.getErrorMessage(code, msg);
                        view.onBusinessFailed(message);
                    }
                });
    }

    @Override
    public void unblockUser(long uid) {
        // Sends cancelBlack with the current user's uid first. On success it reports
        // onBlackChanged(false), the mirror of blockUser.
        ServiceCache.getInstance(ProfileApi.class)
                .cancelBlack(Router.getService(UserRepository.class).getCurrentUser().uid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {

                    @Override
                    public void onResponseSucceed(Void result) {
                        super.onResponseSucceed(result);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        view.onBlackChanged(false);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        String message = ErrorMessages.ErrorCodes.getErrorMessage(code, msg);
                        view.onBusinessFailed(message);
                    }
                });
    }

    @Override
    public void blockUser(long uid) {
        // The current user's uid is read from UserRepository at call time and sent as uid, with
        // the target sent as rid.
        ServiceCache.getInstance(ProfileApi.class)
                .addBlack(Router.getService(UserRepository.class).getCurrentUser().uid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {

                    @Override
                    public void onResponseSucceed(Void result) {
                        super.onResponseSucceed(result);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        view.onBlackChanged(true);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        String message = ErrorMessages.ErrorCodes.getErrorMessage(code, msg);
                        view.onBusinessFailed(message);
                    }
                });
    }

    @Override
    public void accostUser(long uid) {
        // With the feature off, no request is sent and the view hears nothing.
        if (!ConfigManager.getInstance().isFeatureEnabled()) return;

        // Only the target uid is set, as rid.
        AccostReq accostReq = new AccostReq();
        accostReq.setRid(uid);
        ServiceCache.getInstance(AccostApi.class)
                .accostUser(accostReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AccostResultBean>() {
                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        // Mapped once, before the branches, so each branch and the final view call
                        // share this text.
                        String message = ErrorMessages.ErrorCodes.getErrorMessage(code, msg);
                        // Each code has its own side effect. 60003 opens /recharge and 40005 opens
                        // /custom_message, and both show the toast. 20008 posts a ToastEvent
                        // instead. 40006 only calls VerifyChecker.isVerified and shows no toast.
                        // Any other code shows the toast.
                        if (code == 60003) {
                            // Routes from the top activity, since the presenter keeps no Context
                            // of its own.
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/recharge");
                            // The toast's y offset is four fifths of ScreenUtils.getScreenHeight(), divided first in
                            // integer math: 1003 gives 200 * 4 = 800.
                            new CustomToast(BaseApplication.getInstance(), message, Gravity.TOP, 0, (ScreenUtils.getScreenHeight() / 5) * 4).show();
                        } else if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(message));
                            // Cleared after posting, so the view receives an empty message for
                            // this code.
                            message = "";
                        }else if (code == 40005) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                            new CustomToast(BaseApplication.getInstance(), message, Gravity.TOP, 0, (ScreenUtils.getScreenHeight() / 5) * 4).show();
                        }else if (code == 40006) {
                            VerifyChecker.isVerified();
                        } else {
                            new CustomToast(BaseApplication.getInstance(), message, Gravity.TOP, 0, (ScreenUtils.getScreenHeight() / 5) * 4).show();
                        }
                        // Every branch falls through to here, so the view hears of each failure
                        // that passes the guard.
                        view.onBusinessFailed(message);
                    }

                    @Override
                    public void onResponseSucceed(AccostResultBean accostResultBean) {
                        super.onResponseSucceed(accostResultBean);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        // The accost result goes to the same onBusinessSuccess name that
                        // loadProfile uses for a UserProfile.
                        view.onBusinessSuccess(accostResultBean);
                    }
                });
    }
}
