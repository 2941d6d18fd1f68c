/*
 * Base ViewModel that records when it has been cleared, cancels RxJava subscriptions and wraps
 * values in FetchResult2 objects posted to LiveData. postError fills status, code and message and
 * leaves data null. postSuccess and postResult fill data and status and leave code at 0. The
 * status is taken as given, so a success post can still carry FAILED.
 */
package com.zebra.biz_common.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import rx.Subscription;

public class BaseViewModel extends ViewModel {
    public boolean cleared;

    /**
     * Skips null entries and subscriptions that are already unsubscribed; a null varargs array
     * returns at once.
     */
    public void unsubscribe(Subscription... subscriptions) {
        if (subscriptions == null) {
            return;
        }
        for (int i = 0; i < subscriptions.length; i++) {
            Subscription item = subscriptions[i];
            if (item != null && !item.isUnsubscribed()) {
                item.unsubscribe();
            }
        }
    }

    public boolean isCleared() {
        return this.cleared;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Set after super.onCleared, so isCleared reports true from then on.
        this.cleared = true;
    }

    public <T> void postError(MutableLiveData<FetchResult2<T>> dataLD, FetchResult2.ResultStatus status, int code, String msg) {
        FetchResult2<T> result = new FetchResult2<>();
        result.status = status;
        result.message = msg;
        result.code = code;
        dataLD.postValue(result);
    }

    public <T> void postSuccess(MutableLiveData<FetchResult2<T>> callback, FetchResult2.ResultStatus status, T data) {
        FetchResult2<T> result = new FetchResult2<>();
        result.data = data;
        result.status = status;
        callback.postValue(result);
    }

    /** postSuccess under the name some view models use. */
    public <T> void postResult(MutableLiveData<FetchResult2<T>> callback, FetchResult2.ResultStatus status, T data) {
        postSuccess(callback, status, data);
    }
}
