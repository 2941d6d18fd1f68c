/*
 * Bottom popup shown after a failed payment. Its button runs rePayCallback and then closes. When
 * avatars are given, the avatar view gets them and starts looping one second later. onDismiss
 * cancels that delayed start and stops the loop.
 */
package com.zebra.common.ui.dialog

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.zebra.common.databinding.DialogPayFailedGuideBinding

import app.log.Logger
import app.archive.Resource
import app.view.setOnSafeClickListener

class PayFailedGuideDialog(private val context: FragmentActivity, val avatarList: List<String>) :
    BottomPopupView(context) {

    var mBinding: DialogPayFailedGuideBinding? = null

    /**
     * Kept in a field so that onDismiss can remove this exact instance from the view's queue.
     */
    private val startLoopRunnable = Runnable {
        mBinding?.viewAvatar?.startLoop()
    }

    /**
     * Does nothing by default; callers set it for the repay button to have an effect.
     */
    var rePayCallback: () -> Unit = {  }

    override fun getImplLayoutId(): Int {
        return Resource.Layout2.dialog_pay_failed_guide
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogPayFailedGuideBinding.bind(popupImplView)
        mBinding?.tvBtn?.setOnSafeClickListener {
            rePayCallback.invoke()
            dismiss()
        }
        mBinding?.ivClose?.setOnSafeClickListener {
            dismiss()
        }

        // Any exception while setting the avatars or posting the delayed start is logged, and the
        // dialog still opens.
        try {
            // With an empty list nothing is set and no loop is started.
            if (avatarList.isNotEmpty()) {
                mBinding?.viewAvatar?.setData(avatarList)
                mBinding?.viewAvatar?.apply {
                    postDelayed(startLoopRunnable, 1000)
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }


    }

    override fun onDismiss() {
        super.onDismiss()
        // If the popup closes within the first second, this keeps the loop from starting
        // afterwards.
        mBinding?.viewAvatar?.removeCallbacks(startLoopRunnable)
        mBinding?.viewAvatar?.stopLoop()
    }
}
