/*
 * Fetches the flat card list and the tabbed card data through MelmeRaService and posts each into
 * its own LiveData. On failure, each load posts an empty fallback so observers still get a value,
 * and toasts any non-empty error message.
 */
package com.zebra.account.melmera

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.net.ServiceCache
import app.response.ErrorMessages
import app.toast.CustomToast
import com.zebra.account.melmera.api.MelmeRaService
import com.zebra.account.melmera.model.MelmeRaBean
import com.zebra.account.melmera.model.MelmeRaTabResultBean
import com.zebra.common.base.BaseViewModel
import request.launchRequest

class MelmeRaViewModel : BaseViewModel() {
    val melmeRaList = MutableLiveData<List<MelmeRaBean>>()
    val melmeRaTabResult = MutableLiveData<MelmeRaTabResultBean>()

    /**
     * 获取卡包数据
     */
    fun loadMelmeRaList() {
        // This view model is passed as the request source.
        launchRequest(this, {
            ServiceCache.getInstance(MelmeRaService::class.java).getMelmeRa()
        }, {
            // Assigned with value rather than postValue, so this callback must run on the main
            // thread.
            melmeRaList.value = it
        }, { code, message ->
            melmeRaList.value = emptyList()
            // The empty list is posted before this lookup. If the lookup gives null or an empty
            // string, no toast is shown.
            ErrorMessages.ErrorCodes.getErrorMessage(code, message)?.let { errorMsg ->
                if (errorMsg.isNotEmpty()) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), errorMsg)
                }
            }
        })
    }

    /**
     * 获取卡包Tab数据
     */
    fun loadMelmeRaTab() {
        // Mirrors loadMelmeRaList, but a failure posts a default MelmeRaTabResultBean, whose tab
        // list is empty.
        launchRequest(
            source = this,
            request = {
                ServiceCache.getInstance(MelmeRaService::class.java).getMelmeRaTab()
            },
            onSuccess = { result ->
                melmeRaTabResult.value = result
            },
            onFailed = { code, message ->
                melmeRaTabResult.value = MelmeRaTabResultBean()
                ErrorMessages.ErrorCodes.getErrorMessage(code, message)?.let { errorMsg ->
                    if (errorMsg.isNotEmpty()) {
                        // The application context is used because the toast outlives any single
                        // screen.
                        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMsg)
                    }
                }
            }
        )
    }
}
