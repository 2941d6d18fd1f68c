/*
 * Base fragment that inflates layoutId() and, in onViewCreated, gets a view model scoped to this
 * fragment. It then calls createObserver and initView, always in that order. It keeps the host
 * activity from onAttach and stores the legacy user-visible hint. Messages still pending on its
 * main-thread handler are removed in onDestroy.
 */
package com.zebra.common.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import request.ViewModelClasses

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Created on first use; anything posted here is discarded in onDestroy, so delayed work never
     * outlives the fragment.
     */
    val mMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    open fun hasEvents(): Boolean = true

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    private var isFirst: Boolean = false

    var isVisibleToUser = false

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(layoutId(), container, false)

    abstract fun createObserver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // Assigned before createObserver and initView so both can use mViewModel; reading it
        // before onViewCreated throws UninitializedPropertyAccessException.
        mViewModel = createViewModel()
        createObserver()
        initView(savedInstanceState)
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(ViewModelClasses.of(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        mMainHandler.removeCallbacksAndMessages(null)
    }
}
