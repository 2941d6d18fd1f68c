/*
 * Shows the conversations held in the activity-scoped ConversationViewModel's waitingReplyLiveData
 * as a pull-to-refresh list, and routes item, avatar and title-bar taps to either a
 * ConversationKitClient UI-config hook or a built-in default. initView fixes the setup order: it
 * installs the local comparator, registers for EventBus, builds the user-info observer, wires the
 * click listeners, applies the UI config, attaches the forever observers and only then marks the
 * view as created. createObserver pushes each list into the conversation view, toggles the empty
 * view and reports the list size to the optional IConversationCallback. Connection events from
 * EventBus update two flags, and handleConnectTip turns those flags into an error banner.
 */
package com.netease.yunxin.kit.conversationkit.ui.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.support.EventBusHelper
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView
import com.netease.yunxin.kit.common.utils.NetworkUtils
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient
import com.netease.yunxin.kit.conversationkit.ui.ConversationSortModeListener
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig
import com.netease.yunxin.kit.conversationkit.ui.ImSortMode
import com.netease.yunxin.kit.conversationkit.ui.R
import com.netease.yunxin.kit.conversationkit.ui.databinding.FragmentWaitingReplyBinding
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.IConversationCallback
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.WaitingReplyViewModel
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.sankuai.waimai.router.annotation.RouterService
import com.zebra.common.base.VmVbFragment
import com.zebra.common.resource.BottomSheet
import com.zebra.common.resource.ZbBottomSheetConfirmBizFragment
import event.Events
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.sankuai.waimai.router.Router

/**
 * Registered with the router as a Fragment under the key "/waiting_reply_fragment", so it can be
 * created by key rather than by direct construction.
 */
@RouterService(interfaces = [Fragment::class], key = ["/waiting_reply_fragment"])
class WaitingReplyFragment : VmVbFragment<WaitingReplyViewModel, FragmentWaitingReplyBinding>(), ILoadListener, ConversationSortModeListener {

    private val TAG = "WaitingReplyFragment"

    /**
     * Read by onResume, which refreshes the list only when this list is not empty.
     */
    val conversations: ArrayList<ConversationBean> = ArrayList()

    /**
     * Scoped to the activity through activityViewModels, so every fragment of the same activity
     * that asks for ConversationViewModel shares this instance and its comparator, factory and
     * live data.
     */
    val mConversationViewModel: ConversationViewModel by activityViewModels()

    private var unreadCountObserver: Observer<FetchResult<Int>>? = null

    /**
     * Becomes true only at the end of initView, so onResume does not touch the conversation view
     * before the binding and listeners exist.
     */
    private var mViewCreated = false

    private var offlineExpand = false

    /**
     * Created in initObserver and attached with observeForever in registerObserver; that observer
     * is not tied to a lifecycle, so it must be removed in unregisterObserver or it keeps the
     * fragment reachable.
     */
    private var userInfoObserver: Observer<FetchResult<List<UserInfo>>>? = null

    private var conversationCallback: IConversationCallback? = null

    /**
     * Null entries sort last, pinned (isStickTop) conversations come before unpinned ones, and
     * within the same pin state the newer time comes first. For example, with both unpinned,
     * o1.time 200 and o2.time 100, ret is 100, which is greater than 0, so the result is -1 and o1
     * is placed first.
     */
    private val conversationComparator = Comparator<ConversationInfo> { o1, o2 ->
        if (o1 == null) {
            1
        } else if (o2 == null) {
            -1
        } else if (o1.isStickTop == o2.isStickTop) {
            // The sign of the Long difference picks the order, and the Comparator returns -1, 0 or
            // 1 instead of the raw Long.
            val ret = (o1.time - o2.time)
            if (ret == 0L) {
                0
            } else if (ret > 0) {
                -1
            } else {
                1
            }
        } else {
            if (o1.isStickTop) {
                -1
            } else {
                1
            }
        }
    }

