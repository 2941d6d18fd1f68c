/*
 * Shows a match-success screen that loads two avatar images, runs a five-second countdown on the
 * cancel label and finishes the host activity when either button is tapped or the countdown ends.
 * The countdown lives in the shared CountDownManager under TIMER_NAME: startTimer creates the
 * task, attaches a callback and starts it, and onDestroy cancels it. The matching type arrives
 * through arguments written by newInstance and is read in onCreate. Back presses are reported as
 * handled.
 */
package com.zebra.p2p.ui

import android.content.Context
import android.os.Bundle
import ui.callback.BackPressListener
import com.zebra.common.base.EmptyViewModel
import com.zebra.common.base.VmVbFragment
import com.zebra.p2p.databinding.FramgnetP2pMatchSucBinding
import dispatch.DispatchCommunication
import app.archive.FrescoImageLoader
import com.sankuai.waimai.router.Router
import countdown.CountDownManager
import countdown.CountDownTask
import app.chat.UserRepository
import app.view.setOnSafeClickListener

class ZbP2pMatchSucFragment : VmVbFragment<EmptyViewModel, FramgnetP2pMatchSucBinding>(), BackPressListener {
    private var mDispatchCommunication: DispatchCommunication? = null
    private var mTimerCallback: CountDownTask.CountDownCallback? = null
    private var mMatchingType: Int = -1
    val TIMER_NAME = "matching_suc_timer"

    override fun initViewBinding(): FramgnetP2pMatchSucBinding {
        return FramgnetP2pMatchSucBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DispatchCommunication) {
            mDispatchCommunication = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when there are no arguments or the "matching_type" key is missing; the
        // key must match the one newInstance writes.
        this.arguments?.let { mMatchingType = it.getInt("matching_type", -1) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val userRepository = Router.getService(UserRepository::class.java)
        FrescoImageLoader.forView(mBinding.ivHeadLeft).load(userRepository?.getCurrentUser()?.portrait)
        FrescoImageLoader.forView(mBinding.ivHeadRight).load(userRepository?.getCurrentUser()?.portrait)
        mBinding.tvCancel.setOnSafeClickListener {
            this@ZbP2pMatchSucFragment.requireActivity().finish()
        }

        mBinding.tvAccept.setOnSafeClickListener {
            this@ZbP2pMatchSucFragment.requireActivity().finish()
        }
        //启动倒计时
        startTimer()
    }

    override fun createObserver() {

    }

    companion object {
        fun newInstance(matching_type: Int): ZbP2pMatchSucFragment? {
            val args = Bundle()
            args.putInt("matching_type", matching_type)
            val fragment = ZbP2pMatchSucFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //启动计时器
    fun startTimer() {
        // Detaches any callback from an earlier call under the same task name, so a repeated start
        // does not leave an old callback updating this view.
        mTimerCallback?.let { CountDownManager.getInstance().removeCallback(TIMER_NAME, it) }
        val mCallback = object : CountDownTask.CountDownCallback {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 to whole seconds makes the label count 5 down to 1 rather than 4 to 0,
                // e.g. 4300 ms gives 4300 / 1000 + 1 = 5.
                mBinding.tvCancel.text =
                    "放弃缘分 ${millisUntilFinished / 1000 + 1}s"
            }

            override fun onFinish() {
                this@ZbP2pMatchSucFragment.requireActivity().finish()
            }

        }

        this.mTimerCallback = mCallback

        // The task runs 5000 ms with 1000 ms ticks; addCallback and start come after createTask
        // because both look the task up by TIMER_NAME.
        CountDownManager.getInstance().createTask(
            5 * 1000,
            1000,
            TIMER_NAME
        )
        CountDownManager.getInstance().addCallback(TIMER_NAME, mCallback)
        CountDownManager.getInstance().start(TIMER_NAME)
    }

    fun stopTimer() {
        CountDownManager.getInstance().cancel(TIMER_NAME)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the named countdown when the fragment is destroyed, so it does not
        // run on afterwards.
        stopTimer()
    }

    override fun onBackPress(): Boolean {
        // Returning true marks every back press as handled, so a host that checks this result will
        // not close the screen.
        return true
    }
}
