/*
 * Shows a horizontal gift strip and sends a gift when an item is tapped. Construction inflates the
 * layout and starts fetching the gift list on the Rx io scheduler. The result comes back on the
 * main thread and fills the RecyclerView. A tap sends one of that gift to targetUid in streamId.
 * On success the gift is serialized to JSON and passed to a ChatViewFactory found through Router.
 * On failure a toast shows the error, and one specific error code also opens a recharge bottom
 * sheet. The gift button only forwards its clicks to giftOnClickListener.
 */
package com.zebra.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.support.EventBusHelper
import app.chat.ChatViewFactory
import app.archive.FastClickUtils
import com.lxj.xpopup.core.BasePopupView
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.model.GiftInfo
import com.zebra.common.resource.BottomSheet
import com.zebra.gift.GiftApi
import com.zebra.gift.GiftListInfo
import com.zebra.gift.SendGiftReq
import com.zebra.gift.databinding.ViewGiftPreviewBinding
import event.Events
import gift.ResourceIds
import gift2.GiftPreviewItemModel
import app.net.ServiceCache
import app.response.ErrorMessages
import com.sankuai.waimai.router.Router
import app.toast.CustomToast
import app.view.setOnSafeClickListener
import app.util.GsonHelper
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class GiftPreviewView(context: Context) : ConstraintLayout(context) {

    private lateinit var binding: ViewGiftPreviewBinding
    private var giftService: ChatViewFactory? = null
    private var giftData: GiftListInfo? = null
    private var mContext: Context? = null

    /**
     * Both are read when a gift is sent, so they must be set before the first tap; they default to
     * 0.
     */
    var targetUid: Long = 0
    var streamId: Long = 0

    /**
     * Invoked with giftButton as the view; a null listener makes the button do nothing.
     */
    var giftOnClickListener: View.OnClickListener? = null

    init {
        initView(context)
    }

    private fun initGiftData() {
        val api = ServiceCache.getInstance(GiftApi::class.java)
        api.fetchGiftList()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<GiftListInfo>() {
                public override fun onResponseSucceed(data: GiftListInfo?) {
                    super.onResponseSucceed(data)
                    giftData = data
                    refreshView(giftData)
                }

                public override fun onResponseFailed(code: Int, message: String?) {
                    super.onResponseFailed(code, message)
                    refreshView(null)
                }
            })
    }

    private fun initView(context: Context) {
        mContext = context
        binding = ViewGiftPreviewBinding.inflateAndAttach(LayoutInflater.from(context), this, true)
        binding.giftButton.setOnSafeClickListener {
            giftOnClickListener?.onClick(binding.giftButton)
        }
        // Runs after binding exists, because the response callback writes into
        // binding.recyclerView.
        initGiftData()
    }

    private fun openHalfRecharge() {
        // Returns at once if the previous call was within the 1000 threshold passed to
        // FastClickUtils, so repeated failures do not stack sheets.
        if (FastClickUtils.isFastClick(1000)) return
        // Requires the view to be built with a FragmentActivity context; any other context throws
        // here.
        val activity = mContext as FragmentActivity
        val sheet = BottomSheet(activity)
        val fragment = Router.getService(Fragment::class.java, "half_recharge") as Fragment
        sheet.setBusinessFragment(fragment)
        com.lxj.xpopup.XPopup.Builder(mContext)
            .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Dismissing the sheet broadcasts RechargeDismissed on the event bus.
                    EventBusHelper.post(Events.RechargeDismissed())
                }
            })
            .enableDrag(false)
            .isViewMode(true)
            .asCustom(sheet)
            .show()
    }

    private fun refreshView(data: GiftListInfo?) {
        // A failed fetch or a null list returns here and leaves the strip as it was, which is
        // empty at first.
        data?.list ?: return
        // Orientation 0 is RecyclerView.HORIZONTAL; setup runs again on each refresh.
        binding.recyclerView?.linear(0)?.setup {
            // Register the item layout for the preview model type
            val layout = ResourceIds.LayoutIds.view_item_gift_preview
            // The layout goes into interfacePool when the model type is an interface and into
            // typePool otherwise. Either way, each GiftPreviewItemModel resolves to
            // view_item_gift_preview.
            if (Modifier.isInterface(GiftPreviewItemModel::class.java.modifiers)) {
                interfacePool[typeOf<GiftPreviewItemModel>()] = { layout }
            } else {
                typePool[typeOf<GiftPreviewItemModel>()] = { layout }
            }
            onClick(ResourceIds.ViewIds.cl_content) {
                val gift = getModel<GiftPreviewItemModel>().data
                sendGift(gift)
            }
        }

        // Each GiftInfo is wrapped one-to-one, so a list of 5 gifts gives 5 cells.
        binding.recyclerView?.models = data.list?.map { GiftPreviewItemModel(it) }.orEmpty()
    }

    private fun sendGift(gift: GiftInfo?) {
        val req = SendGiftReq()
        // With a null gift no request is made and nothing is shown.
        gift?.let {
            req.giftId = gift.giftId
            req.rid = targetUid
            req.giftNum = 1
            req.streamId = streamId
            val api = ServiceCache.getInstance(GiftApi::class.java)
            api.sendGift(req)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ModelResponseSubscriber<Void>() {
                    public override fun onResponseSucceed(data: Void?) {
                        gift?.let {
                            showGiftAnim(it)
                        }
                    }

                    public override fun onResponseFailed(code: Int, message: String?) {
                        super.onResponseFailed(code, message)
                        // When no mapped message exists, the toast falls back to the raw code,
                        // e.g. "code:1001".
                        var display = ErrorMessages.ErrorCodes.getMessage(code, message)
                        if (display == null) {
                            display = "code:$code"
                        }
                        CustomToast.showToastFromText(BaseApplication.getInstance(), display)
                        // Opens the recharge sheet only for GiftApi.ERROR_CODE; other codes just
                        // toast.
                        if (code == GiftApi.ERROR_CODE) {
                            openHalfRecharge()
                        }
                    }
                })
        }
    }

    private fun showGiftAnim(gift: GiftInfo) {
        // Looked up once and cached for later sends.
        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory::class.java)
        }
        // Mutates the same GiftInfo held by the list model before it is serialized, so the JSON
        // carries the receiver.
        gift.receiverUid = targetUid
        giftService?.showMessage(GsonHelper.toJson(gift))
    }

    fun destroy() {}
}
