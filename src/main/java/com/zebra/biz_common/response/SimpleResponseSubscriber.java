/*
 * Subscriber whose success payload is the response object itself, for any BaseResponse type. The
 * handler can then read code, msg and any subclass fields.
 */
package com.zebra.biz_common.response;

import androidx.annotation.Nullable;

@Deprecated
public class SimpleResponseSubscriber<T extends BaseResponse> extends BaseResponseSubscriber<T, T> {
    public SimpleResponseSubscriber(@Nullable String tag) {
        super(tag);
    }

    public SimpleResponseSubscriber() {

    }

    @Override
    public void onResponseSucceed(T response) {
        super.onResponseSucceed(response);
    }

    @Override
    public void onResponseFailed(int errorCode, String error) {
        super.onResponseFailed(errorCode, error);
    }

    @Override
    public void processResponseSucceed(T response) {
        // Only responses with code 10000 reach this forward; all others go through
        // onResponseFailed.
        onResponseSucceed(response);
    }
}