    override fun initViewBinding(): FragmentWaitingReplyBinding = FragmentWaitingReplyBinding.inflate(layoutInflater)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Redraws the existing adapter data only when the view is set up, the local list is not empty,
     * the fragment is marked visible and the adapter already holds items. No fetch happens here.
     */
    override fun onResume() {
        super.onResume()
        if (mViewCreated) {
            if (conversations.isNotEmpty()) {
                if (userVisibleHint) {
                    val data = mBinding.conversationViewLayout.getConversationView().data
                    if (!data.isNullOrEmpty()) {
                        mBinding.conversationViewLayout.getConversationView().notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Step order matters. The local comparator is set before loadUIConfig so that a comparator
     * supplied by the config replaces it, and initObserver must run before registerObserver or
     * there would be no observer to attach.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mConversationViewModel.setComparator(conversationComparator)
        EventBusHelper.registerIfAbsent(this)
        initObserver()
        initView()
        loadUIConfig()
        registerObserver()
        mViewCreated = true

        // finishRefresh is called at once, so the spinner closes before fetchConversation
        // finishes. New data arrives later through waitingReplyLiveData.
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
            mConversationViewModel.fetchConversation()
        }

        // Load-more from the refresh layout is turned off, so paging can come only from the
        // conversation view's own load-more listener.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initView() {
        // This fragment is passed in as the ILoadListener, so the list asks hasMore and loadMore
        // here.
        mBinding.conversationViewLayout.getConversationView().setLoadMoreListener(this)
        // In each handler a config itemClickListener gets the first chance. If it returns true the
        // event is consumed; otherwise the default runs, and every handler returns true.
        mBinding.conversationViewLayout.getConversationView().setItemClickListener(object : ViewHolderClickListener {
            override fun onClick(view: View, data: BaseBean, position: Int): Boolean {
                if (ConversationKitClient.getConversationUIConfig()?.itemClickListener != null && data is ConversationBean) {
                    if (ConversationKitClient.getConversationUIConfig().itemClickListener.onClick(context, data, position)) {
                        return true
                    }
                }

                if (data is ConversationBean) {
                    val conversationId = data.infoData.contactId
                    // A contact id that parses to 3 opens the "/system_notice" URI instead of the
                    // bean's own router key. Ids that are not numeric give null here and fall
                    // through to the default route.
                    if (conversationId.toLongOrNull() == 3L) {
                        Router.startUri(context, "/system_notice")
                        return true
                    }
                }

                // The default route navigates with the router key, parameter key and parameter
                // carried by the bean itself.
                XKitRouter.withKey(data.router).withParam(data.paramKey, data.param).withContext(requireContext()).navigate()

                return true
            }

            override fun onLongClick(view: View, data: BaseBean, position: Int): Boolean {
                if (ConversationKitClient.getConversationUIConfig()?.itemClickListener != null && data is ConversationBean) {
                    val result = ConversationKitClient.getConversationUIConfig().itemClickListener.onLongClick(context, data, position)
                    if (result) {
                        return true
                    }
                }
                // Long-press with no consuming config listener opens the bottom-sheet dialog
                // below. showStickDialog ignores data that is not a ConversationBean.
                showStickDialog(data)
                return true
            }

            override fun onAvatarClick(view: View, data: BaseBean, position: Int): Boolean {
                if (ConversationKitClient.getConversationUIConfig()?.itemClickListener != null && data is ConversationBean) {
                    if (ConversationKitClient.getConversationUIConfig().itemClickListener.onAvatarClick(context, data, position)) {
                        return true
                    }
                }

                XKitRouter.withKey(data.router).withParam(data.paramKey, data.param).withContext(requireContext()).navigate()

                return true
            }

            override fun onAvatarLongClick(view: View, data: BaseBean, position: Int): Boolean {
                if (ConversationKitClient.getConversationUIConfig()?.itemClickListener != null && data is ConversationBean) {
                    val result = ConversationKitClient.getConversationUIConfig().itemClickListener.onAvatarLongClick(context, data, position)
                    if (result) {
                        return true
                    }
                }

                showStickDialog(data)

                return true
            }
        })
        // A config titleBarRightClick replaces the built-in behaviour completely. Otherwise a
        // drop-down offers adding a friend and creating two kinds of team.
        mBinding.conversationViewLayout.getTitleBar().setRightImageClick {
            // Check internal click listener
            if (ConversationKitClient.getConversationUIConfig()?.titleBarRightClick != null) {
                ConversationKitClient.getConversationUIConfig().titleBarRightClick.onClick(it)
                return@setRightImageClick
            }

            // Default internal click
            val teamCountLimit = if (ConversationKitClient.getConversationUIConfig() != null &&
                ConversationKitClient.getConversationUIConfig().teamMemberLimit != ConversationUIConfig.INT_DEFAULT_NULL
            ) {
                ConversationKitClient.getConversationUIConfig().teamMemberLimit
            } else {
                200
            }
            ContentListPopView.Builder(context)
                .addItem(PopItemFactory.getAddFriendItem(context))
                .addItem(PopItemFactory.getCreateGroupTeamItem(context, teamCountLimit))
                .addItem(PopItemFactory.getCreateAdvancedTeamItem(context, teamCountLimit))
                .build()
                .showAsDropDown(
                    it,
                    requireContext().resources.getDimension(R.dimen.pop_margin_right).toInt(),
                    0
                )
        }
        mBinding.conversationViewLayout.getTitleBar().setRight2ImageClick {
            // Check internal click listener
            if (ConversationKitClient.getConversationUIConfig()?.titleBarRight2Click != null) {
                ConversationKitClient.getConversationUIConfig().titleBarRight2Click.onClick(it)
                return@setRight2ImageClick
            }

            // Default internal click
            XKitRouter.withKey("imkit://search/search.page").withContext(requireContext()).navigate()
        }

        mBinding.conversationViewLayout.getTitleBar().setLeftImageClick {
            // Check internal click listener
            if (ConversationKitClient.getConversationUIConfig()?.titleBarLeftClick != null) {
                ConversationKitClient.getConversationUIConfig().titleBarLeftClick.onClick(it)
                return@setLeftImageClick
            }

            // Default internal click does nothing
        }
    }

    /**
     * Offers a single delete option in a bottom sheet shown through XPopup. Only option index 0 is
     * handled, and it asks the shared view model to delete the conversation.
     */
    private fun showStickDialog(data: BaseBean) {
        if (data !is ConversationBean) {
            return
        }
        val conversationId = data.infoData.contactId
        // A contact id that parses to 2 gets no sheet, so that conversation cannot be deleted from
        // here.
        if (conversationId.toLongOrNull() == 2L) {
            return
        }

        val bottomSheet = BottomSheet(requireActivity())
        val fragment = ZbBottomSheetConfirmBizFragment()
        fragment.setOptions(getString(R.string.delete_title))
        fragment.setOnOptionItemClickListener {
            when (it) {
                0 -> {
                    mConversationViewModel.deleteConversation(data)
                }
            }
        }
        bottomSheet.setBusinessFragment(fragment)
        XPopup.Builder(requireActivity()).hasShadowBg(true)
            .asCustom(bottomSheet).show()
    }

    /**
     * Only Success results reach the list, as refreshed user info. Other load states are dropped
     * without any change to the list.
     */
    private fun initObserver() {
        userInfoObserver = Observer { userInfo: FetchResult<List<UserInfo>> ->
            if (userInfo.loadStatus == LoadStatus.Success) {
                ALog.d("ConversationKit-UI", TAG, "UserInfoLiveData, Success")
                mBinding.conversationViewLayout.getConversationView().updateUserInfo(userInfo.data)
            }
        }
    }

    /**
     * Each block runs only when getConversationUIConfig() returns non-null. The comparator and the
     * factory are applied to both the view model and the view so that sorting and view holders
     * match in both places.
     */
    private fun loadUIConfig() {
        // load comparator
        if (ConversationKitClient.getConversationUIConfig() != null &&
            ConversationKitClient.getConversationUIConfig().conversationComparator != null
        ) {
            mConversationViewModel.setComparator(
                ConversationKitClient.getConversationUIConfig().conversationComparator
            )
            mBinding.conversationViewLayout.getConversationView().setComparator(
                ConversationKitClient.getConversationUIConfig().conversationComparator
            )
        }

        // load factory
        if (ConversationKitClient.getConversationUIConfig() != null &&
            ConversationKitClient.getConversationUIConfig().conversationFactory != null
        ) {
            mConversationViewModel.setConversationFactory(
                ConversationKitClient.getConversationUIConfig().conversationFactory
            )
            mBinding.conversationViewLayout.getConversationView().setViewHolderFactory(
                ConversationKitClient.getConversationUIConfig().conversationFactory
            )
        }

        // load UIConfig
        if (ConversationKitClient.getConversationUIConfig() != null) {
            val config = ConversationKitClient.getConversationUIConfig()
            // Settings are applied only when they differ from the INT_DEFAULT_NULL sentinel or,
            // for the title, when they are non-null. Otherwise the layout's own defaults remain.
            if (!config.showTitleBar) {
                mBinding.conversationViewLayout.getTitleBar().visibility = View.GONE
            } else {
                mBinding.conversationViewLayout.getTitleBar().visibility = View.VISIBLE
                mBinding.conversationViewLayout.getTitleBar().setHeadImageVisible(
                    if (config.showTitleBarLeftIcon) View.VISIBLE else View.GONE
                )
                mBinding.conversationViewLayout.getTitleBar().showRight2ImageView(
                    config.showTitleBarRight2Icon
                )
                mBinding.conversationViewLayout.getTitleBar().showRightImageView(
                    config.showTitleBarRightIcon
                )
                if (config.titleBarTitle != null) {
                    mBinding.conversationViewLayout.getTitleBar().setTitle(config.titleBarTitle)
                }
                if (config.titleBarTitleColor != ConversationUIConfig.INT_DEFAULT_NULL) {
                    mBinding.conversationViewLayout.getTitleBar().setTitleColor(
                        config.titleBarTitleColor
                    )
                }
                if (config.titleBarLeftRes != ConversationUIConfig.INT_DEFAULT_NULL) {
                    mBinding.conversationViewLayout.getTitleBar().setLeftImageRes(
                        config.titleBarLeftRes
                    )
                }
                if (config.titleBarLeftRes != ConversationUIConfig.INT_DEFAULT_NULL) {
                    mBinding.conversationViewLayout.getTitleBar().setLeftImageRes(
                        config.titleBarLeftRes
                    )
                }
                if (config.titleBarRightRes != ConversationUIConfig.INT_DEFAULT_NULL) {
                    mBinding.conversationViewLayout.getTitleBar().setRightImageRes(
                        config.titleBarRightRes
                    )
                }
                if (config.titleBarRight2Res != ConversationUIConfig.INT_DEFAULT_NULL) {
                    mBinding.conversationViewLayout.getTitleBar().setRight2ImageRes(
                        config.titleBarRight2Res
                    )
                }
            }

            // The customLayout hook runs after all title-bar settings, so any change it makes to
            // the layout takes precedence over them.
            if (config.customLayout != null) {
                config.customLayout.customizeConversationLayout(mBinding.conversationViewLayout)
            }
        }
    }

    /**
     * The observer is bound to this fragment's lifecycle, unlike the observeForever observers. An
     * empty list clears the adapter and shows the empty view, and the callback receives the list
     * size, which is 0 in that case.
     */
    override fun createObserver() {
        mConversationViewModel.waitingReplyLiveData.observe(this) { it ->
            if (it.isEmpty()) {
                mBinding.conversationViewLayout.getConversationView().setData(emptyList())
                mBinding.conversationViewLayout.setEmptyViewVisible(View.VISIBLE)
            } else {
                mBinding.conversationViewLayout.getConversationView().setData(it)
                mBinding.conversationViewLayout.setEmptyViewVisible(View.GONE)
            }
            conversationCallback?.updateUnreadCount(it.size)
        }
    }

    override fun onStart() {
        super.onStart()
        // Tags are shown only between onStart and onStop, which means only while the fragment is
        // started.
        mBinding.conversationViewLayout.getConversationView().setShowTag(true)
    }

    override fun onStop() {
        super.onStop()
        mBinding.conversationViewLayout.getConversationView().setShowTag(false)
    }

    override fun loadMore(param: Any?) {
    }

    /**
     * Delegates to the shared view model, so the paging state is the same one every fragment using
     * that model sees.
     */
    override fun hasMore(): Boolean {
        return mConversationViewModel.hasMore()
    }

    /**
     * observeForever does not depend on a lifecycle owner, so registration here pairs with
     * unregisterObserver in onDestroyView. Each observer is attached only if it has been created.
     */
    private fun registerObserver() {
        if (userInfoObserver != null) {
            mConversationViewModel.getUserInfoLiveData()
                .observeForever(userInfoObserver!!)
        }
        if (unreadCountObserver != null) {
            mConversationViewModel.unreadCountLiveData
                .observeForever(unreadCountObserver!!)
        }
    }

    private fun unregisterObserver() {
        if (userInfoObserver != null) {
            mConversationViewModel.getUserInfoLiveData()
                .removeObserver(userInfoObserver!!)
        }
        if (unreadCountObserver != null) {
            mConversationViewModel.unreadCountLiveData
                .removeObserver(unreadCountObserver!!)
        }
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns the contact ids that parse as
     * Long and skips beans without infoData. Ids that fail to parse are logged with a stack trace
     * and skipped, so for example contact ids "12" and "abc" give [12].
     */
    private fun buildUidList(conversationBeans: List<ConversationBean>?): List<Long>? {
        if (conversationBeans == null || conversationBeans.isEmpty()) {
            return null
        }
        val contactList: MutableList<Long> = ArrayList()
        for (bean in conversationBeans) {
            val infoData = bean.infoData
            if (infoData != null) {
                val id = infoData.contactId
                try {
                    contactList.add(id.toLong())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        return contactList
    }

    /**
     * Only triggers the unread-count fetch in the view model. Results come back through
     * unreadCountLiveData, not through a return value.
     */
    private fun doCallback() {
        mConversationViewModel.getUnreadCount()
    }

    private fun watchBizOnlineState(conversationIds: List<Long>) {
    }

    fun setConversationCallback(conversationCallback: IConversationCallback?) {
        this.conversationCallback = conversationCallback
    }

    /**
     * EventBus registration from initView ends here, in onDestroy, which runs later than
     * onDestroyView. Because of that, events can still reach handleConnectTip after the view is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregisterIfRegistered(this)
    }

    /**
     * Removes the forever observers when the view is destroyed, before the fragment itself is, so
     * that they do not update a discarded binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterObserver()
    }

    /**
     * Both flags start as connected, so no tip shows until an event reports a disconnect.
     */
    var nettyConnect = true
    var nimConnect = true

    private val networkStateListener =
        object : NetworkUtils.NetworkStateListener {
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                // no op
            }

            override fun onDisconnected() {
                // no op
            }
        }

    /**
     * Subscribers run on the main thread (ThreadMode.MAIN), so handleConnectTip may touch views
     * directly. Each event updates one flag and then recomputes the tip from both flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.NettyConnect) {
        nettyConnect = event.connected
        handleConnectTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.NimConnect) {
        nimConnect = event.connected
        handleConnectTip()
    }

    var networkConnect = true

    /**
     * Checks the flags in a fixed order. If both are down, the first message shows; if only
     * nimConnect is down, the second; if only nettyConnect is down, the third. The banner is
     * hidden only when both are connected.
     */
    private fun handleConnectTip() {
        // Returns early when there is no binding, so that events arriving without a bound view do
        // not touch the layout.
        if (mBinding == null) {
            return
        }
        if (!nimConnect && !nettyConnect) {
            mBinding.conversationViewLayout.getErrorTextView().visibility = View.VISIBLE
            mBinding.conversationViewLayout.getErrorTextView().text = "重新连接中..."
        } else if (!nimConnect) {
            mBinding.conversationViewLayout.getErrorTextView().visibility = View.VISIBLE
            mBinding.conversationViewLayout.getErrorTextView().text = "重连中..."
        } else if (!nettyConnect) {
            mBinding.conversationViewLayout.getErrorTextView().visibility = View.VISIBLE
            mBinding.conversationViewLayout.getErrorTextView().text = "正在刷新..."
        } else {
            mBinding.conversationViewLayout.getErrorTextView().visibility = View.GONE
        }
    }

    override fun onSortModeChanged(mode: ImSortMode) {
    }
}
