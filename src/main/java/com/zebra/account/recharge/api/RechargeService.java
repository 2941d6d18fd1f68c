/*
 * Retrofit GET endpoints for recharge: two create an order for a channel, and one lists products
 * for a location. Both order calls hit the same path. They differ in the extra type query
 * parameter and in the response type, OrderInfo versus WechatOrder.
 */
package com.zebra.account.recharge.api;

import com.zebra.account.recharge.model.OrderInfo;
import com.zebra.account.recharge.model.Products;
import com.zebra.biz_common.response.DataResponse;

import wechat.WechatOrder;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RechargeService {
    /**
     * The channel segment is substituted into the path, and RechargePresenter fills it from the
     * chosen product.
     */
    @GET("api/payment/{channel}/deposit/initial")
    Observable<DataResponse<OrderInfo>> requestAlipayOrder(
            @Path("channel") String channel, // 充值渠道
            @Query("appid") String appid, // appid
            @Query("productId") String productId, // 商品ID
            @Query("passthrough") String passthrough, // 透传字段
            @Query("sign") String sign, // 签名
            @Query("dialog") String dialog
    );

    @GET("api/payment/{channel}/deposit/initial")
    Observable<DataResponse<WechatOrder>> requestWechatOrder(
            @Path("channel") String channel, // 充值渠道
            @Query("appid") String appid, // appid
            @Query("productId") String productId, // 商品ID
            @Query("passthrough") String passthrough, // 透传字段
            @Query("sign") String sign, // 签名
            @Query("type") String type, // 支付类型
            @Query("dialog") String dialog
    );

    /**
     * Returns products grouped per channel inside Products.
     */
    @GET("api/payment/products")
    Observable<DataResponse<Products>> getProductsList(
            @Query("appid") String appid, // appid
            @Query("location") int location // 充值位置
    );
}
