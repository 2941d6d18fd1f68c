/*
 * Loads the video price options from PriceApiService and saves a new choice. getConfig posts the
 * list to priceList with the current price flagged. changePaymentPrice sends the chosen entry's
 * id. Both show the server message as a toast on failure when that message is non-empty.
 */
package com.zebra.p2p.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.net.ServiceCache
import app.toast.CustomToast
import com.zebra.common.base.BaseViewModel
import com.zebra.common.ordermanager.model.OrderConfig
import com.zebra.common.ordermanager.model.OrderModifyReq
import com.zebra.p2p.net.PriceApiService
import request.request as launch

class MatchViewModel  : BaseViewModel() {

    val priceList:MutableLiveData<List<OrderConfig.PriceConfig>> by lazy {
        MutableLiveData()
    }

    fun changePaymentPrice(priceConfig:OrderConfig.PriceConfig) {
        val req = OrderModifyReq()
        val priceId = priceConfig.id
        // Only type and priceId are set on the request.
        req.type = 1
        req.priceId = priceId
        launch({
            ServiceCache.getInstance(PriceApiService::class.java).changePaymentPrice(req)
        },{
            // Success only shows a toast and leaves priceList alone, so the checked flags stay as
            // loaded until getConfig runs again.
            CustomToast.showToastFromText(BaseApplication.getInstance(), "价格设置成功")
        },{code,message->
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        })
    }

    fun getConfig () {
        launch({
            ServiceCache.getInstance(PriceApiService::class.java).getPriceSetConfig()
        }, {
            val priceList = it.videoPriceList
            // Mark the currently selected price
            for(item in priceList) {
                // Only the first entry whose id equals videoPriceId is flagged. Other entries keep
                // the isChecked value they were received with.
                if (item.id == it.videoPriceId) {
                    item.isChecked = true
                    break
                }
            }
            this.priceList.postValue(priceList)
        },{code,message->
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        })
    }
}
