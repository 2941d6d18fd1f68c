/*
 * Attached menu for the chat partner mUid with report and block actions. Report opens the
 * /report_user route with the uid, while block hands the black flag to blackCallback. Both actions
 * dismiss the popup afterwards.
 */
package com.solrodex.im.ui.dialog

import android.app.Activity
import app.view.setOnSafeClickListener
import com.solrodex.im.AppResources
import com.solrodex.im.databinding.DialogImChatMoreBinding
import com.lxj.xpopup.core.AttachPopupView
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest

class ImChatMoreDialog(
    private val activity: Activity,
    val mUid: Long,
    val black: Boolean = false
) : AttachPopupView(
    activity
) {
    var blackCallback: (isBlack: Boolean) -> Unit = {}

    private fun doReport() {
        val builder = DefaultUriRequest(activity, "/report_user")
        // The uid is put as a Long extra under the key "uid".
        builder.putExtra("uid", mUid)
        Router.startUri(builder)
    }

    override fun getImplLayoutId(): Int {
        return AppResources.Layout2.dialog_im_chat_more
    }

    override fun onCreate() {
        super.onCreate()
        with(DialogImChatMoreBinding.bind(popupImplView)) {
            // The label reads "cancel block" when black is true and "block" otherwise.
            blackButton.text = if (black) "取消拉黑" else "拉黑"
            reportButton.setOnSafeClickListener {
                doReport()
                dismiss()
            }
            blackButton.setOnSafeClickListener {
                // Passes the flag the dialog was created with, for example true when the partner
                // is currently blocked, and leaves the toggle itself to the caller.
                blackCallback(black)
                dismiss()
            }
        }
    }
}
