/*
 * Runs the login requests for a LoginContract.LoginView. One-key login starts JVerification auth
 * and exchanges the returned token through doLogin, and SMS login sends the phone and code through
 * the same method. doLogin makes the call on an IO thread and delivers the result on the main
 * thread. SMS code sending uses its own subscription. Each subscription is cancelled before a new
 * request replaces it, both are cancelled in onPresenterDestroyed, and the response callbacks
 * return early when isInitializedOrDestroyed is true.
 */
package com.zebra.login;

import android.content.Context;

import app.model.LoginRequest;
import app.model.LoginResult;
import app.response.ErrorMessages;
import app.support.SpUtils;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import java.lang.ref.SoftReference;

import login.UserServiceHolder;

import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

import observer.SimpleObserver;

public class LoginPresenter extends BaseLifecyclePresenter {

    /**
     * Login mode codes; after a successful login doLogin stores TYPE_QUICK or TYPE_SMS as
     * last_login_mode.
     */
    public static final int TYPE_QUICK = 1;
    public static final int TYPE_SMS = 2;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_RETRY = 5;
    private final LoginContract.LoginView view;
    private Subscription loginSubscription;
    private Subscription smsSubscription;

    public LoginPresenter(LoginContract.LoginView view) {
        super(view.getLifecycle());
        this.view = view;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // Cancels any in-flight login and SMS requests together.
        unsubscribeAll(loginSubscription, smsSubscription);
    }

    public void startVerify(Context context, int timeOut) {
        // Handles three outcomes. Code 6000 passes content on as the login token. Code -10700
        // calls onVerifyStart. Any other code is moved to the main thread and reported through
        // onError with the SDK's message for that code.
        JVerifyHelper.getInstance().startLoginAuth(context, timeOut, new SoftReference<>(new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                if (6000 == code) {
                    loginByPhoneToken(content);
                }
                else if (-10700 == code) {
                    view.onVerifyStart();
                }
                else {
                    // Observable.just hands the error report to the main thread before the view is
                    // touched.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Integer>()
                    {
                        @Override
                        public void onNext(Integer integer) {
                            if (isInitializedOrDestroyed()) {
                                return;
                            }
                            view.onError(code, JVerifyHelper.getMessageByCode(code));
                        }
                    });
                }
            }
        }));
    }

    public void loginByPhoneAndCode(String phone, String code) {
        LoginRequest requestBody = new LoginRequest();
        // SMS login uses loginType 2 with the phone and code; the token path uses loginType 1.
        requestBody.loginType = 2;
        requestBody.phone = phone;
        requestBody.verifyCode = code;
        doLogin(requestBody, TYPE_SMS);
    }

    private void loginByPhoneToken(String token) {
        LoginRequest request = new LoginRequest();
        request.loginToken = token;
        request.loginType = 1;
        unsubscribeAll(loginSubscription);
        doLogin(request, TYPE_QUICK);
    }

    private void doLogin(LoginRequest requestBody, int loginType) {
        // Cancels any earlier login request, so only the latest response reaches the view.
        unsubscribeAll(loginSubscription);
        loginSubscription = UserServiceHolder.getService().doLogin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<LoginResult>() {
                    @Override
                    public void onResponseSucceed(LoginResult loginResult) {
                        super.onResponseSucceed(loginResult);
                        // After the early-return check, the result is saved to the session and the
                        // mode is recorded before the view is told.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        UserSession.saveLoginResult(loginResult);
                        SpUtils.getDefault().putInt("last_login_mode", loginType);
                        if (view != null) {
                            view.onBusinessSuccess(loginResult);
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String errMessage) {
                        super.onResponseFailed(code, errMessage);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Maps the server code and message to display text, which onError then
                        // routes.
                        String message = ErrorMessages.ErrorCodes.getMessage(code, errMessage);
                        if (view != null) {
                            view.onError(code, message);
                        }
                    }
                });
    }

    public void sendSmsCode(String phoneNum) {
        // SMS sending has its own subscription, so it can overlap a login request but replaces an
        // earlier SMS request; the number is always sent with country code 86.
        unsubscribeAll(smsSubscription);
        smsSubscription = UserServiceHolder.getService().sendSms("86", phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void unused) {
                        super.onResponseSucceed(unused);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        if (view != null) {
                            view.onSmsSent();
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String errMessage) {
                        super.onResponseFailed(code, errMessage);
                        String errorMessage = ErrorMessages.ErrorCodes.getMessage(code, errMessage);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        if (view != null) {
                            view.onSmsFailed(code, errorMessage);
                        }
                    }
                });
    }
}
