/*
 * Request body naming the order type and the price tier to apply.
 */
package com.zebra.profile.order_manager.model;

import androidx.annotation.Keep;

@Keep
public class OrderModifyReq {
    public int type; // 要修改的订单类型
    public int priceId; // 修改的价格档位
}
