/*
 * Router-registered implementation of SubscriptionProvider for two chat actions, heartClick and
 * quickAccost. Each one calls ChatApi on the io scheduler, delivers the result on the main thread
 * and returns the Subscription so the caller can unsubscribe. On success, the callback runs only
 * if its soft reference still holds an object. Failures are handled only while the activity is
 * alive and not finishing, through ErrorMessages, a toast and, for some codes, a router jump.
 */
package app.p2p;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.p2p.ChatApi;

import java.lang.ref.SoftReference;

import rx.Subscription;

import app.base.BaseApplication;
import app.chat.Callback2;
import app.chat.SubscriptionProvider;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import app.toast.CustomToast;
import com.sankuai.waimai.router.Router;

/**
 * This registration lets Router.getService(SubscriptionProvider.class) resolve to this class.
 */
@RouterService(interfaces = SubscriptionProvider.class)
public class CallActionService implements SubscriptionProvider {
    @Override
    public Subscription heartClick(SoftReference<FragmentActivity> activity, long userId, final SoftReference<Callback2<Void>> callback) {
        return ServiceCache.getInstance(ChatApi.class).heartClick(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void result) {
                        super.onResponseSucceed(result);
                        // The callback is skipped when the reference is null or has been cleared
                        // under memory pressure.
                        if (callback != null && callback.get() != null) {
                            callback.get().onCallback(result);
                        }
                    }
                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        // For a finishing or collected activity, no handling happens at all:
                        // ErrorMessages, the toasts and the navigation are all skipped.
                        if (activity != null && activity.get() != null && !activity.get().isFinishing()) {
                            ErrorMessages.INSTANCE.handle(errorCode, message);
                            // Code 40002 opens /recharge without a toast, code 40005 shows a toast
                            // and opens /custom_message, and every other code shows a generic
                            // failure toast.
                            if (errorCode == 40002) {
                                Router.startUri(activity.get(), "/recharge");
                            } else if(errorCode == 40005){
                                CustomToast.createShortToastFromText(
                                        BaseApplication.getInstance(), "未设置打招呼用语").show();
                                Router.startUri(activity.get(), "/custom_message");
                            } else {
                                CustomToast.createShortToastFromText(
                                        BaseApplication.getInstance(), "操作失败，请稍后重试").show();
                            }
                        }
                    }
                });
    }

    /**
     * Takes no user id; the success path is otherwise the same as in heartClick.
     */
    @Override
    public Subscription quickAccost(SoftReference<Activity> activity,
                                              final SoftReference<Callback2<Void>> callback) {
        // Same threading and reference rules as heartClick.
        return ServiceCache.getInstance(ChatApi.class).quickAccost()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void result) {
                        super.onResponseSucceed(result);
                        if (callback != null && callback.get() != null) {
                            callback.get().onCallback(result);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        if (activity != null && activity.get() != null && !activity.get().isFinishing()) {
                            ErrorMessages.INSTANCE.handle(errorCode, message);
                            // Starts from a default tip that codes 40007 and 40005 replace, and
                            // only 40005 also opens /custom_message. Exactly one toast is shown
                            // for every code.
                            String tip = "一键搭讪失败";
                            if (errorCode == 40007) {
                                tip = "未找到在线搭讪用户";
                            } else if(errorCode == 40005){
                                tip = "未设置打招呼用语";
                                Router.startUri(activity.get(), "/custom_message");
                            }
                            CustomToast.createShortToastFromText(
                                    BaseApplication.getInstance(), tip).show();
                        }
                    }
                });
    }
}
