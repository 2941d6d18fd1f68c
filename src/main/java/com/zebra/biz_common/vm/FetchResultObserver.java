/*
 * Routes each FetchResult2 to onSuccess on SUCCESS and to onError otherwise; a null result becomes
 * onError(-1, null). Both hooks are empty, for subclasses to override.
 */
package com.zebra.biz_common.vm;

import androidx.lifecycle.Observer;

public class FetchResultObserver<T> implements Observer<FetchResult2<T>> {
    @Override
    public void onChanged(FetchResult2<T> result) {
        if (result == null) {
            onError(-1, null);
        } else if (result.status == FetchResult2.ResultStatus.SUCCESS) {
            onSuccess(result.data);
        } else {
            onError(result.code, result.message);
        }
    }

    public void onSuccess(T data) {
    }

    public void onError(int code, String msg) {
    }
}
