/*
 * Declares the Retrofit endpoints for withdrawal: the channel config list for a product, editing a
 * bound account, and the preorder that submits the withdrawal. Each returns an rx Observable that
 * callers subscribe to.
 */
package com.zebra.account.withdraw;

import com.zebra.account.withdraw.model.BindWithdrawInfoReq;
import com.zebra.account.withdraw.model.WithdrawInfo;
import com.zebra.account.withdraw.model.WithdrawReq;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WithdrawApi {

    @GET("api/bank/atm/user/types")
    Observable<ListResponse<WithdrawInfo>> getWithdrawConfig(@Query("productId") String productId);

    @POST("api/bank/atm/edit")
    Observable<DataResponse<Void>> bindBank(@Body BindWithdrawInfoReq req);

    @POST("api/bank/atm/preorder")
    Observable<DataResponse<Void>> withdrawCNY(@Body WithdrawReq req);

}
