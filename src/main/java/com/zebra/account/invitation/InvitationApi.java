/*
 * Retrofit endpoints for the invitation feature, each returning an RxJava Observable of a
 * DataResponse that wraps InvitationData.
 */
package com.zebra.account.invitation;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface InvitationApi {
    @GET("api/user/invite/code/info")
    Observable<DataResponse<InvitationData>> getInvitation();

    /**
     * Posts the CommitReq as the JSON body.
     */
    @POST("api/user/bing/invite/code")
    Observable<DataResponse<InvitationData>> commitInvitationCode(@Body CommitReq codeReq);
}
