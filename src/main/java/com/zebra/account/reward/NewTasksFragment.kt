/*
 * Shows a horizontal list of reward tasks from the view model, plus a bonus row for finishing all
 * of them that has two looping coin animations. Each call to loadTasks(1) emits on
 * rewardCenterLiveData, and that rebuilds the list, works out whether every task is done, and
 * scrolls to the first unfinished one. Tapping the bonus row claims the reward once all tasks are
 * done. The claim then hides the section and posts TaskCompletedEvent, which this fragment also
 * receives, and it reloads from it. Coin AnimatorSets are kept in coinAnimators so they can be
 * cancelled when the fragment is hidden or destroyed.
 */
package com.zebra.account.reward

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.chat.UserRepository
import app.support.EventBusHelper
import app.toast.CustomToast
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.ThreadUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.account.R
import com.zebra.account.databinding.FragmentNewTaskBinding
import com.zebra.account.reward.model.TaskBean
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.TaskCompletedMsg
import account.reward.items.NewTaskItemModel
import event.Events
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.sankuai.waimai.router.Router
import router.handler.RouteHandler

class NewTasksFragment : VmVbFragment<RewardCenterViewModel, FragmentNewTaskBinding>() {

    private var hidden = false
    /**
     * Set when a task routes to notification_setting, and read once on the next onResume.
     */
    private var isOpenNotification: Boolean = false
    var allTaskBean: TaskBean? = null
    /**
     * Read lazily from the current user the first time item models are built, and passed to every
     * item.
     */
    private val isMan by lazy {
        Router.getService(UserRepository::class.java).currentUser.isMan
    }
    /**
     * Recomputed on each task emission, and decides whether tapping the bonus row claims the
     * reward or shows a toast.
     */
    var allCompleted = true
    /**
     * Set to false once an emission has no tasks; nothing in this class sets it back to true, so
     * handleTask stops reloading after that.
     */
    var showTask: Boolean = true
    /**
     * The sets repeat forever and clearAnimation only touches view Animation objects, so this map
     * is the only way the running AnimatorSets get stopped.
     */
    private val coinAnimators = mutableMapOf<ImageView, AnimatorSet>()

    /**
     * Clearing the map as well means a later startCoinFlyOutAnim does not cancel a set that is
     * already dead.
     */
    private fun cancelCoinAnims() {
        coinAnimators.values.forEach { it.cancel() }
        coinAnimators.clear()
    }

