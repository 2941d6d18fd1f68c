/*
 * Base activity that fixes the setup order in onCreate: initBeforeView first, then setContentView
 * with the subclass layout, then initView with the saved state.
 */
package com.zebra.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    open fun initBeforeView() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        //初始化布局之前的操作，调用setContentView之前
        initBeforeView()
        //调用设置布局
        setContentView(getLayoutId())
        //实例化布局中的控件
        initView(bundle)

    }

    abstract fun initView(bundle: Bundle?)

    /**
     * Never called from this class, so subclasses must invoke it themselves.
     */
    abstract fun initListener()

}
