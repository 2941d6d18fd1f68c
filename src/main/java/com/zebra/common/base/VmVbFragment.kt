/*
 * Fragment base that builds its view from initViewBinding instead of inflating layoutId. mBinding
 * is set in onCreateView, so it already exists when BaseVmFragment.onViewCreated calls
 * createObserver and initView.
 */
package com.zebra.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Important: 将BaseVmFragment与ViewBinding相结合.
 */
abstract class VmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    lateinit var mBinding: VB

    abstract fun initViewBinding(): VB

    override fun layoutId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are not passed on, so initViewBinding alone decides how the
        // view is created.
        mBinding = initViewBinding()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
