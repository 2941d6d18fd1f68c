/*
 * Runs face verification in stages. startVerify extracts a model asset to app storage and, through
 * an RxJava chain, requests a biz token from VerifyService. A non-null token lets startSdk prepare
 * the TokenProvider SDK, which calls back into this object: onFinish starts detection, and
 * onResult uploads the detection data for server verification. The fields faceSdk, modelPath and
 * listener are shared across these steps, so loadModelObservable must have run before startSdk can
 * pass its checks. Each stored Subscription is cancelled before it is replaced, which keeps at
 * most one token chain and one upload tracked per manager.
 */
package app.verify;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import app.base.BaseApplication;
import app.net.ServiceCache;
import app.net.callbacks.ResultCallback;
import app.net.callbacks.StatusCallback;
import app.response.ErrorMessages;
import app.support.RxUtils;
import app.util.FileUtils;

import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.verify.api.VerifyService;
import com.zebra.verify.model.GetTokenReq;
import com.zebra.verify.model.GetTokenResp;
import com.zebra.verify.model.RemoteVerifyResp;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import app.log.Logger;

import java.io.IOException;
import java.util.HashMap;

import liveness2.TokenProvider;

import rx.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;

import observer.SimpleObserver;

/**
 * Face verification: copies the liveness model, requests a biz token, runs the liveness SDK
 * and uploads its result for verification.
 */
public class FaceVerifyManager implements ResultCallback, StatusCallback {

    /**
     * 人脸识别的SDK
     */
    public TokenProvider faceSdk;

    /**
     * 在方法内部初始化的 Faid SDK Model 文件存放的位置。
     */
    public String modelPath;

    /**
     * Set by startVerify and read at the moment each notification fires; every notify path checks
     * it for null, so a flow with no listener runs without reporting.
     */
    public Listener listener;

    // === 异步操作引用，及时取消订阅 ===============================================================

    public Subscription verifySubscription;

    /**
     * Tracks the model-load plus token-request chain built in startVerify, which cancels the
     * previous one before storing a new one.
     */
    public Subscription tokenSubscription;

    // === Customize methods ========================================================================

    // =========================================== Stage 1 ===========================================

    public static Observable requestBizToken(String idName, String idNumber, String modelPath) {
        // The returned Observable is not subscribed here; startVerify flatMaps into it and
        // schedules it, so calling this alone sends nothing.
        GetTokenReq req = new GetTokenReq();

        req.idCardName = idName;
        req.idCardNumber = idNumber;

        // Same comparison type as the "comparisonType" field value "2" that onResult sends with
        // the upload.
        req.comparisonType = 2;
        return ServiceCache.getInstance(VerifyService.class).getBizToken(req);
    }

    // =========================================== Stage 2 ===========================================

    /**
     * Cancels a pending verify request.
     */
    @Override
    public void onStart() {
        // unsubscribeAll skips null and already-cancelled subscriptions, so this is harmless
        // before any upload has started.
        unsubscribeAll(verifySubscription);
    }

    /**
     * Result of the SDK's preparation step; on status 1000 the detection is started.
     *
     * @param score    SDK value
     * @param status   状态码，成功是 1000
     * @param message  错误详情
     */
    @Override
    public void onFinish(String score, int status, String message) {
        // Only status 1000 continues; any other status ends the flow through notifyError with code
        // 0 and the SDK's message appended.
        if (status == 1000) {
            // setMode(0) is applied before start, and start receives this object as its callback,
            // so detection results arrive in onResult.
            faceSdk.setMode(0);
            // 官方SDK 预认证通过后，开始识别
            faceSdk.start(this);
        } else {
            notifyError(0, "预认证失败: " + message);
        }
    }

