/*
 * Retrofit suspend endpoints for reading the price configuration and saving the chosen price. Both
 * calls return DataResponse wrappers, and the update carries no data.
 */
package com.zebra.p2p.net

import com.zebra.biz_common.response.DataResponse
import com.zebra.common.ordermanager.model.OrderConfig
import com.zebra.common.ordermanager.model.OrderModifyReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PriceApiService {

    @GET("api/user/woman/price/conf")
    suspend fun getPriceSetConfig() : DataResponse<OrderConfig>

    @POST("api/user/update/woman/price")
    suspend fun changePaymentPrice(@Body req:OrderModifyReq) : DataResponse<Void?>
}
