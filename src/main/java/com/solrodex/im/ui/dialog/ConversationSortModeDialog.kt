/*
 * Shows an attached popup with three sort options and marks the one equal to curMode as selected.
 * A tap on an option passes the chosen mode to modeCallback and then dismisses the popup. The
 * callback fires only when the tapped mode differs from curMode, so tapping the current option
 * just closes the popup.
 */
package com.solrodex.im.ui.dialog

import android.app.Activity
import app.view.setOnSafeClickListener
import com.solrodex.im.AppResources
import com.solrodex.im.databinding.DialogConversationSortModeBinding
import com.lxj.xpopup.core.AttachPopupView
import com.netease.yunxin.kit.conversationkit.ui.ImSortMode

class ConversationSortModeDialog(
    private val activity: Activity,
    val curMode: ImSortMode = ImSortMode.DEFAULT
) : AttachPopupView(
    activity
) {
    /**
     * Defaults to a no-op, so if no callback is assigned, every tap only closes the popup.
     */
    var modeCallback: (mode: ImSortMode) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return AppResources.Layout2.dialog_conversation_sort_mode
    }

    override fun onCreate() {
        super.onCreate()
        with(DialogConversationSortModeBinding.bind(popupImplView)) {
            // Exactly one option is selected, because curMode holds a single value and each check
            // compares against a different mode.
            tvDefault.isSelected = curMode == ImSortMode.DEFAULT
            tvOnlineStatus.isSelected = curMode == ImSortMode.ONLINE
            tvHeart.isSelected = curMode == ImSortMode.HEART

            tvDefault.setOnSafeClickListener {
                if (curMode != ImSortMode.DEFAULT) {
                    modeCallback(ImSortMode.DEFAULT)
                }
                dismiss()
            }

            tvOnlineStatus.setOnSafeClickListener {
                if (curMode != ImSortMode.ONLINE) {
                    modeCallback(ImSortMode.ONLINE)
                }
                dismiss()
            }

            tvHeart.setOnSafeClickListener {
                if (curMode != ImSortMode.HEART) {
                    modeCallback(ImSortMode.HEART)
                }
                dismiss()
            }
        }
    }
}
