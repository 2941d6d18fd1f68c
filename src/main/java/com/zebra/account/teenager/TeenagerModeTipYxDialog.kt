/*
 * Runs the same teenager-mode prompt flow as a centred popup with its own layout. Its buttons
 * either close it through knowCallback or open TeenagerModeSetPwdDialog in the matching mode. The
 * success callback records the teenager_mode_open_ flag for the current uid: false after a
 * verified close, true after a confirmed new code. It then dismisses this prompt as well.
 */
package com.zebra.account.teenager

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.archive.TeenagerMode
import app.support.SecurityUtils
import app.support.SpUtils
import app.view.hide
import app.view.setOnSafeClickListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogTeenagerModeTipYxBinding
import com.lxj.xpopup.XPopup

class TeenagerModeTipYxDialog(private val activity: Activity, var isOpen:Boolean = false): CenterPopupView(activity) {

    lateinit var mBinding:DialogTeenagerModeTipYxBinding
    var showOpenedDialogCallback:()->Unit = {}
    var knowCallback:() -> Unit = {}

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_teenager_mode_tip_yx
    }

    override fun onCreate() {
        super.onCreate()
        // setEnabled runs on every creation, so the isOpen passed in sets the global mode state
        // even if the user later cancels.
        TeenagerMode.setEnabled(isOpen)

        mBinding = DialogTeenagerModeTipYxBinding.bind(popupImplView)

        val layoutParams = mBinding.tvOpen.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(ConvertUtils.dp2px(45f), 0,
            ConvertUtils.dp2px(45f), (if(BarUtils.isNavBarVisible(activity)) BarUtils.getNavBarHeight() else 0) + ConvertUtils.dp2px(20f))
        mBinding.tvOpen.layoutParams = layoutParams

        mBinding.tvKnow.setOnSafeClickListener {
            showSetPwdDialog()
        }

        mBinding.tvOpen.setOnSafeClickListener {
            if(isOpen){
                showSetPwdDialog()
            }else{
                knowCallback()
                dismiss()
            }
        }

        if(isOpen){
            // In the open state tvKnow is hidden, which leaves tvOpen as the only way to reach the
            // code check.
            mBinding.tvKnow.hide()
            mBinding.tvOpen.text = "关闭青少年模式"
            mBinding.tvContent.text = "您已开启青少年模式，所有功能关闭使用。"
        }
    }

    private fun showSetPwdDialog(){
        val dialog = TeenagerModeSetPwdDialog(activity,isOpen)
        dialog.setPwdResultCallback = {
            if (isOpen){
                // Only this branch changes TeenagerMode. The other branch saves the flag and runs
                // showOpenedDialogCallback without touching it.
                TeenagerMode.setEnabled(false)
                SpUtils.getDefault().putBoolean("teenager_mode_open_" + SecurityUtils.getUid(),false)
                dismiss()
            }else{
                showOpenedDialogCallback()
                SpUtils.getDefault().putBoolean("teenager_mode_open_" + SecurityUtils.getUid(),true)
                dismiss()
            }
        }

        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

}
