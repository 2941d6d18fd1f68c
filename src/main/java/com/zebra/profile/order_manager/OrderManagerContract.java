/*
 * Declares the callbacks the order-price presenter calls on its screen. These sit on top of the
 * lifecycle contract's success and failure callbacks, which are typed to OrderConfig.
 */
package com.zebra.profile.order_manager;

import com.zebra.biz_common.BaseContract;
import com.zebra.common.ordermanager.model.OrderConfig;

public interface OrderManagerContract {
    interface OrderManagerView extends BaseContract.LifecycleContract<OrderConfig> {
        void showPriceConfigs(OrderConfig config);
        void onModifyFailed();
        void onSelectResult(boolean video, int index);
        void onToggleFailed(OrderConfig config);
    }
}
