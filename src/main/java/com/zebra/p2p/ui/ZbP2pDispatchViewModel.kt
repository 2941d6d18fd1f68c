/*
 * Holds dispatch screen state: an observable loading flag plus plain auto-dispatch, room and order
 * fields.
 */
package com.zebra.p2p.ui

import androidx.lifecycle.MutableLiveData
import com.zebra.biz_common.vm.BaseViewModel

class ZbP2pDispatchViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    var autoDispatch: Boolean = false
    var roomId: String? = ""
    var orderId: String? = ""

}
