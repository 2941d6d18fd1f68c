/*
 * Shows a gift panel for a stream. Each tab loads either the gift list or the bag list from
 * GiftApi on an IO thread. The result comes back on the main thread to refreshView, which picks
 * the selected gift and hands the list to the pager adapter. The send button posts a one-unit
 * SendGiftReq for streamId and targetUid, and on success the gift is passed to ChatViewFactory as
 * JSON. The balance label comes from UserRepository, is fetched again from the server when it
 * reads zero, and follows BalanceUpdateEvent while the view is attached. A recharge bottom sheet
 * opens from the recharge button or after a send fails with GiftApi.ERROR_CODE.
 */
package com.zebra.gift.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.archive.FastClickUtils
import app.base.BaseApplication
import app.chat.ChatViewFactory
import app.chat.UserRepository
import app.net.ServiceCache
import app.response.ErrorMessages
import app.res.AppResources
import app.support.EventBusHelper
import app.toast.CustomToast
import app.util.GsonHelper
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.lxj.xpopup.core.BasePopupView
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.model.GiftInfo
import com.zebra.common.resource.BottomSheet
import com.zebra.gift.GiftApi
import com.zebra.gift.GiftListInfo
import com.zebra.gift.SendGiftReq
import com.zebra.gift.adapter.GiftPageAdapter
import com.zebra.gift.databinding.ViewGiftPanelBinding
import event.Events
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.ThreadMode
import com.sankuai.waimai.router.Router
import org.greenrobot.eventbus.Subscribe
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Built only from code with a context and a dark-mode flag. Construction inflates and styles the
 * layout and at once starts loading the gift tab and the balance.
 */
@SuppressLint("ViewConstructor")
class GiftPanelView(context: Context, darkMode: Boolean) : ConstraintLayout(context) {

    companion object {
        /**
         * Values for curTab. TAB_BAG makes refreshView show or hide the empty text, and makes a
         * successful send reload the bag list.
         */
        const val TAB_GIFT = 0

        const val TAB_BAG = 1
    }

    /**
     * 流id
     */
    var streamId: Long = 0

    /**
     * 目标uid
     */
    var targetUid: Long = 0

    /**
     * 是否黑暗模式
     */
    var darkMode: Boolean = false

    private var mContext: Context? = null

    private lateinit var binding: ViewGiftPanelBinding

    // 礼物列表
    private var giftData: GiftListInfo? = null

    // 背包
    private var giftBagData: GiftListInfo? = null

    private var giftAdapter: GiftPageAdapter? = null

    /**
     * While null, the send click does nothing. It is set by the adapter listener or by the
     * first-item default in refreshView, and cleared on tab switch and on an empty or failed load.
     */
    private var selectedGift: GiftInfo? = null

    private var mBalance = 0L

    /**
     * Only the two tab click handlers change it, so it starts as the gift tab.
     */
    private var curTab = TAB_GIFT

    private var giftService: ChatViewFactory? = null