    override fun createObserver() {
        // Observed with the fragment as owner, while the other two observers use
        // viewLifecycleOwner.
        mViewModel.rewardCenterLiveData.observe(this, Observer {
            // A null or empty list hides the content and returns early, so the models and flags
            // from the last emission stay as they were.
            if (it.tasks.isNullOrEmpty()) {
                showTask = false
                mBinding.contentLayout.visibility = View.GONE
                mBinding.completeCoinLeft.clearAnimation()
                mBinding.completeCoinRight.clearAnimation()
                return@Observer
            }
            mBinding.taskLayout.visibility = View.VISIBLE
            // A non-null allTask shows the bonus group and restarts both coins.
            if (it.allTask != null) {
                mBinding.completeGroup.show()

                mBinding.completeCoinLeft.clearAnimation()
                mBinding.completeCoinRight.clearAnimation()

                startCoinFlyOutAnim(mBinding.completeCoinLeft, -40, -40)
                startCoinFlyOutAnim(mBinding.completeCoinRight, 30, -30)
            } else {
                mBinding.completeGroup.hide()
            }
            allCompleted = true
            var firstUnCompletePosition = -1
            // The allCompleted guard keeps only the first unfinished index: for [done, open, open]
            // it ends with allCompleted false and position 1.
            it.tasks?.forEachIndexed { index, it ->
                if (!it.isCompleted && allCompleted) {
                    allCompleted = false
                    firstUnCompletePosition = index
                }
            }
            allTaskBean = it.allTask
            // The bonus text stays dimmed to 0.7 until every task is done.
            if (allCompleted) {
                mBinding.completeTaskTv.alpha = 1f
                mBinding.completeRewardDescTv.alpha = 1f
            } else {
                mBinding.completeTaskTv.alpha = 0.7f
                mBinding.completeRewardDescTv.alpha = 0.7f
            }

            mBinding.completeRewardDescTv.text = "+${allTaskBean?.coin}钻石"

            mBinding.taskList.models = it.tasks?.map {
                NewTaskItemModel(it, isMan)
            } ?: listOf()
            // Scroll to the first task that is not completed yet
            if(firstUnCompletePosition > -1 && (mBinding.taskList.models?.size ?: 0) >= firstUnCompletePosition + 1) {
                ThreadUtils.runOnUiThreadDelayed({
                    mBinding.taskList.scrollToPosition(firstUnCompletePosition)
                }, 500)
            }
        })
        // The emitted value is ignored, and any emission reloads the tasks 2 s later.
        mViewModel.notificationLiveData.observe(viewLifecycleOwner, Observer {
            ThreadUtils.runOnUiThreadDelayed({
                mViewModel.loadTasks(1)
            }, 2000)
        })
        // After a claim, the task layout is hidden and an event is posted with the bonus task and
        // its coin as a string; this fragment's onEvent receives it as well.
        mViewModel.rewardClaimedLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.taskLayout.hide()
            mBinding.completeCoinLeft.clearAnimation()
            mBinding.completeCoinRight.clearAnimation()
            EventBusHelper.post(
                Events.TaskCompletedEvent(
                    TaskCompletedMsg(
                        allTaskBean?.task,
                        allTaskBean?.coin?.toString()
                    )
                )
            )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.contentLayout.setOnSafeClickListener {
            if (allCompleted) {
                // When allTaskBean is null, an empty task code is passed.
                mViewModel.claimTaskReward(allTaskBean?.taskCode ?: "")
            } else {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "完成全部任务解锁超级红包奖励")
            }
        }
        // Clicking an item's cl_content view routes that item's task.
        mBinding.taskList.linear(RecyclerView.HORIZONTAL).setup {
            addType<NewTaskItemModel>(R.layout.item_new_task)
            onClick(R.id.cl_content) {
                val m = getModel<NewTaskItemModel>()
                route(m.data)
            }
        }
        // Paired with unregisterIfRegistered in onDestroy.
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCoinAnims()
        EventBusHelper.unregisterIfRegistered(this)
    }

    /**
     * Delivered on the main thread, and reloads only if the list already holds models.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.TaskCompletedEvent) {
        if (!mBinding.taskList.models.isNullOrEmpty()) {
            mViewModel.loadTasks(1)
        }
    }

    /**
     * Completed tasks and tasks with an empty mroute do nothing. A non-empty extra must be valid
     * JSON, or the JSONObject constructor throws JSONException.
     */
    fun route(task: TaskBean) {
        if (task.isCompleted) {
            return
        }
        if (task.mroute.isNotEmpty()) {
            RouteHandler.routeByUri(
                requireActivity(),
                task.mroute,
                if (task.extra.isNotEmpty()) JSONObject(task.extra) else JSONObject()
            )
            // The flag lets onResume check the permission after the user comes back from settings.
            if (task.mroute == "notification_setting") {
                isOpenNotification = true
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // Hiding cancels the looping animators, and showing again reloads the tasks and restarts
        // the coins; any exception is printed and then swallowed.
        try {
            if (hidden) {
                cancelCoinAnims()
                mBinding.completeCoinLeft.clearAnimation()
                mBinding.completeCoinRight.clearAnimation()
            } else {
                handleTask()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only the first resume loads tasks here. Later reloads come from onHiddenChanged(false), from
     * events and from the notification observer.
     */
    private var firstInit = true

    override fun onResume() {
        super.onResume()
        if (firstInit) {
            handleTask()
            firstInit = false
        }
        // Back from the notification settings: report when notifications are now enabled
        if (isOpenNotification) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {

                mViewModel.reportNotificationPermissionOpened()
            }
            // Cleared whatever the result, so each trip to settings is checked only once.
            isOpenNotification = false
        }
    }

    /**
     * Restarts both coins right away, before the reloaded data arrives.
     */
    private fun handleTask() {
        if (showTask) {
            mViewModel.loadTasks(1)

            mBinding.completeCoinLeft.clearAnimation()
            mBinding.completeCoinRight.clearAnimation()

            startCoinFlyOutAnim(mBinding.completeCoinLeft, -40, -40)
            startCoinFlyOutAnim(mBinding.completeCoinRight, 30, -30)
        }
    }

    override fun initViewBinding(): FragmentNewTaskBinding {
        return FragmentNewTaskBinding.inflate(layoutInflater)
    }

    /**
     * 钻石开始飞出屏幕的动画
     */
    fun startCoinFlyOutAnim(view: ImageView?, x: Int, y: Int) {
        // Cancels any set already tracked for this view, so each coin has at most one running set.
        view?.let { coinAnimators.remove(it)?.cancel() }
        // Both scale animators go from 1 to 1, so they keep the scale constant.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f)
        // Fourteen keyframes make 13 equal steps of interpolated progress: the coin stays opaque
        // for the first 6 steps, then fades to 0 by the end of the cycle.
        val alpha = ObjectAnimator.ofFloat(
            view,
            "alpha",
            1f,
            1f,
            1f,
            1f,
            1f,
            1f,
            1f,
            0.8f,
            0.6f,
            0.4f,
            0.2f,
            0f
        )
        // The offsets are translation in pixels, for example (-40, -40) moves the left coin up and
        // to the left.
        val translateX = ObjectAnimator.ofFloat(view, "translationX", 0f, x.toFloat())
        val translateY = ObjectAnimator.ofFloat(view, "translationY", 0f, y.toFloat())

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY).with(alpha).with(translateX).with(translateY)

        // Every child repeats infinitely, so the set never finishes unless it is cancelled.
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatMode = ValueAnimator.RESTART
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatMode = ValueAnimator.RESTART
        alpha.repeatCount = ValueAnimator.INFINITE
        alpha.repeatMode = ValueAnimator.RESTART
        translateX.repeatCount = ValueAnimator.INFINITE
        translateX.repeatMode = ValueAnimator.RESTART
        translateY.repeatCount = ValueAnimator.INFINITE
        translateY.repeatMode = ValueAnimator.RESTART
        // Applied to every child, giving a 1200 ms cycle where motion starts slow and speeds up.
        animatorSet.duration = 1200
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.start()
        // A null view animates nothing and is not tracked.
        if (view != null) coinAnimators[view] = animatorSet
    }
}
