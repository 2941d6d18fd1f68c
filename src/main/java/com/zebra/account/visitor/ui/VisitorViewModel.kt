/*
 * Loads the visitor list page by page through VisitorApi, keeps every page received so far in
 * visitors and posts that list to listLiveData, then passes each visitor's uid and online flag to
 * OnlineStatusManager. On failure it posts an empty list and shows the server message as a toast.
 */
package com.zebra.account.visitor.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.net.ServiceCache
import app.toast.CustomToast
import com.zebra.account.reward.model.VisitorBean
import com.zebra.account.visitor.api.VisitorApi
import com.zebra.common.base.BaseViewModel
import com.zebra.common.online.OnlineRep
import request.request
import zebra.online.OnlineStatusManager

class VisitorViewModel : BaseViewModel() {
    private val pageSize = 20
    val listLiveData: MutableLiveData<List<VisitorBean>> by lazy { MutableLiveData() }
    val visitors = mutableListOf<VisitorBean>()

    fun loadVisitorList(page: Int) {
        request({
            ServiceCache.getInstance(VisitorApi::class.java).getVisitorList(page, pageSize, 1)
        }, {
            // Page 0 starts a new list, and any other page is appended to what is already held.
            if (page == 0) {
                visitors.clear()
            }
            visitors.addAll(it.list)
            listLiveData.postValue(visitors)
            //拉取在离线状态
            OnlineStatusManager.getInstance().updateStatuses(it.list.map {
                OnlineRep(
                    it.uid,
                    it.online
                )
            })
        }, { code, message ->
            listLiveData.postValue(emptyList())
            // An empty message shows no toast, and visitors keeps its contents after a failure.
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        })
    }
}
