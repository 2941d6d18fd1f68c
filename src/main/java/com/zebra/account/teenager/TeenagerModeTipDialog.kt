/*
 * Shows a bottom-sheet prompt about teenager mode. Its buttons either close it or open
 * TeenagerModeSetPwdDialog, which is built with the same isOpen value. When isOpen is true, only
 * the close action is offered, and the mode is switched off once the saved code is verified. When
 * it is false, a confirmed new code stores the open flag and runs showOpenedDialogCallback.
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
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogTeenagerModeTipBinding
import com.lxj.xpopup.XPopup

/**
 * 青少年模式弹窗
 */
class TeenagerModeTipDialog(private val activity: Activity, var isOpen:Boolean = false): BottomPopupView(activity) {

    lateinit var mBinding:DialogTeenagerModeTipBinding
    var showOpenedDialogCallback:()->Unit = {}
    var knowCallback:() -> Unit = {}

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_teenager_mode_tip
    }

    override fun onCreate() {
        super.onCreate()
        // Sets the global TeenagerMode flag to isOpen as soon as the popup is created, before any
        // button is pressed.
        TeenagerMode.setEnabled(isOpen)

        mBinding = DialogTeenagerModeTipBinding.bind(popupImplView)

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
            mBinding.tvKnow.hide()
            mBinding.tvOpen.text = "关闭青少年模式"
            mBinding.tvContent.text = "您已开启青少年模式，所有功能关闭使用。"
        }
    }

    private fun showSetPwdDialog(){
        val dialog = TeenagerModeSetPwdDialog(activity,isOpen)
        dialog.setPwdResultCallback = {
            if (isOpen){
                TeenagerMode.setEnabled(false)
                // The flag is stored per uid under teenager_mode_open_, matching the per-uid code
                // key.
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
