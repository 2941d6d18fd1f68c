/*
 * Shows a caller-supplied Fragment inside a bottom popup. setBusinessFragment must be called
 * before the popup is created. onCreate then adds the fragment into the layout's content frame,
 * and doAfterDismiss removes it again. A BottomSheetFragment is given a listener that routes its
 * own dismiss and back calls back to this popup. Back presses are decided by the fragment when it
 * implements CanBackListener.
 */
package com.zebra.common.resource

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.archive.Resource
import app.common.BottomSheetDismissListener
import com.blankj.utilcode.util.FragmentUtils
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.common.databinding.DialoBottomSheetBinding
import com.zebra.common.listener.CanBackListener

class BottomSheet(private val fragmentActivity: FragmentActivity) :
    BottomPopupView(fragmentActivity) {

    /**
     * Set through setBusinessFragment; if it is still null when the popup is created, onCreate
     * dismisses at once.
     */
    private var mBizFragment: Fragment? = null

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        mBizFragment?.let {
            // Removes only a fragment that is still attached; commitAllowingStateLoss avoids the
            // exception a plain commit throws after the activity has saved its state.
            if (it.isAdded) {
                fragmentActivity.supportFragmentManager.beginTransaction().remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return Resource.Layout2.dialo_bottom_sheet
    }

    override fun onBackPressed(): Boolean {
        System.out.println("BottomSheet -> onBackPressed()")
        if (mBizFragment is CanBackListener) {
            // Returns the inverse of canBack(): a fragment reporting true yields false, one
            // reporting false yields true, and the superclass handling is skipped.
            return !(mBizFragment as CanBackListener).canBack()
        }
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        val binding by lazy {
            DialoBottomSheetBinding.bind(popupImplView)
        }
        // Without a fragment there is nothing to show, so the popup closes itself.
        if (mBizFragment == null) {
            dismiss()
            return
        }
        if (mBizFragment is BottomSheetFragment) {
            (mBizFragment as BottomSheetFragment).bottomSheetDismissListener =
                object : BottomSheetDismissListener {
                    override fun dismiss() {
                        this@BottomSheet.dismiss()
                    }

                    override fun onBackPressed(): Boolean {
                        return this@BottomSheet.onBackPressed()
                    }
                }
        }
        // The non-null assertion holds because the null case returned above.
        FragmentUtils.add(
            fragmentActivity.supportFragmentManager,
            mBizFragment!!, binding.flContent.id
        )
    }

    fun setBusinessFragment(fragment: Fragment) {
        this.mBizFragment = fragment
    }
}
