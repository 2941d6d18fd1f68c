package app.chat

import com.zebra.common.model.GiftInfo

interface GiftListener {
    fun onLoadStart()
    fun onLoadEnd()
    /**
     * The list may be null even after loading, so check before iterating.
     */
    fun onGiftsLoaded(gifts: List<GiftInfo>?)
    fun onLoadFailed()
}
