/*
 * Builds a centered confirm dialog whose chainable setters only store values in fields. onCreate
 * reads those fields once to set button visibility, texts, styling, an optional custom view and an
 * optional "no more" checkbox row. Setters called after onCreate therefore change nothing on
 * screen. Clicks on close, confirm, single confirm, cancel and the "no more" row all reach
 * onClick, which dismisses as configured and reports to an OnConfirmDialogListener. The checkbox
 * state lives in mNoMoreChecked and is redrawn by refreshNoMoreCheckView.
 */
package com.zebra.common.resource

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.archive.Resource
import app.res.AppResources
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.common.databinding.DialogForConfirmV2Binding

class ZbConfirmDialogKt(activity: Activity) : CenterPopupView(activity), View.OnClickListener {
    /**
     * Placed into the customView container in onCreate, using mLayoutParams when those are
     * non-null.
     */
    private var mCustomView: View? = null
    private var mOnConfirmDialogListener: OnConfirmDialogListener? = null
    private var mTitle: String? = null
    private var mMessage: String? = null

    /**
     * Visibility flags read in onCreate; a hidden close button becomes INVISIBLE, every other
     * hidden view GONE.
     */
    private var mTitleVisible = true
    private var mMessageVisible = true
    private var mCloseButtonVisible = true
    private var mCancelButtonVisible = true
    private var mConfirmButtonVisible = true
    private var mSingleConfirmButtonVisible = false
    /**
     * For these three, -1 means the value from the layout is kept.
     */
    private var mTitleAppearance = -1
    private var mMsgAppearance = -1
    private var mMessageGravity = -1
    /**
     * Always applied as the message text size in sp, so it overrides any size from mMsgAppearance;
     * the default is 16.
     */
    private var mMsgSize = 16
    /**
     * Extra line spacing in pixels; only values above 0 are applied.
     */
    private var mLineSpaceExtra = 0
    private var mTips: String? = null
    private var mSingleConfirmButtonText: String? = null
    private var mConfirmButtonText: String? = null
    private var mCancelButtonText: String? = null
    /**
     * Controls dismissal for confirm and cancel only; the close button always dismisses.
     */
    private var mDismissAfterClick = true
    private var mLayoutParams: FrameLayout.LayoutParams? = null
    private var mNoMoreChecked = false
    private var mShowNoMore = false
    /**
     * Captured in onCreate so refreshNoMoreCheckView can redraw the checkbox icon.
     */
    private var tvNoMore: TextView? = null

    /**
     * Bound on first access, which needs popupImplView to be inflated, so read it from onCreate
     * onward.
     */
    val mBinding by lazy { DialogForConfirmV2Binding.bind(popupImplView) }


    override fun getImplLayoutId(): Int {
        return app.archive.Resource.Layout2.dialog_for_confirm_v2
    }

    /**
     * Before the popup has a dialog, or while it is hidden, this reports false.
     */
    fun isShowing(): Boolean {
        val dialog = this.dialog
        if (dialog != null) {
            if (dialog.isShowing()) {
                return true
            }
        }

        return false
    }

    override fun onClick(v: View) {
        val id = v.id
        // Close dismisses regardless of mDismissAfterClick, then calls onClose.
        if (id == app.archive.Resource.Id.dialogCloseBtn) {
            dismiss()
            if (mOnConfirmDialogListener != null) {
                mOnConfirmDialogListener!!.onClose()
            }
        } else if (id == app.archive.Resource.Id.dialogConfirm || id == app.archive.Resource.Id.dialogSingleConfirm) {
            if (mDismissAfterClick) {
                dismiss()
            }
            if (mOnConfirmDialogListener != null) {
                // When the checkbox row is shown, onNoMoreCheck comes before onConfirm; e.g. a
                // ticked box gives onNoMoreCheck(true) and then onConfirm(). Cancel never reports
                // the checkbox.
                if(mShowNoMore) {
                    mOnConfirmDialogListener!!.onNoMoreCheck(mNoMoreChecked)
                }
                mOnConfirmDialogListener!!.onConfirm()
            }
        } else if (id == app.archive.Resource.Id.dialogCancel) {
            if (mDismissAfterClick) {
                dismiss()
            }
            if (mOnConfirmDialogListener != null) {
                mOnConfirmDialogListener!!.onCancel()
            }
        } else if (id == app.archive.Resource.Id.dialogNoMore) {
            // Toggles the state and redraws at once; the dialog stays open.
            mNoMoreChecked = !mNoMoreChecked
            refreshNoMoreCheckView()
        }
    }

