/*
 * The two outcomes a response handler receives: a failure code with its message, or the success
 * payload of type MODEL.
 */
package com.zebra.biz_common.response;

public interface ResponseCallback<MODEL> {

    void onResponseFailed(int errorCode, String error);

    void onResponseSucceed(MODEL response);

}
