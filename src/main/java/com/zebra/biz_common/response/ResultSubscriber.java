/*
 * Subscriber for ListResponse streams that passes the whole response, not just its list, to
 * onResponseSucceed, so handlers can use getList and getSize.
 */
package com.zebra.biz_common.response;

import androidx.annotation.Nullable;

/** 列表响应的回调 */
public class ResultSubscriber<MODEL> extends BaseResponseSubscriber<ListResponse<MODEL>, ListResponse<MODEL>> {

    public ResultSubscriber(@Nullable String tag) {
        super(tag);
    }

    public ResultSubscriber() {
    }

    @Override
    public void onResponseSucceed(ListResponse<MODEL> response) {
        super.onResponseSucceed(response);
    }

    @Override
    public void processResponseSucceed(ListResponse<MODEL> response) {
        // Forwarding the full response keeps a null result usable: getList returns null and
        // getSize returns 0.
        onResponseSucceed(response);
    }

    @Override
    public void onResponseFailed(int errorCode, String error) {
        super.onResponseFailed(errorCode, error);
    }
}
