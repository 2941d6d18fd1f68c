/*
 * Retrofit declarations for the one-to-one call flow under api/service/1v1: starting a call by
 * invitation or by matching, accepting, cancelling, rejecting, hanging up, pinging, reporting,
 * rating and loading settlement data. Each method returns an Rx Observable wrapping a
 * DataResponse, and calls with no result use Void. GET methods send their arguments as query
 * parameters, and POST methods send one request object as the body.
 */
package com.zebra.p2p;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.p2p.model.AcceptCallReq;
import com.zebra.p2p.model.AcceptCallResp;
import com.zebra.p2p.model.BadRateReasonReq;
import com.zebra.p2p.model.HangupReq;
import com.zebra.p2p.model.P2pPingReq;
import com.zebra.p2p.model.P2pPingResp;
import com.zebra.p2p.model.SettlementInfo;
import com.zebra.p2p.netty_receiver.InviteCallResp;
import com.zebra.p2p.netty_receiver.MatchCallResp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface P2PApi {


    /**
     * The Java parameter callType is sent under the query name matchType, here and in p2pMatching,
     * so renaming the parameter does not change the request.
     */
    @GET("api/service/1v1/invite/start")
    Observable<DataResponse<InviteCallResp>> startCalling(
        @Query("matchType") int callType,
        @Query("rid") long rid,
        @Query("callVersion") String callVersion,
        @Query("source") String source
    );

    @GET("api/service/1v1/match/start")
    Observable<DataResponse<MatchCallResp>> p2pMatching(
        @Query("matchType") int callType,
        @Query("callVersion") String callVersion
    );

    @POST("api/service/1v1/start")
    Observable<DataResponse<AcceptCallResp>> acceptCalling(@Body AcceptCallReq req);

    /**
     * Both rid and streamId are long, so swapping them at a call site still compiles and sends
     * wrong query values.
     */
    @GET("api/service/1v1/invite/end")
    Observable<DataResponse<Void>> cancelCalling(
        @Query("rid") long rid,
        @Query("streamId") long streamId,
        @Query("endType") int endType
    );

    @GET("api/service/1v1/match/end")
    Observable<DataResponse<Void>> stopP2pMatching(
        @Query("streamId") long streamId,
        @Query("endType") int endType
    );

    /**
     * This method takes streamId last, unlike cancelCalling and stopP2pMatching. Retrofit binds
     * arguments by position, so callers must follow this exact order.
     */
    @GET("api/service/1v1/reject")
    Observable<DataResponse<Void>> rejectCalling(
        @Query("rid") long rid,
        @Query("callSource") int callSource,
        @Query("callVersion") String callVersion,
        @Query("endType") int endType,
        @Query("streamId") long streamId
    );

    @GET("api/service/1v1/backstage")
    Observable<DataResponse<Void>> reportAppBackground(
        @Query("streamId") long streamId,
        @Query("type") int type
    );

    @POST("api/service/1v1/report")
    Observable<DataResponse<Void>> badRateReason(@Body BadRateReasonReq req);

    @POST("api/service/1v1/ping")
    Observable<DataResponse<P2pPingResp>> ping(@Body P2pPingReq p2pPingReq);

    @GET("api/service/1v1/appraise")
    Observable<DataResponse<Void>> rate(
        @Query("streamId") long streamId,
        @Query("appraise") int appraise
    );

    /**
     * Hanging up posts a HangupReq body, while cancelling, rejecting and ending a match send query
     * parameters over GET.
     */
    @POST("api/service/1v1/end")
    Observable<DataResponse<Void>> hangupCalling(@Body HangupReq req);

    /**
     * 获取通话结算信息
     * @param streamId
     */
    @GET("api/service/1v1/appraise/get")
    Observable<DataResponse<SettlementInfo>> loadSettlementInfo(
        @Query("streamId") long streamId
    );
}
