/*
 * Receives gift outcomes: zero or insufficient balance, new-user task, granted gifts (nullable).
 */
package app.chat

import com.zebra.common.model.GiftInfo

interface GiftListener {
    fun onZeroBalance()
    fun onNewUserTask()
    fun onGiftsGranted(gifts: List<GiftInfo>?)
    fun onInsufficientBalance()
}