    /**
     * Result of the SDK's detection; on status 1000 the data is uploaded for verification.
     *
     * @param token    token
     * @param status   状态码，成功是 1000
     * @param code     错误详情
     * @param data     上传的检测数据
     */
    @Override
    public void onResult(String token, int status, String code, String data) {
        // A non-1000 status uploads nothing and reports the SDK's code string as the error text,
        // with error code 0.
        if (status == 1000) {
            //预认证通过
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "file",
                    RequestBody.create(data.getBytes(), MediaType.parse("application/octet-stream")));

            // The detection data string travels as bytes in a multipart part named "file"; the
            // comparison type goes alongside as a separate field.
            HashMap<String, String> params = new HashMap<>();
            params.put("comparisonType", "2");
            // A repeated onResult cancels an upload still in flight before the new subscription
            // replaces the reference.
            unsubscribeAll(verifySubscription);
            // The request runs on the io scheduler, and the subscriber's callbacks run on the
            // Android main thread.
            verifySubscription = ServiceCache.getInstance(VerifyService.class)
                    .verify(body, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelResponseSubscriber<RemoteVerifyResp>() {

                        @Override
                        public void onResponseSucceed(RemoteVerifyResp response) {
                            super.onResponseSucceed(response);
                            // A succeeded response with no body is still treated as a failure,
                            // reported with code 0.
                            if (response != null) {
                                // Result code 1000 passes the response's gender to
                                // onVerifySuccess; every other code goes whole to onVerifyResult.
                                if (response.resultCode == 1000) {
                                    notifyVerifySuccess(response.gender);
                                } else {
                                    notifyVerifyResult(response);
                                }
                            } else {
                                notifyError(0, "认证失败：空数据");
                            }
                        }

                        @Override
                        public void onResponseFailed(int i, String s) {
                            super.onResponseFailed(i, s);
                            // Unlike local failures, which pass 0, the server's failure code goes
                            // through to onError together with the message from ErrorMessages.
                            String output = ErrorMessages.INSTANCE.readableErrorMessage(i, s);
                            notifyError(i, output);
                        }
                    });
        } else {
            notifyError(0, "动作捕捉失败: " + code);
        }
    }

    // ========================================== 资源回收 ===========================================

    public void unsubscribeAll(Subscription... subscriptions) {
        if (subscriptions == null)
            return;
        for (Subscription subscription : subscriptions) {
            if (subscription == null)
                continue;
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    // ===============================================================================================

    public final String getModelFilePath() throws IOException {
        // The model is placed in a subfolder of the app's private files directory; the path
        // returned by FileUtils.extractAsset becomes modelPath for startSdk.
        String targetPath = BaseApplication.getAppContext().getFilesDir().getAbsolutePath() + "/megvii/";
        String assets = "faceidmodel.bin";
        return FileUtils.extractAsset(BaseApplication.getAppContext(), assets, targetPath);
    }

    @NonNull
    public final Observable<String> loadModelObservable() {
        // The body runs once per subscription. If extraction throws, the stream ends with onError
        // and faceSdk is not set. On success it stores modelPath, takes the TokenProvider
        // instance, emits the path once and completes.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    //加载模型至本地并返回地址使用
                    modelPath = getModelFilePath();
                } catch (IOException exception) {
                    subscriber.onError(exception);
                    return;
                }
                faceSdk = TokenProvider.getInstance();
                subscriber.onNext(modelPath);
                subscriber.onCompleted();
            }
        });
    }

    public final void notifyError(final int code, final String message) {
        // The listener is reached from the SimpleObserver's onNext through
        // RxUtils.subscribeInBackground, and the field is read when onNext runs, not when
        // notifyError is called.
        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * Same routing as notifyError; it is used for every verify response whose resultCode is not
     * 1000.
     */
    public final void notifyVerifyResult(final RemoteVerifyResp response) {
        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                if (listener != null) {
                    listener.onVerifyResult(response);
                }
            }
        });
    }

    /**
     * Unlike the other two notifiers, this calls the listener directly on the caller's thread; for
     * the verify upload that is the main thread.
     */
    public final void notifyVerifySuccess(final int gender) {
        if (listener != null) {
            listener.onVerifySuccess(gender);
        }
    }

    public final void startSdk(Context context, String token) {
        // faceSdk, modelPath and token must all be present; a null or empty token, or a model that
        // never loaded, reports code 0 instead. prepare receives this object as its callback,
        // which leads to onFinish.
        if (faceSdk != null && !TextUtils.isEmpty(modelPath) && !TextUtils.isEmpty(token)) {
            faceSdk.prepare(context, token, null, "https://api.megvii.com", modelPath, this);
        } else {
            Logger.error("requestVerifySDK failed.");
            notifyError(0, "认证调用失败");
        }
    }

    //===============================================================================================

    @RequiresPermission(allOf = Manifest.permission.CAMERA)
    public void startVerify(Context context, String idCardName, String idCardNumber, Listener listener) {
        // The listener is replaced first, so a second startVerify also redirects notifications
        // from an older upload that is still running.
        this.listener = listener;
        Observable<String> observable = loadModelObservable();
        unsubscribeAll(tokenSubscription);
        // flatMap feeds the extracted model path into the token request. subscribeOn(io) moves
        // both the extraction and the request off the main thread, and observeOn brings the
        // results back to it.
        tokenSubscription = observable.flatMap(value -> requestBizToken(idCardName, idCardNumber, value)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<GetTokenResp>() {
                    @Override
                    public void onResponseSucceed(GetTokenResp response) {
                        super.onResponseSucceed(response);
                        String token = response.bizToken;
                        // Only a null token is rejected here; an empty one reaches startSdk, whose
                        // isEmpty check turns it into an error.
                        if (token != null) {
                            startSdk(context, token);
                        } else {
                            notifyError(0, "token 获取失败");
                        }
                    }

                    @Override
                    public void onResponseFailed(int i, String s) {
                        super.onResponseFailed(i, s);
                        String output = ErrorMessages.INSTANCE.readableErrorMessage(i, s);
                        notifyError(i, output);
                    }
                });
    }

    /**
     * Every callback has an empty default body, so callers override only the outcomes they care
     * about.
     */
    public interface Listener {

        int CODE_STEP_PROGRESS = 2000;

        /**
         * 人脸识别的返回结果（结果码不是 1000 时）
         *
         * @param response 人脸识别的返回结果
         */
        default void onVerifyResult(RemoteVerifyResp response) {

        }

        /**
         * code is 0 for failures found locally or reported by the SDK, and the server's code when
         * a network request fails.
         */
        default void onError(int code, String message) {

        }

        /**
         * Called only when the verify response's resultCode is 1000, and it receives that
         * response's gender field.
         */
        default void onVerifySuccess(int gender) {

        }

        int CODE_TOKEN_ERROR = 30022;

        int CODE_PREVERIFY_ERROR = 30023;

        int CODE_VERIFY_ERROR = 30002;
    }
}