    init {
        // Must come before initView. The property initializer has already set false, and
        // refreshDarkMode and the adapter read this property during initView.
        this.darkMode = darkMode
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        binding = ViewGiftPanelBinding.inflateAndAttach(LayoutInflater.from(context), this, true)
        refreshDarkMode()
        giftAdapter = GiftPageAdapter(context, darkMode)
        binding.pager.adapter = giftAdapter
        binding.indicator.setViewPager(binding.pager)
        // This listener is the only place in the shown code where the send button gets enabled.
        giftAdapter?.setListener {
            selectedGift = it
            binding.sendText.isEnabled = true
        }
        binding.rechargeText.setOnSafeClickListener {
            openHalfRecharge()
        }
        binding.sendText.setOnSafeClickListener {
            selectedGift?.let {
                sendGift()
            }
        }
        // Highlights this tab, dims the other in the theme colour and clears the selection. As a
        // result refreshView selects the first item of the freshly loaded list.
        binding.giftText.setOnSafeClickListener {
            binding.giftText.setTextColor(
                BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186)
            )
            val color: Int = if (darkMode) {
                AppResources.Color2.white
            } else {
                AppResources.Color2.color_666666
            }
            binding.bagText.setTextColor(
                BaseApplication.getInstance().getColor(color)
            )
            selectedGift = null
            curTab = TAB_GIFT
            binding.giftText.typeface = Typeface.DEFAULT_BOLD
            binding.bagText.typeface = Typeface.DEFAULT
            binding.emptyText.hide()
            initGiftData()
        }
        binding.bagText.setOnSafeClickListener {
            binding.bagText.setTextColor(
                BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186)
            )
            val color: Int = if (darkMode) {
                AppResources.Color2.white
            } else {
                AppResources.Color2.color_666666
            }
            binding.giftText.setTextColor(
                BaseApplication.getInstance().getColor(color)
            )
            // Clicking the bag tab clears the dot and passes a BagTabClickEvent to
            // EventBusHelper.post.
            binding.bagDot.hide()
            selectedGift = null
            curTab = TAB_BAG
            binding.giftText.typeface = Typeface.DEFAULT
            binding.bagText.typeface = Typeface.DEFAULT_BOLD
            initBagData()
            EventBusHelper.post(Events.BagTabClickEvent())
        }
        initGiftData()
    }

    private fun openHalfRecharge() {
        // Returns without opening another sheet when isFastClick(1000L) reports true.
        if (FastClickUtils.isFastClick(1000L)) {
            return
        }
        val bottomSheet = BottomSheet(mContext!! as FragmentActivity)
        val businessFragment = Router.getService(
            Fragment::class.java, "half_recharge"
        )
        // The sheet's content is whatever fragment the router resolves for "half_recharge".
        bottomSheet.setBusinessFragment(businessFragment!!)
        XPopup.Builder(mContext)
            .setPopupCallback(object : SimpleCallback() {
                // Runs each time the sheet appears. ZeroBalanceEvent is posted only if the balance
                // is zero both in the cache and after the server fetch.
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    EventBusHelper.post(Events.RechargeShownEvent())
                    refreshBalance(object : BalanceZeroListener {
                        override fun onBalanceZero() {
                            EventBusHelper.post(Events.ZeroBalanceEvent())
                        }
                    })
                }
            })
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(bottomSheet)
            .show()
    }

    private fun initBagData() {
        ServiceCache.getInstance(GiftApi::class.java).fetchBagGiftList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<GiftListInfo?>() {
                override fun onResponseSucceed(info: GiftListInfo?) {
                    super.onResponseSucceed(info)
                    giftBagData = info
                    // Each returned bag item gets bag = true before it reaches the adapter. Items
                    // from fetchGiftList are left untouched.
                    giftBagData?.list?.run {
                        for (item in this) {
                            item.bag = true
                        }
                    }
                    refreshView(giftBagData)
                }

                // A failed load is handled like an empty list, so the pager hides and the bag tab
                // shows its empty text.
                override fun onResponseFailed(code: Int, message: String?) {
                    super.onResponseFailed(code, message)
                    refreshView(null)
                }
            })
    }

    private fun initGiftData() {
        ServiceCache.getInstance(GiftApi::class.java).fetchGiftList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<GiftListInfo?>() {
                override fun onResponseSucceed(info: GiftListInfo?) {
                    super.onResponseSucceed(info)
                    giftData = info
                    // The bag dot is only ever shown here; the bag tab click is what hides it.
                    if (giftData?.showBagDot() == true) {
                        binding.bagDot.show()
                    }
                    // The bag tab's visibility follows the gift-list response, so it stays as laid
                    // out until this first response arrives.
                    if (giftData?.showBag() == true) {
                        binding.bagText.show()
                    } else {
                        binding.bagText.hide()
                    }
                    refreshView(giftData)
                }

                override fun onResponseFailed(code: Int, message: String?) {
                    super.onResponseFailed(code, message)
                    refreshView(null)
                }
            })
        // Runs right after subscribing, not after the list arrives, so the balance updates on its
        // own schedule.
        refreshBalance()
    }

    /**
     * Shows the cached balance first and only asks the server when it is zero. For example, a
     * cached 0 and a fetched 50 shows 50 with no callback. A cached 30 triggers no fetch, so the
     * listener never fires.
     */
    private fun refreshBalance(listener: BalanceZeroListener? = null) {
        val userRepository = Router.getService(
            UserRepository::class.java
        )
        // A missing repository or user counts as 0. The follow-up fetch, though, runs only when
        // the repository exists.
        mBalance = (userRepository?.currentUser?.balance ?: 0).toLong()
        binding.balanceText.text = "$mBalance"
        if (mBalance == 0L) {
            userRepository?.fetchCurrentUser {
                mBalance = (it?.balance ?: 0).toLong()
                binding.balanceText.text = "$mBalance"
                if (mBalance == 0L && listener != null) {
                    listener.onBalanceZero()
                }
            }
        }
    }

    private fun refreshDarkMode() {
        binding.balanceText.setTextColor(
            Color.parseColor(
                if (darkMode) "#FFFFFF" else "#222222"
            )
        )
        binding.balanceLabelText.setTextColor(
            Color.parseColor(
                if (darkMode) "#FFFFFF" else "#222222"
            )
        )
        binding.line.setBackgroundColor(
            Color.parseColor(
                if (darkMode) "#4CFFFFFF" else "#E0E0E0"
            )
        )
        // Only bagText is coloured here. giftText keeps its layout colour until a tab click sets
        // it.
        binding.bgLayout.setBackgroundResource(
            if (darkMode) AppResources.Drawable2.bg_20dp_corner_top_black_80 else AppResources.Drawable2.bg_20dp_corner_top_ffffff
        )
        binding.indicator.setBlockColor(
            Color.parseColor(
                if (darkMode) "#B3FFFFFF" else "#000000"
            )
        )
        binding.indicator.setPageColor(
            Color.parseColor(
                if (darkMode) "#4CFFFFFF" else "#4C000000"
            )
        )
        val color: Int = if (darkMode) {
            AppResources.Color2.white
        } else {
            AppResources.Color2.color_666666
        }
        binding.bagText.setTextColor(
            BaseApplication.getInstance().getColor(color)
        )
    }

    private fun refreshView(giftListInfo: GiftListInfo?) {
        // takeIf treats an empty list like null. With the selection's giftId at 7, ids [3,7,9]
        // mark only 7 as selected. Ids [3,9] instead mark item 3 and make it selectedGift.
        giftListInfo?.list?.size?.takeIf { it > 0 }?.let {
            binding.pager.visibility = VISIBLE
            binding.indicator.visibility = VISIBLE
            giftListInfo.list?.let {
                // 默认选中第一项
                if (selectedGift == null || it.none { g -> g.giftId == selectedGift?.giftId }) {
                    it[0].giftSelected = true
                    selectedGift = it[0]
                } else {
                    // 已选中时同步各项的选中状态
                    for (item in it) {
                        item.giftSelected = selectedGift != null && item.giftId == selectedGift?.giftId
                    }
                }
                giftAdapter?.refreshData(it)
                binding.indicator.postInvalidate()
                // Checked after refreshData, so the indicator follows the adapter's own count
                // rather than the list size.
                binding.indicator.visibility = if (giftAdapter?.count ?: 0 > 0) VISIBLE else GONE
            }
            if (curTab == TAB_BAG) {
                binding.emptyText.hide()
            }
        } ?: run {
            // INVISIBLE keeps the pager's space in the layout, so the empty text and balance row
            // do not jump.
            binding.pager.visibility = INVISIBLE
            binding.indicator.visibility = INVISIBLE
            selectedGift = null
            if (curTab == TAB_BAG) {
                binding.emptyText.show()
            }
        }
    }

    private fun sendGift() {
        // With no selection the request is built but never sent.
        val req = SendGiftReq()
        selectedGift?.let {
            req.giftId = it.giftId
            req.rid = targetUid
            req.giftNum = 1
            req.streamId = streamId

            ServiceCache.getInstance(GiftApi::class.java).sendGift(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ModelResponseSubscriber<Void?>() {
                    override fun onResponseSucceed(v: Void?) {
                        // Uses the gift that was selected when the request was sent.
                        showGiftAnim(it)
                        // Only the bag list is reloaded after a send. The gift tab keeps its
                        // current list.
                        if (curTab == TAB_BAG) {
                            initBagData()
                        }
                    }

                    override fun onResponseFailed(code: Int, message: String?) {
                        super.onResponseFailed(code, message)
                        val codeMsg = ErrorMessages.getMessage(code, message)
                        // Shows a toast only when ErrorMessages yields a non-empty text; otherwise
                        // the failure is silent.
                        if (codeMsg != null && codeMsg.isNotEmpty()) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), codeMsg ?: "code:$code")
                        }
                        // This code triggers the same recharge sheet as the recharge button.
                        if (code == GiftApi.ERROR_CODE) {
                            openHalfRecharge()
                        }
                    }
                })
        }
    }

    private fun showGiftAnim(giftInfo: GiftInfo) {
        // The router is queried on the first display only. A null result is looked up again next
        // time, and until then nothing is shown.
        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory::class.java)
        }
        // This sets receiverUid on the GiftInfo object captured at send time before it is
        // serialized.
        giftInfo.receiverUid = targetUid
        giftService?.showMessage(GsonHelper.toJson(giftInfo))
    }

    fun destroy() {

    }

    /**
     * Events are received only while attached; registerIfAbsent keeps a re-attach from registering
     * twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregisterIfRegistered(this)
    }

    /**
     * Runs on the main thread, so it can touch binding directly. A null event is ignored, and the
     * text uses the event's own balance value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: Events.BalanceUpdateEvent?) {
        msg?.let {
            mBalance = it.balance.toLong()
            binding.balanceText.text = "${it.balance}"
        }
    }

    /**
     * Lets refreshBalance report a balance that is still zero after the server fetch, as
     * openHalfRecharge uses it.
     */
    interface BalanceZeroListener {
        fun onBalanceZero()
    }
}
