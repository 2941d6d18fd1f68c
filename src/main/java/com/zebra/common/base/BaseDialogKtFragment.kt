/*
 * Base dialog fragment that stores window settings from chained setters and applies them to the
 * dialog window on each start. Subclasses supply a ViewBinding for the content and an initData
 * step, which runs after view creation and after any bottom navigation-bar padding is added.
 * Subscriptions collected with addDisposable are disposed when the dialog is dismissed, and an
 * optional listener is told about onDestroy. Setters take effect only if they are called before
 * the view is created or before the next start.
 */
package com.zebra.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.archive.DeviceSecurityUtils
import app.res.AppResources
import app.util.DisplayUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.content.DialogInterface

/**
 * @des  对话框基础 <br></br>
 */
abstract class BaseDialogKtFragment : DialogFragment() {

    /**
     * 0 means initParams computes the width from the screen's shorter side minus both side
     * margins.
     */
    private var mWidth = 0 //dialog的宽
    private var mHeight = 0 //dialog的高
    private var mDimAmount = 0.6f //dialog的背景灰度 0-1 越大越黑
    private var x = 0 //dialog偏移
    private var y = 0
    private var mAnimStyle = 0 //dialog动画
    private var mDestroyListener: DestroyListener? = null
    /**
     * Applied through isCancelable in initParams, which in DialogFragment controls back-press
     * dismissal as well as outside touches.
     */
    private var mOutCancel = true //是否点击外部消失dialog
    private var mShowBottomEnable = false //是否显示在底部
    /**
     * Read only when bottom display is on, and set by whichever of the two bottom setters was
     * called last.
     */
    private var mShowBottomWithPadding = true //底部显示自带bottom padding
    private var mMarginLeft //左间距
            = 0
    private var mMarginRight //右间距
            = 0
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * Recreates the container when it is missing or already disposed, because a disposed
     * CompositeDisposable disposes anything added to it instead of keeping it; null subscriptions
     * are ignored.
     */
    fun addDisposable(subscription: Disposable?) {
        if (mCompositeDisposable == null || mCompositeDisposable!!.isDisposed()) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (null != subscription) {
            mCompositeDisposable!!.add(subscription)
        }
    }

    val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    /**
     * 布局view
     *
     * @return ViewBinding
     */
    abstract fun initViewBinding(inflater: LayoutInflater, conteiner: ViewGroup?): ViewBinding

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //DialogFragment默认的样式为 STYLE_NORMAL
        // STYLE_NO_FRAME (无边框),STYLE_NO_TITLE(无标题)
        setStyle(
            STYLE_NO_TITLE, AppResources.Style.DialogWithStatusBarStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = initViewBinding(inflater, container)
        return binding.root
    }

    /**
     * Runs initParams on every start, so changes made through the setters while the dialog is
     * hidden apply on the next start; any exception is only printed.
     */
    override fun onStart() {
        super.onStart()
        try {
            initParams()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Adds the navigation bar height to the existing bottom padding so content sits above
            // the bar; errors are swallowed, so initData still runs afterwards.
            if (mShowBottomEnable && mShowBottomWithPadding) {
                val rootView = getView()
                if (rootView != null) {
                    val height = DeviceSecurityUtils.getNavigationBarHeight(context)
                    //给底部添加bottom padding margin
                    rootView.setPadding(
                        rootView.paddingLeft, rootView.paddingTop,
                        rootView.paddingRight, rootView.paddingBottom + height
                    )
                }
            }
        } catch (e: Exception) {
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mDestroyListener) {
            mDestroyListener?.onDestroy()
        }
    }