    override fun onCreate() {
        super.onCreate()

        val binding = mBinding

        val closeBtn = binding.closeBtn
        val confirm = binding.confirm
        val singleConfirm = binding.singleConfirm
        val cancel = binding.cancel
        val title = binding.title
        val message = binding.message
        val tips = binding.tip

        // Listeners are set even on buttons hidden below, so a button shown later still reaches
        // onClick.
        cancel.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        confirm.setOnClickListener(this)
        singleConfirm.setOnClickListener(this)

        // INVISIBLE keeps the close button's space in the layout, unlike the GONE used for the
        // other buttons.
        closeBtn.visibility = if (mCloseButtonVisible) View.VISIBLE else View.INVISIBLE
        cancel.visibility = if (mCancelButtonVisible) View.VISIBLE else View.GONE
        confirm.visibility = if (mConfirmButtonVisible) View.VISIBLE else View.GONE
        singleConfirm.visibility = if (mSingleConfirmButtonVisible) View.VISIBLE else View.GONE

        // Appearances go first so that the explicit text, gravity and size set below win over
        // them.
        if (mTitleAppearance != -1) {
            title.setTextAppearance(context, mTitleAppearance)
        }

        if (mMsgAppearance != -1) {
            message.setTextAppearance(context, mMsgAppearance)
        }

        title.visibility = if (mTitleVisible) View.VISIBLE else View.GONE
        title.text = mTitle

        message.visibility = if (mMessageVisible) View.VISIBLE else View.GONE
        message.text = mMessage
        // -1 keeps the gravity from the layout.
        if (mMessageGravity != -1) {
            message.gravity = mMessageGravity
        }
        message.textSize = mMsgSize.toFloat()
        // E.g. 6 adds 6 px between lines with a multiplier of 1; 0 or less keeps the layout's
        // spacing.
        if (mLineSpaceExtra > 0) {
            message.setLineSpacing(mLineSpaceExtra.toFloat(), 1f)
        }

        // Null or empty tips hide the tip view.
        if (!TextUtils.isEmpty(mTips)) {
            tips.text = mTips
            tips.visibility = View.VISIBLE
        } else {
            tips.visibility = View.GONE
        }

        // A null text keeps the label from the layout.
        if (mConfirmButtonText != null) {
            confirm.text = mConfirmButtonText
        }

        if (mSingleConfirmButtonText != null) {
            singleConfirm.text = mSingleConfirmButtonText
        }

        if (mCancelButtonText != null) {
            cancel.text = mCancelButtonText
        }

        if (mCustomView != null) {
            val customViewContainer = binding.customView
            // Clearing first keeps the container from holding two views if onCreate runs again.
            customViewContainer.removeAllViews()
            if (mLayoutParams != null) {
                customViewContainer.addView(mCustomView, mLayoutParams)
            } else {
                customViewContainer.addView(mCustomView)
            }
            // With no custom view, the container keeps the visibility from its layout.
            customViewContainer.visibility = View.VISIBLE
        }

        val noMore = binding.noMore
        this.tvNoMore = noMore
        // When the row is not enabled, it keeps its layout visibility and gets no click listener.
        if(mShowNoMore) {
            noMore?.visibility = View.VISIBLE
            noMore?.setOnClickListener(this)
            refreshNoMoreCheckView()
        }
    }

    fun setCancelButtonText(mCancelButtonText: String?): ZbConfirmDialogKt {
        this.mCancelButtonText = mCancelButtonText
        return this
    }

    fun setCancelButtonVisible(mCancelButtonVisible: Boolean): ZbConfirmDialogKt {
        this.mCancelButtonVisible = mCancelButtonVisible
        return this
    }

    fun setCloseButtonVisible(mCloseButtonVisible: Boolean): ZbConfirmDialogKt {
        this.mCloseButtonVisible = mCloseButtonVisible
        return this
    }

    fun setConfirmButtonText(mConfirmButtonText: String?): ZbConfirmDialogKt {
        this.mConfirmButtonText = mConfirmButtonText
        return this
    }

