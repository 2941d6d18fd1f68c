/*
 * Creates a payment order on the server and passes the result to PayManager to start the matching
 * payment flow. The presenter registers itself with PayManager as a PayCallback when built. In
 * onPresenterDestroyed it removes itself and cancels the pending order request. pay picks the
 * order endpoint by payType and runs the request and its callbacks on IO threads. Failures are
 * shown as a toast on the UI thread.
 */
package com.zebra.account.recharge;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseApplication;

import com.solrodex.pay.model.PayInfo;
import com.blankj.utilcode.util.ThreadUtils;
import com.zebra.account.recharge.api.RechargeService;
import com.zebra.account.recharge.model.OrderInfo;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.Purchase;

import app.toast.CustomToast;
import app.log.Logger;
import app.net.ServiceCache;
import app.pay.PayCallback;
import app.pay.PayManager;
import app.response.ErrorMessages;
import app.util.GsonHelper;

import wechat.WechatOrder;

import rx.schedulers.Schedulers;

import rx.Subscription;

public class RechargePresenter extends BaseLifecyclePresenter implements PayCallback {
    /**
     * Only one order request is tracked, and each pay call and onPresenterDestroyed cancel it.
     */
    public Subscription orderSubscription = null;

    public RechargePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner.getLifecycle());
        // Paired with removeCallback in onPresenterDestroyed, so the registration lasts for the
        // presenter's lifetime.
        PayManager.getInstance().addCallback(this);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(orderSubscription);
        PayManager.getInstance().removeCallback(this);
    }

    /**
     * A payType of 2 requests an order through requestAlipayOrder and a payType of 1 through
     * requestWechatOrder. Any other value only cancels the previous request and sends nothing. The
     * product supplies channel and productId, and dialog is forwarded unchanged as a query
     * parameter.
     */
    public void pay(FragmentActivity activity, Purchase product, int payType, String dialog) {
        // Cancels an order still in flight, so a stale response from an earlier tap does not start
        // a payment.
        unsubscribeAll(orderSubscription);

        if (payType == 2) {
            // 支付宝充值
            orderSubscription = ServiceCache.getInstance(RechargeService.class)
                    .requestAlipayOrder(/*channel =*/product.channel,
                            /*appid =*/"10001",
                            /*productId =*/product.productId,
                            /*passthrough =*/"1",
                            /*sign =*/"1",
                            /*dialog =*/dialog
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ModelResponseSubscriber<OrderInfo>() {

                        @Override
                        public void onResponseSucceed(OrderInfo orderInfo) {
                            super.onResponseSucceed(orderInfo);
                            // Dropped when isInitializedOrDestroyed is true or the server returns
                            // no order.
                            if (isInitializedOrDestroyed()) return;
                            if (orderInfo == null) return;
                            PayInfo payInfo = new PayInfo();
                            // The Alipay path hands PayManager the params string as orderStr and
                            // an empty string as the last argument.
                            payInfo.orderStr = orderInfo.alipayParams;
                            PayManager.getInstance().pay(payType, activity, payInfo, "");
                        }

                        @Override
                        public void onResponseFailed(int errCode, String errMsg) {
                            super.onResponseFailed(errCode, errMsg);
                            // Callbacks here run on an IO thread, so the toast is posted through
                            // ThreadUtils.runOnUiThread. The message comes from
                            // ErrorMessages.ErrorCodes.getMessage with the server code, and any
                            // exception thrown while scheduling is logged, not rethrown.
                            String errMsg2 = ErrorMessages.ErrorCodes.getMessage(errCode, errMsg);
                            try {
                                ThreadUtils.runOnUiThread(() -> {
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), errMsg2);
                                });
                            } catch (Exception ex) {
                                Logger.logException(ex);
                            }
                        }
                    });
        } else if (payType == 1) {
            // 微信充值
            orderSubscription = ServiceCache.getInstance(RechargeService.class)
                    .requestWechatOrder(/*channel =*/product.channel,
                            /*appid =*/"10001",
                            /*productId =*/product.productId,
                            /*passthrough =*/"1",
                            /*sign =*/"1",
                            /*type =*/"APP",
                            /*dialog =*/dialog
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ModelResponseSubscriber<WechatOrder>() {

                        @Override
                        public void onResponseSucceed(WechatOrder wechatOrderInfo) {
                            super.onResponseSucceed(wechatOrderInfo);
                            if (isInitializedOrDestroyed()) return;
                            if (wechatOrderInfo == null) return;
                            PayInfo payInfo = new PayInfo();
                            // Unlike the Alipay path, the whole WechatOrder is serialized to JSON
                            // as orderStr, and its extra field goes as the last argument.
                            payInfo.orderStr = GsonHelper.toJson(wechatOrderInfo);
                            PayManager.getInstance().pay(payType, activity, payInfo, wechatOrderInfo.extra);
                        }

                        @Override
                        public void onResponseFailed(int errCode, String errMsg) {
                            super.onResponseFailed(errCode, errMsg);
                            // Same error handling as the Alipay branch.
                            String errMsg2 = ErrorMessages.ErrorCodes.getMessage(errCode, errMsg);
                            try {
                                ThreadUtils.runOnUiThread(() -> {
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), errMsg2);
                                });
                            } catch (Exception ex) {
                                Logger.logException(ex);
                            }
                        }
                    });
        }
    }


    @Override
    public void onSuccess(int payType) {

    }

    @Override
    public void onFailure(int payType, String errMsg) {

    }
}