    /**
     * Ends all subscriptions added through addDisposable; a later addDisposable call creates a
     * fresh container.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unDisposable()
    }

    /**
     * Shows only when the fragment is not added, not visible and not being removed, so a second
     * call while it is shown does nothing; the remove transaction is committed before the
     * superclass adds the fragment, and any exception from either step is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible && !isRemoving) {
            try {
                manager.beginTransaction().remove(this).commit()
                super.show(
                    manager,
                    tag
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置dialog参数
     */
    private fun initParams() {
        isCancelable = mOutCancel
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                val params = window.attributes
                if (null != params) {
                    params.dimAmount = mDimAmount
                    //设置底部显示
                    if (mShowBottomEnable) {
                        // Only set when bottom display is on; otherwise the window keeps its
                        // existing gravity.
                        params.gravity = Gravity.BOTTOM
                    }
                    // Example: with width 0, a shorter screen side of 1080 and margins of 40 each,
                    // params.width becomes 1080 - 40 - 40 = 1000.
                    if (mWidth == 0) {
                        val size =
                            DisplayUtil.getScreenMinSide() - mMarginLeft - mMarginRight
                        params.width = size
                    } else {
                        params.width = mWidth //设置dialog显示的大小
                    }
                    if (mHeight == 0) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        params.height = mHeight
                    }
                    params.x = x
                    params.y = y
                }
            }
        }
        val animWin = getDialog()
        if (null != animWin) {
            val window = animWin.window
            if (null != window) {
                window.setWindowAnimations(mAnimStyle)
            }
        }
        if (null != getDialog()) {
            val window = getDialog()?.window
            if (null != window) {
                // Makes the window responsible for drawing the system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
    }

    /**
     * Values are window pixels, and 0 for either dimension falls back to the defaults chosen in
     * initParams.
     */
    fun setSize(
        width: Int,
        height: Int
    ): BaseDialogKtFragment {
        mWidth = width
        mHeight = height
        return this
    }

    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) amount: Float): BaseDialogKtFragment {
        mDimAmount = amount
        return this
    }

    fun setX(x: Int): BaseDialogKtFragment {
        this.x = x
        return this
    }

    fun setY(y: Int): BaseDialogKtFragment {
        this.y = y
        return this
    }

    fun setAnimStyle(@StyleRes animStyle: Int): BaseDialogKtFragment {
        mAnimStyle = animStyle
        return this
    }

    /**
     * 是否点击外部dialog消失
     * @param outCancel true可以 false不可以
     * @return BaseDialogKtFragment
     */
    fun setOutCancel(outCancel: Boolean): BaseDialogKtFragment {
        mOutCancel = outCancel
        return this
    }

    /**
     * 是否底部显示
     * @param showBottom true可以 false不可以
     * @return BaseDialogKtFragment
     */
    fun setShowBottom(showBottom: Boolean): BaseDialogKtFragment {
        // Also re-enables bottom padding, so this setter and setShowBottomWithNoPadding override
        // each other; the padding is added only in onViewCreated.
        mShowBottomEnable = showBottom
        mShowBottomWithPadding = true
        return this
    }

    fun setShowBottomWithNoPadding(showBottom: Boolean): BaseDialogKtFragment {
        mShowBottomEnable = showBottom
        mShowBottomWithPadding = false
        return this
    }

    /**
     * 左间距
     * @param marginLeft 间距
     * @return BaseDialogKtFragment
     */
    fun setMarginLeft(marginLeft: Int): BaseDialogKtFragment {
        // Used only when no explicit width has been set through setSize.
        mMarginLeft = marginLeft
        return this
    }

    /**
     * 右间距
     * @param marginRight 间距
     * @return BaseDialogKtFragment
     */
    fun setMarginRight(marginRight: Int): BaseDialogKtFragment {
        mMarginRight = marginRight
        return this
    }

    /**
     * 释放所有订阅
     */
    fun unDisposable() {
        // Does nothing when no subscription was ever added.
        mCompositeDisposable?.dispose()
    }

    /**
     * The listener is called from onDestroy, after the superclass method has run.
     */
    fun setOnDestroyListener(mDestroyListener: DestroyListener?) {
        this.mDestroyListener = mDestroyListener
    }

    interface DestroyListener {
        fun onDestroy()
    }
}
