/*
 * Declares the POST call that sends a Feedback body and gets back a response with no data.
 */
package com.zebra.account.feedback;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackApi {
    @POST("api/user/qa")
    Observable<DataResponse<Void>> commitFeedback(@Body Feedback feedback);
}
