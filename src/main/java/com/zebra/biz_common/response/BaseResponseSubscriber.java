/*
 * Turns an RxJava stream of BaseResponse objects into the two ResponseCallback outcomes. onNext
 * sends a successful response to the subclass's processResponseSucceed, which the subclasses here
 * use to call onResponseSucceed with their chosen payload. Failed codes, null items and stream
 * errors all go to onResponseFailed instead. The base onResponseFailed posts an InvalidTokenEvent
 * for code 30001, so an override that skips super loses that event.
 */
package com.zebra.biz_common.response;

import androidx.annotation.Nullable;

import event.InvalidTokenEvent;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import app.support.EventBusHelper;

/**
 * 反馈解析回调
 */

public abstract class BaseResponseSubscriber<T extends BaseResponse, M> extends Subscriber<T> implements ResponseCallback<M> {

    public static final int STATUS_INVALID_TOKEN = 30001;
    private static final int STATUS_USER_BANNED = 100021;

    private static final String TAG = "";

    public BaseResponseSubscriber(@Nullable String tag) {

    }

    public BaseResponseSubscriber() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        // An HTTP error passes its status code, so a 401 arrives as code 401. Any other throwable
        // uses code -1, and a null throwable also gets an empty message.
        if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            onResponseFailed(httpException.code(), httpException.getMessage());
        } else {
            onResponseFailed(-1, e == null ? "" : e.getMessage());
        }
    }

    @Override
    public final void onNext(T response) {
        // A null item is turned into an error, so the failure path reports code -1 with the
        // message "Response data is null".
        if (response == null) {
            onError(new NullPointerException("Response data is null"));
            return;
        }
        if (response.isSuccess()) {
            processResponseSucceed(response);
        } else {
            onResponseFailed(response.getCode(), response.getMsg());
        }
    }

    public abstract void processResponseSucceed(T response);

    /**
     * 判断是否为通用逻辑处理错误码
     */
    @Deprecated
    public boolean isUndefinedErrorCode(int errorCode) {
        // Returns true for every code except the token code 30001 and the banned code 100021.
        return errorCode != STATUS_INVALID_TOKEN && errorCode != STATUS_USER_BANNED;
    }

    /**
     * 通知页面登录失效
     */
    @Override
    public void onResponseFailed(int code, String message) {
        // Only 30001 triggers the app-wide event; 100021 and all other codes get no shared
        // handling here.
        if (code == STATUS_INVALID_TOKEN) {
            EventBusHelper.post(new InvalidTokenEvent());
        }
    }

    @Override
    public void onResponseSucceed(M data) {

    }
}
