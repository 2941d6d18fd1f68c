/*
 * Bottom sheet offering block or unblock, report and cancel for one user. The block button hands
 * the current state to blackCallback and leaves acting on it to the caller, while report opens the
 * "/report_user" route carrying mUid.
 */
package com.zebra.profile.report

import android.app.Activity
import app.view.setOnSafeClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.profile.R
import com.zebra.profile.databinding.ConfirmBottomSheetBinding
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.Router

class Report1Dialog(
    activity: Activity,
    var black: Boolean = false,
    var mUid: Long = 0
) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.confirm_bottom_sheet
    }

    var blackCallback: (Boolean) -> Unit = {}

    override fun onCreate() {
        super.onCreate()


        val binding = ConfirmBottomSheetBinding.bind(popupImplView)
        // black is read only here, so changing it after creation leaves the label unchanged.
        binding.dialogBlock.text = if (black) "取消拉黑" else "拉黑"
        binding.dialogBlock.setOnSafeClickListener {
            // Passes the existing state, not its inverse; true means the user is currently
            // blocked.
            blackCallback(black)
            dismiss()
        }


        binding.dialogReport.setOnSafeClickListener {
            doReport()
        }

        binding.bottomSheetCancel.setOnSafeClickListener {
            dismiss()
        }
    }

    /**
     * Starts the report route with the user id as "uid" and then closes the sheet; with the
     * default mUid of 0 the route receives 0.
     */
    private fun doReport() {
        val builder = DefaultUriRequest(context, "/report_user")
        builder.putExtra("uid", mUid)
        Router.startUri(builder)
        dismiss()
    }
}
