/*
 * Declares the Retrofit calls for the exchange screen. Two GET calls fetch lists of ExchangeItem,
 * one POST submits an ExchangeGoldReq body, and one GET fetches the exchange rule. Each call
 * returns an Rx Observable of a list or data response.
 */
package com.zebra.account.income;

import com.zebra.account.income.model.ExchangeGoldReq;
import com.zebra.account.income.model.ExchangeItem;
import com.zebra.account.income.model.ExchangeRuleBean;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ExchangeApi {
    //兑换人民币列表
    @GET("api/bank/atm/products")
    Observable<ListResponse<ExchangeItem>> exchangeCNYList();

    //兑换人民币
    @POST("api/bank/atm/exchange")
    Observable<DataResponse<Void>> exchangeGold(@Body ExchangeGoldReq req);

    //兑换金币列表
    @GET("api/bank/exchange/products")
    Observable<ListResponse<ExchangeItem>> exchangeGoldList();

    //兑换规则
    @GET("api/bank/atm/exchangeRule")
    Observable<DataResponse<ExchangeRuleBean>> exchangeRule();
}
