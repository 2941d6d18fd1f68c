/*
 * Activity base whose content comes from a ViewBinding. onCreate builds mBinding before the parent
 * onCreate runs, because setContentView ignores any layout id and installs mBinding.root instead.
 * It also offers a main-thread handler that is created lazily.
 */
package com.zebra.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding

/**
 * 将BaseVmActivity与ViewBinding相结合, 以mBinding的根视图作为内容视图.
 */
abstract class VmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mBinding: VB

    abstract fun initViewBinding(): VB

    /**
     * mBinding需在super.onCreate之前创建, setContentView会用到它.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = initViewBinding()
        super.onCreate(savedInstanceState)
    }

    // 布局由ViewBinding提供, 不使用布局id.
    override fun getLayoutId(): Int {
        return -1
    }

    override fun setContentView(layoutResID: Int) {
        // 忽略传入的布局id, 改用mBinding的根视图.
        super.setContentView(mBinding.root)
    }

    /**
     * base handler
     * [ActivityMainHandlerFactory]工厂生成器方法属性, 第一次访问时设置一次, 以后都使用
     * 缓存
     */
    val mHandler: Handler by lazy(ActivityMainHandlerFactory)

    /**
     * Named singleton used as the lazy initializer; lazy runs it at most once, synchronized by
     * default, and every later read returns the cached Handler.
     */
    private object ActivityMainHandlerFactory : () -> Handler {

        override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
    }
}