    fun setConfirmButtonVisible(mConfirmButtonVisible: Boolean): ZbConfirmDialogKt {
        this.mConfirmButtonVisible = mConfirmButtonVisible
        return this
    }

    /**
     * Returns Unit, so unlike the other setters it cannot be chained.
     */
    fun setCustomView(customView: View?, layoutParams: FrameLayout.LayoutParams?) {
        mLayoutParams = layoutParams
        mCustomView = customView
    }

    fun setDismissAfterClick(mDismissAfterClick: Boolean): ZbConfirmDialogKt {
        this.mDismissAfterClick = mDismissAfterClick
        return this
    }

    fun setMessage(mMessage: String?): ZbConfirmDialogKt {
        this.mMessage = mMessage
        return this
    }

    fun setMessageAppearance(mMsgAppearance: Int): ZbConfirmDialogKt {
        this.mMsgAppearance = mMsgAppearance
        return this
    }

    fun setMessageGravity(mMessageGravity: Int): ZbConfirmDialogKt {
        this.mMessageGravity = mMessageGravity
        return this
    }

    fun setMessageLineSpaceExtra(mLineSpaceExtra: Int): ZbConfirmDialogKt {
        this.mLineSpaceExtra = mLineSpaceExtra
        return this
    }

    fun setMessageSize(mMsgSize: Int): ZbConfirmDialogKt {
        this.mMsgSize = mMsgSize
        return this
    }

    fun setMessageVisible(mMessageVisible: Boolean): ZbConfirmDialogKt {
        this.mMessageVisible = mMessageVisible
        return this
    }

    /**
     * Sets the starting checkbox state; it is only drawn when setShowNoMore(true) is also used.
     */
    fun setNoMoreChecked(isChecked: Boolean): ZbConfirmDialogKt {
        this.mNoMoreChecked = isChecked
        return this
    }

    fun setOnConfirmDialogListener(mOnConfirmDialogListener: OnConfirmDialogListener?): ZbConfirmDialogKt {
        this.mOnConfirmDialogListener = mOnConfirmDialogListener
        return this
    }

    fun setShowNoMore(mShowNoMore: Boolean): ZbConfirmDialogKt {
        this.mShowNoMore = mShowNoMore
        return this
    }

    fun setSingleConfirmButtonText(mSingleConfirmButtonText: String?): ZbConfirmDialogKt {
        this.mSingleConfirmButtonText = mSingleConfirmButtonText
        return this
    }

    /**
     * Turning single confirm on also hides confirm and cancel, but turning it off does not show
     * them again; calling setConfirmButtonVisible(true) afterwards shows both confirm buttons.
     */
    fun setSingleConfirmButtonVisible(singleConfirmButtonVisible: Boolean): ZbConfirmDialogKt {
        this.mSingleConfirmButtonVisible = singleConfirmButtonVisible
        if (singleConfirmButtonVisible) {
            setConfirmButtonVisible(false)
            setCancelButtonVisible(false)
        }

        return this
    }

    fun setTips(tips: String?): ZbConfirmDialogKt {
        this.mTips = tips
        return this
    }

    fun setTitle(mTitle: String?): ZbConfirmDialogKt {
        this.mTitle = mTitle
        return this
    }

    fun setTitleAppearance(mTitleAppearance: Int): ZbConfirmDialogKt {
        this.mTitleAppearance = mTitleAppearance
        return this
    }

    fun setTitleVisible(mTitleVisible: Boolean): ZbConfirmDialogKt {
        this.mTitleVisible = mTitleVisible
        return this
    }

    /**
     * Sets the checked or unchecked drawable as the left compound drawable; any exception is
     * caught, including the one from tvNoMore being null before onCreate, and then nothing is
     * drawn.
     */
    private fun refreshNoMoreCheckView() {
        try {
            val resId = if (mNoMoreChecked) AppResources.Drawable2.ic_cb_checked else AppResources.Drawable2.ic_cb_unchecked
            tvNoMore!!.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        }catch (e: Exception){

        }
    }

    /**
     * Every callback has an empty default body, so an implementation overrides only the ones it
     * needs.
     */
    interface OnConfirmDialogListener {
        fun onNoMoreCheck(checked: Boolean) {}
        fun onClose() {}
        fun onCancel() {}
        fun onConfirm() {}
    }
}
