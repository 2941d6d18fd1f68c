/*
 * Base activity that sets the layout and obtains a view model of the class resolved for the
 * subclass. It then registers observers and initializes views, all within onCreate and in that
 * order. It registers with the event bus on create and unregisters on destroy, unless useEventBus
 * returns false. It also clears pending main-handler messages on destroy.
 */
package com.zebra.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.support.EventBusHelper
import request.ViewModelClassResolver

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM
    val mMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    /** Subclasses also reach the view model and the handler by these names. */
    val viewModel: VM get() = mViewModel
    val mainHandler: Handler get() = mMainHandler

    abstract fun getLayoutId(): Int

    abstract fun initView(bundle: Bundle?)

    open fun initBeforeView() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        //初始化布局之前的操作，调用setContentView之前
        initBeforeView()
        //调用设置布局
        setContentView(getLayoutId())

        // Created before observeData and initView so both can use mViewModel; reading it earlier
        // throws because it is lateinit.
        mViewModel = createViewModel()
        //注册所有的 liveData
        observeData()

        //实例化布局中的控件
        initView(bundle)

        //注册event
        if (useEventBus()) {
            EventBusHelper.registerIfAbsent(this)
        }
    }

    /**
     * Read in both onCreate and onDestroy, so an override should return the same value both times.
     */
    open fun useEventBus() = true

    abstract fun observeData()

    override fun onDestroy() {
        super.onDestroy()

        //注销event
        if (useEventBus()) {
            EventBusHelper.unregisterIfRegistered(this)
        }

        // Removes every pending callback and message posted to mMainHandler, so none of them run
        // after destroy.
        mMainHandler.removeCallbacksAndMessages(null)
    }

    fun createViewModel(): VM = ViewModelProvider(this).get(ViewModelClassResolver.resolveVmClass(this))
}
