/*
 * Subscriber for DataResponse streams that hands only the result payload to onResponseSucceed.
 * Code checks and failures stay in BaseResponseSubscriber.
 */
package com.zebra.biz_common.response;

import androidx.annotation.Nullable;

/** 快捷访问result即数据部分 的回调 */
public class ModelResponseSubscriber<MODEL> extends BaseResponseSubscriber<DataResponse<MODEL>, MODEL> {

    public ModelResponseSubscriber(@Nullable String tag) {
        super(tag);
    }

    public ModelResponseSubscriber() {
    }

    @Override
    public void onResponseFailed(int errorCode, String error) {
        super.onResponseFailed(errorCode, error);
    }

    @Override
    public void onResponseSucceed(MODEL response) {
        super.onResponseSucceed(response);
    }

    @Override
    public void processResponseSucceed(DataResponse<MODEL> response) {
        // Passes result as it is, so a successful response with no result field reaches
        // onResponseSucceed with null.
        onResponseSucceed(response.result);
    }
}
