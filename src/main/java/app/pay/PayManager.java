/*
 * Starts a payment with one of the two pay SDKs and delivers its outcome to every registered
 * PayCallback on the main thread. pay checks its input and branches on the type. Alipay runs on a
 * new worker thread and is judged by its resultStatus. WeChat parses the order text into a
 * WechatOrder and sends a PayReq. Its outcome arrives later as a PayResult event, which this
 * singleton receives because its constructor registers it on the EventBus.
 */
package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.solrodex.pay.model.PayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.Logger;
import app.support.EventBusHelper;
import app.util.GsonHelper;
import wechat.WechatOrder;

/**
 * Starts payments with the pay SDKs and tells every registered {@link PayCallback} how they ended.
 * Type 2 pays through Alipay's PayTask (on a worker thread, as it blocks), type 1 through the WeChat
 * app, whose answer comes back as a {@link PayResult} from the wxapi entry screen.
 */
public class PayManager {
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile PayManager instance;

    private final List<PayCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PayManager() {
        // Only one instance is ever built, so this registration happens once. onPayResult can only
        // hear results after getInstance has been called at least once.
        EventBusHelper.registerIfAbsent(this);
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void addCallback(PayCallback callback) {
        // Null and already-added callbacks are skipped, so each callback hears an outcome at most
        // once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(PayCallback callback) {
        callbacks.remove(callback);
    }

    public void pay(int payType, Activity activity, PayInfo payInfo, String extra) {
        if (activity == null || payInfo == null || TextUtils.isEmpty(payInfo.orderStr)) {
            // Failure is reported under the caller's payType, even when that type is not
            // supported.
            notifyFailure(payType, "订单信息错误");
            return;
        }
        if (payType == TYPE_ALIPAY) {
            payByAlipay(activity, payInfo.orderStr);
        } else if (payType == TYPE_WECHAT) {
            payByWechat(activity, payInfo.orderStr, extra);
        } else {
            // For example, a payType of 3 reaches every callback as onFailure with type 3.
            notifyFailure(payType, "不支持的支付方式");
        }
    }

    private void payByAlipay(Activity activity, String orderStr) {
        new Thread(() -> {
            Map<String, String> result;
            try {
                // payV2 blocks until the Alipay flow ends, which is why it runs on the worker
                // thread and not the main thread.
                result = new PayTask(activity).payV2(orderStr, true);
            } catch (Exception e) {
                Logger.logException(e);
                result = null;
            }
            // A thrown exception or a missing key leaves status null, which is reported as "-1".
            String status = result == null ? null : result.get("resultStatus");
            Logger.log("PayManager", "alipay resultStatus = " + status);
            // Only "9000" counts as success. Any other status, for example "6001", becomes
            // onFailure(2, "6001").
            if ("9000".equals(status)) {
                notifySuccess(TYPE_ALIPAY);
            } else {
                notifyFailure(TYPE_ALIPAY, status == null ? "-1" : status);
            }
        }, "alipay").start();
    }

    private void payByWechat(Activity activity, String orderStr, String extra) {
        WechatOrder order;
        try {
            order = GsonHelper.parseString(orderStr, WechatOrder.class);
        } catch (Exception e) {
            order = null;
        }
        if (order == null) {
            notifyFailure(TYPE_WECHAT, "订单信息错误");
            return;
        }
        // The order's own appId is used when it has one, otherwise WECHAT_APP_ID. registerApp
        // below makes the same choice.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, TextUtils.isEmpty(order.appId) ? WECHAT_APP_ID : order.appId);
        if (!api.isWXAppInstalled()) {
            notifyFailure(TYPE_WECHAT, "请先安装微信");
            return;
        }
        api.registerApp(TextUtils.isEmpty(order.appId) ? WECHAT_APP_ID : order.appId);
        PayReq req = new PayReq();
        req.appId = order.appId;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        req.packageValue = order.packageValue;
        req.nonceStr = order.nonceStr;
        req.timeStamp = order.timeStamp;
        req.sign = order.sign;
        req.extData = extra;
        // A false result means the request never reached WeChat, so failure is reported at once
        // and no PayResult is awaited.
        if (!api.sendReq(req)) {
            notifyFailure(TYPE_WECHAT, "-1");
        }
        // Otherwise the answer arrives as a PayResult from WXPayEntryActivity.
    }

    /**
     * Every PayResult counts as a WeChat outcome, since only the WeChat flow answers through the
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResult result) {
        if (result.success) {
            notifySuccess(TYPE_WECHAT);
        } else {
            // The error code is passed on as text, for example -2 becomes "-2".
            notifyFailure(TYPE_WECHAT, String.valueOf(result.errCode));
        }
    }

    private void notifySuccess(int payType) {
        // Posting to the main handler means callbacks run on the main thread even when called from
        // the Alipay worker. The loop walks a copy, so callbacks added or removed during delivery
        // do not change this round.
        mainHandler.post(() -> {
            for (PayCallback callback : new ArrayList<>(callbacks)) {
                callback.onSuccess(payType);
            }
        });
    }

    private void notifyFailure(int payType, String errMsg) {
        mainHandler.post(() -> {
            for (PayCallback callback : new ArrayList<>(callbacks)) {
                callback.onFailure(payType, errMsg);
            }
        });
    }
}
