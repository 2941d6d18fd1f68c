/*
 * Collects a four-digit code in a full-screen popup. With isOpen true it checks the entry against
 * the code saved for the current uid. With isOpen false it asks for the code twice and saves it. A
 * text watcher on etPwd runs both flows, and the back button undoes the confirm step. On success
 * it runs setPwdResultCallback and then dismisses, so callers must assign the callback before the
 * popup is shown.
 */
package com.zebra.account.teenager

import android.app.Activity
import android.text.Editable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.SecurityUtils
import app.support.SpUtils
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogTeenagerModeSetPwdBinding

class TeenagerModeSetPwdDialog(private val activity: Activity, val isOpen:Boolean = false) : FullScreenPopupView(activity) {

    lateinit var mBinding:DialogTeenagerModeSetPwdBinding
    var setPwdResultCallback:()->Unit = {}

    /**
     * In verify mode this holds the saved code. In set mode it stays empty until the first entry
     * and then holds that entry for the confirm step.
     */
    private var pwd = ""

    private val focusRunnable = Runnable { mBinding.etPwd.requestFocus() }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_teenager_mode_set_pwd
    }

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogTeenagerModeSetPwdBinding.bind(popupImplView)

        val layoutParams = mBinding.titleBg.layoutParams as ConstraintLayout.LayoutParams
        // Moves the title bar below the status bar, because the popup covers the whole screen.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.titleBg.layoutParams = layoutParams

        if(isOpen){
            mBinding.titleTv.text = "输入密码"
            // If no code is saved this is empty, so no four-character entry can match and every
            // attempt shows the error tip.
            pwd = SpUtils.getDefault().getString("teenager_mode_pwd_" + SecurityUtils.getUid(),"")
        }
        mBinding.backBtn.setOnSafeClickListener{
            if(isOpen){
                dismiss()
            }else{
                // In set mode a non-empty pwd means the confirm step is showing, so back returns
                // to the first entry instead of closing.
                if(pwd.isNotEmpty()){
                    mBinding.titleTv.text = "设置密码"
                    mBinding.tvTip.text = "此密码为关闭青少年模式密码"
                    mBinding.etPwd.setText("")
                    pwd = ""
                }else{
                    dismiss()
                }
            }
        }

        mBinding.etPwd.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val length = s.length
                if(isOpen){
                    if(mBinding.tvErrorTip.visibility == View.VISIBLE){
                        mBinding.tvErrorTip.hide()
                    }
                }
                // Checks run only at exactly four characters. Clearing the field with setText("")
                // comes back here with length 0 and does nothing.
                if (length == 4) {
                    if(isOpen){
                        if(pwd == s.toString()){
                            setPwdResultCallback()
                            dismiss()
                        }else{
                            mBinding.tvErrorTip.show()
                        }
                    }else{
                        // 首次输入后进入确认步骤，第二次输入一致才保存
                        if(pwd.isEmpty()){
                            // For example, typing 1234 stores "1234" and clears the field. Typing
                            // 1234 again saves it under teenager_mode_pwd_ plus the uid.
                            pwd = s.toString()
                            mBinding.titleTv.text = "确认密码"
                            mBinding.tvTip.text = "请确保两次密码一致"
                            mBinding.etPwd.setText("")
                        }else{
                            if(pwd == s.toString()){
                                SpUtils.getDefault().putString("teenager_mode_pwd_" + SecurityUtils.getUid(),pwd)
                                setPwdResultCallback()
                                dismiss()
                            }
                        }
                    }

                }
            }

        })

        // Focus is requested after 500 ms. onDismiss removes the pending runnable so it cannot
        // touch a dismissed popup.
        mBinding.etPwd.postDelayed(focusRunnable, 500)
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding.etPwd.removeCallbacks(focusRunnable)
    }
}
