/*
 * View-side interfaces for recharge: ProductsCallback receives Products through the base lifecycle
 * contract, while RechargeView exposes its Lifecycle and receives OrderInfo.
 */
package com.zebra.account.recharge;

import androidx.lifecycle.Lifecycle;

import com.zebra.account.recharge.model.OrderInfo;
import com.zebra.account.recharge.model.Products;
import com.zebra.biz_common.BaseContract;

public interface RechargeContract {
    interface ProductsCallback extends BaseContract.LifecycleContract<Products> {}
    interface RechargeView {
        Lifecycle getLifecycle();
        void onOrderInfoGot(OrderInfo orderInfo);
    }
}
