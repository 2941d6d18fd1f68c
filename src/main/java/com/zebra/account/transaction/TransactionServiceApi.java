/*
 * Retrofit endpoints for paged account history, each returning an RxJava Observable of a
 * ListResponse. The transaction list puts its type into the path, so "income" requests
 * api/bank/income/list, while exchange records use a fixed path. Both send offset and size as
 * query parameters.
 */
package com.zebra.account.transaction;

import com.zebra.account.transaction.model.ExchangeRecord;
import com.zebra.account.transaction.model.Transaction;
import com.zebra.biz_common.response.ListResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TransactionServiceApi {

    //获取收入或消费列表
    @GET("api/bank/{transactionType}/list")
    Observable<ListResponse<Transaction>> getTransactionList(@Path("transactionType") String transactionType,
                                                             @Query("offset") int offset,
                                                             @Query("size") int size);

    //兑换记录
    @GET("api/bank/exchange/list")
    Observable<ListResponse<ExchangeRecord>> getExchangeRecordList(@Query("offset") int offset,
                                                                   @Query("size") int size);
}
