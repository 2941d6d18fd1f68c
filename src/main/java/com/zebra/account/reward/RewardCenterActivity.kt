/*
 * Shows the reward task center: the screen draws edge to edge, shows the user's balance and cover,
 * and fills a newcomer list and a daily list from the view model's reward data. Tasks are reloaded
 * on every resume, on pull-to-refresh, on a TaskUpdated event and two seconds after the
 * notification data emits. Tapping a task's forward button routes through RouteHandler. If that
 * route opens the notification settings, a flag makes the next resume check the permission and
 * report it once when it is on.
 */
package com.zebra.account.reward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import account.reward.items.DailyItemModel as DailyTaskItemModel
import account.reward.items.NewcomerItemModel
import app.archive.MoneyFormatter
import app.chat.UserRepository
import app.archive.FrescoImageLoader
import app.res.AppResources
import com.blankj.utilcode.util.BarUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.account.AppResources as AccountResources
import com.zebra.account.databinding.ActivityRewardCenterBinding
import com.zebra.account.reward.model.TaskBean
import com.zebra.common.base.VmVbActivity
import com.zebra.common.databinding.MergeCommonTitleBinding
import org.greenrobot.eventbus.Subscribe
import event.Events
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.sankuai.waimai.router.annotation.RouterUri
import router.handler.RouteHandler
import com.sankuai.waimai.router.Router

/**
 * 任务中心。
 */
@RouterUri(path = ["/reward_center"])
class RewardCenterActivity : VmVbActivity<RewardCenterViewModel, ActivityRewardCenterBinding>() {

    /** Set after a task opened the notification settings; checked again on the next resume. */
    private var pendingSettingsReturn = false

    /** Male users see gold, other users see diamond. */
    private val isMale by lazy {
        Router.getService(UserRepository::class.java).getCurrentUser().isMan()
    }

    override fun initBeforeView() {
        super.initBeforeView()
        // Turning off system-window fitting lets content draw under the bars, so the insets
        // listener below must add the bar spacing itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status-bar height becomes topSpace's top margin. The navigation-bar height is added
        // as bottom padding only when that bar is visible. Returning CONSUMED keeps child views
        // from applying the insets again.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { v, windowInsets ->
            val sb = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            (mBinding.topSpace.layoutParams as ViewGroup.MarginLayoutParams).topMargin = sb.top
            if (BarUtils.isNavBarVisible(this@RewardCenterActivity)) {
                mBinding.root.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
            }
            WindowInsetsCompat.CONSUMED
        }

        // The common title layout is merged into the root, so it is bound from the root view
        // rather than inflated.
        MergeCommonTitleBinding.bind(mBinding.root).apply {
            titleText.text = "任务中心"
            backButton.setOnClickListener {
                finish()
            }
        }

        mBinding.rvNewcomer.linear()
            .divider(AppResources.Drawable2.divider_1_half_eaeaea)
            .setup {
                addType<NewcomerItemModel>(AccountResources.LayoutRes.item_reward_newcomer)
                // Both lists send forward-button clicks to handleTaskClick with the row's
                // TaskBean.
                onClick(AccountResources.IdRes.forward) {
                    val task = getModel<NewcomerItemModel>().data
                    handleTaskClick(task)
                }
            }

        mBinding.rvDaily.linear()
            .divider(AppResources.Drawable2.divider_1_half_eaeaea)
            .setup {
                addType<DailyTaskItemModel>(AccountResources.LayoutRes.item_reward_daily)
                onClick(AccountResources.IdRes.forward) {
                    val task = getModel<DailyTaskItemModel>().data
                    handleTaskClick(task)
                }
            }

        mBinding.ivCoin.setImageResource(
            if (isMale) AppResources.Drawable2.ic_gold_16dp else AppResources.Drawable2.ic_diamond_16dp
        )
        val userInfo = Router.getService(UserRepository::class.java).getCurrentUser()
        // The placeholder image stays in place when the user has no portrait.
        FrescoImageLoader.forView(mBinding.itemCover).placeholder(AppResources.Drawable2.default_user_cover)
            .load(userInfo?.portrait)

        // 仅下拉刷新，不加载更多
        mBinding.pageRefresh.setOnRefreshListener {
            // The refresh indicator is closed at once, not when the data arrives.
            it.finishRefresh()
            viewModel.loadTasks()
        }
        mBinding.pageRefresh.setEnableLoadMore(false)
    }

    override fun initViewBinding(): ActivityRewardCenterBinding {
        return ActivityRewardCenterBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread, so loadTasks is started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.TaskUpdated) {
        viewModel.loadTasks()
    }

    override fun observeData() {
        // Each emission updates the balance (coin for male users, bean for others) and replaces
        // the task lists.
        viewModel.rewardCenterLiveData.observe(this) { data ->
            if (isMale) {
                mBinding.curBalance.text = MoneyFormatter.formatLong(data.coin.toLong())
            } else {
                mBinding.curBalance.text = MoneyFormatter.formatLong(data.bean.toLong())
            }

            // When tasks is null or empty, only the group is hidden, so rvNewcomer keeps its
            // previous models.
            if (data.tasks.isNullOrEmpty()) {
                mBinding.group.visibility = View.GONE
            } else {
                mBinding.group.visibility = View.VISIBLE
                mBinding.rvNewcomer.models = data.tasks.map { NewcomerItemModel(it, isMale) }
            }
            // Unlike the newcomer list, the daily list is replaced on every emission, even when
            // tasksDay is empty.
            mBinding.rvDaily.models = data.tasksDay.map { DailyTaskItemModel(it, isMale) }
        }

        viewModel.notificationLiveData.observe(this) {
            // Each notification emission schedules one reload after 2000 ms. Several emissions
            // schedule several reloads.
            mainHandler.postDelayed({
                viewModel.loadTasks()
            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, before the settings flag
        // is checked.
        viewModel.loadTasks()
        if (!pendingSettingsReturn) return
        // The flag is cleared before the check, so each return from settings can report at most
        // once.
        pendingSettingsReturn = false
        // 从通知设置返回后再次检查通知权限。
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            viewModel.reportNotificationPermissionOpened()
        }
    }

    /**
     * 统一处理每日/新人任务点击：
     * - 已完成或 mroute 为空：忽略点击
     * - 否则跳转到对应页面（mroute，携带 extra），由 RouteHandler 统一跳转
     */
    private fun handleTaskClick(task: TaskBean) {
        // Completed tasks and tasks with an empty route do nothing.
        if (task.isCompleted || task.mroute.isEmpty()) return
        // extra 为空串时使用空的 JSONObject
        val params = if (task.extra.isNotEmpty()) JSONObject(task.extra) else JSONObject()
        RouteHandler.routeByUri(this, task.mroute, params)
        // 打开通知设置时，返回后复查权限状态。
        if (task.mroute == "notification_setting") pendingSettingsReturn = true
    }
}
