/*
 * Shows a bottom popup card for another user with portrait, name, age, gender icon, height,
 * signature, a horizontal strip of photos and a follow toggle. The caller passes a UserInfo
 * through setUserInfo before the popup is created. onCreate uses it to load the portrait and wire
 * the follow button, then asks UserRepository for fresh data; refreshUi fills the remaining views
 * when that data arrives. The follow button and EventBus FollowEvent posts both update the button
 * through updateFollowBtn. A more button opens a bubble with block and report actions, and
 * dismissing the card closes the bubble, cancels the pending request and unregisters from
 * EventBus.
 */
package com.zebra.p2p.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import ui.bubble.BubblePopup
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.common.model.UserInfo
import com.zebra.common.resource.ZbConfirmDialog
import com.zebra.p2p.databinding.ItemUserCardPicBinding
import com.zebra.p2p.databinding.P2pUserCardBinding
import event.Events
import app.archive.FrescoImageLoader
import com.sankuai.waimai.router.Router
import org.greenrobot.eventbus.ThreadMode
import app.p2p.R2
import app.res.AppResources
import com.sankuai.waimai.router.common.DefaultUriRequest
import rx.Subscription
import org.greenrobot.eventbus.Subscribe
import app.support.EventBusHelper
import app.toast.CustomToast
import app.chat.UserRepository
import app.util.DisplayUtil
import app.util.DrawableUtils

/**
 * Keeps the FragmentActivity because the block confirmation is shown through its
 * supportFragmentManager.
 */
class ZbP2pUserCardDialog(val fragmentActivity: FragmentActivity) :
    BottomPopupView(fragmentActivity) {
    /**
     * Kept so the bubble's fade-in can be cancelled when its content detaches from the window.
     */
    private var mPopAnimate: ViewPropertyAnimator? = null
    private var mOppositeUserInfo: UserInfo? = null
    /**
     * Rebuilt on each showTipPopupWindow call; dismissPopup closes whichever one is current.
     */
    private var mReportPop: BubblePopup? = null
    /**
     * Pending user lookup started in onCreate and unsubscribed in onDismiss, so a late reply does
     * not touch a dismissed card.
     */
    private var mUserInfoRequest: Subscription? = null
    private var mZbConfirmDialog: ZbConfirmDialog? = null
    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId, so the
     * first access must come after that.
     */
    val mBinding: P2pUserCardBinding by lazy {
        P2pUserCardBinding.bind(popupImplView)
    }

    private var mUserService: UserRepository? = null
    public override fun getImplLayoutId(): Int {
        return R2.Layout2.p2p_user_card
    }

    public override fun onCreate() {
        super.onCreate()
        // Without a prior setUserInfo call the card stays empty: no EventBus registration, no
        // listeners and no fetch.
        val userInfo = this.mOppositeUserInfo ?: return
        EventBusHelper.registerIfAbsent(this)
        try {
            // If the service lookup throws, mUserService stays null, and the safe calls below then
            // skip both following and the refresh.
            mUserService = Router.getService(UserRepository::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no portrait URL, only placeholder and error drawables are set and nothing is
        // loaded.
        if (TextUtils.isEmpty(userInfo.portrait)) {
            FrescoImageLoader.forView(mBinding.userCardPortrait)
                .placeholder(AppResources.drawable.default_user_cover_corner_12dp)
                .error(AppResources.drawable.default_user_cover_corner_12dp)
        } else {
            FrescoImageLoader.forView(mBinding.userCardPortrait)
                .placeholder(AppResources.drawable.default_user_cover_corner_12dp)
                .load(userInfo.portrait)
        }
        val uid = userInfo.uid
        mBinding.userCardFollow.setOnClickListener {
            // Any open more bubble is closed first, even if the service is missing and the tap
            // does nothing else.
            dismissPopup()
            mUserService?.let {
                //点击的是已经关注，处理为取消关注
                if (this.mOppositeUserInfo!!.isFollowed) {
                    it.unfollow(uid)
                    // The button is flipped at once from the tap, without waiting for a result or
                    // a FollowEvent.
                    updateFollowBtn(false)
                } else {
                    it.follow(uid)
                    updateFollowBtn(true)
                }
            }
        }

        // The callback replaces the stored UserInfo with the fetched one, and name, age, height,
        // signature and photos are filled only there.
        mUserInfoRequest = mUserService?.fetchUserInfoById(uid) {
            this.mOppositeUserInfo = it
            refreshUi()
        }
    }

    public override fun onDismiss() {
        super.onDismiss()
        dismissPopup()
        val subscription: Subscription? = mUserInfoRequest
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        EventBusHelper.unregisterIfRegistered(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.FollowEvent) {
        this.mOppositeUserInfo?.let {
            if (event.uid == it.uid) {
                // The event's boolean is stored as 1 or 0 in isFollow, and the button is redrawn
                // only if the uid matches this card's user.
                it.isFollow = if (event.isFollow) 1 else 0
                updateFollowBtn(it.isFollow != 0)
            }
        }
    }

    private fun updateFollowBtn(isFollow: Boolean) {
        // Followed shows the grey outlined style; not followed shows the filled gradient style.
        mBinding.userCardFollow.text = if (isFollow) "已关注" else "关注"
        mBinding.userCardFollow.setBackgroundResource(if (isFollow) AppResources.drawable.bg_8dp_corner_stroke_666666 else AppResources.drawable.bg_corner_8dp_fd4085_c557ff)
    }

    private fun dismissPopup() {
        mReportPop?.dismiss()
    }

    fun setUserInfo(userInfo: UserInfo) {
        mOppositeUserInfo = userInfo
    }

    private fun refreshUi() {
        val userInfo = this.mOppositeUserInfo ?: return
        updateFollowBtn(userInfo.isFollowed)
        mBinding.userName.text = userInfo.getNick()
        // Age and height get fixed unit suffixes, e.g. age 25 and height 170 show as "25岁" and
        // "170CM".
        mBinding.userCardAge.text = "${userInfo.age}岁"
        mBinding.userCardAge.setCompoundDrawablesWithIntrinsicBounds(
            if (userInfo.isMan) AppResources.drawable.ic_gender_male_gray_999999_16dp else AppResources.drawable.ic_gender_female_gray_999999_16dp,
            0,
            0,
            0
        )
        mBinding.userCardHeight.text = "${userInfo.height}CM"
        val hasSignature = !TextUtils.isEmpty(userInfo.signature)
        mBinding.userCardSignature.text = userInfo.signature
        // The signature text is set even when empty; only its icon is hidden in that case.
        mBinding.userCardSignatureIv.visibility = if (!hasSignature) View.GONE else View.VISIBLE
        // The same button toggles the bubble: a tap while it shows closes it, any other tap builds
        // and shows a new one.
        mBinding.userCardMore.setOnClickListener {
            if (mReportPop?.isShowing == true) {
                dismissPopup()
            } else {
                showTipPopupWindow(mBinding.userCardMore)
            }
        }
        processPhotoList()
    }


    private fun processPhotoList() {
        this.mOppositeUserInfo?.let {
            val photoList: List<String>? = it.getAvailablePhotos(false)
            // A null or empty photo list hides the strip and leaves any earlier adapter in place.
            if (photoList.isNullOrEmpty()) {
                mBinding.userCardPicRv.visibility = View.GONE
                return
            }
            mBinding.userCardPicRv.visibility = View.VISIBLE
            mBinding.userCardPicRv.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = PhotoListAdapter(photoList)
            val picW = DisplayUtil.dpToPxRounded(62f - 4f)
            val screenW = DisplayUtil.getScreenMinSide()
            // 一行内能完整展示的图片数量
            val itemCount = (screenW - DisplayUtil.dpToPxRounded(48f)) / picW
            var showMore = false
            // Truncation is on only when there are more photos than fit, e.g. 7 photos with room
            // for 5 shows 5, the last with a "more" cover.
            if (photoList.size > itemCount) {
                showMore = true
            }
            adapter.setMaxCount(itemCount)
            adapter.setTruncated(showMore)

            mBinding.userCardPicRv.adapter = adapter
        }
    }

    /**
     * Shows every photo, or when truncated only the first maxCount, with a cover on the last
     * visible one.
     */
    class PhotoListAdapter(private val photos: List<String>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var maxCount: Int = 0
        private var itemCount: Int = 0
        private var truncated: Boolean = false

        fun setMaxCount(maxCount: Int) {
            this.maxCount = maxCount
        }

        fun setTruncated(truncated: Boolean) {
            this.truncated = truncated
        }

        override fun getItemCount(): Int {
            // The computed count is cached in the field so onBindViewHolder can tell which
            // position is last.
            itemCount = if (truncated) {
                this.maxCount
            } else {
                photos?.size ?: 0
            }
            return itemCount
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PicVH(
                ItemUserCardPicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PicVH).bind(
                photos!![position],
                position == itemCount - 1 && truncated
            )
        }

        class PicVH(private val binding: ItemUserCardPicBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // The cover background is made once per holder as a rounded rectangle with 8dp
                // corners, not on each bind.
                binding.picMoreCover.background = DrawableUtils.createRoundRectShape(
                    0x4D000000,
                    DisplayUtil.dpToPxRounded(8f)
                )
            }
            fun bind(url: String?, isMore: Boolean) {
                FrescoImageLoader.forView(binding.picIv).placeholder(AppResources.drawable.default_user_cover)
                    .load(url)
                binding.picMoreCover.visibility = if (isMore) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds a new report bubble, places it centred above the anchor, fades it in and wires its
     * block and report buttons.
     */
    fun showTipPopupWindow(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // 创建并显示popWindow
        mReportPop = BubblePopup.Builder(
            context,
            R2.Layout2.popup_report
        ).build()
        val contentView = mReportPop?.getContentView()
        var popW = 0
        var popH = 0
        contentView?.let {
            it.alpha = 0f
            // This first measurement gives only an initial size for placement; the global layout
            // listener moves the bubble again once real sizes exist.
            it.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popH = it.measuredHeight
            popW = it.measuredWidth
        }

        val anchorW = anchorView.width

        mReportPop?.showAtLocation(
            anchorView, Gravity.NO_GRAVITY,
            location[0] - popW / 2 + anchorW / 2, location[1] - popH
        )
        mReportPop?.isOutsideTouchable = false//点击外部不会消失
        contentView?.let {
            contentView.setOnClickListener {
                dismissPopup()
            }
            contentView.findViewById<View>(R2.Id.blockBtn).setOnClickListener {
                blockUser()
            }
            contentView.findViewById<View>(R2.Id.reportBtn).setOnClickListener {
                reportUser()
            }

            contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the fade-in and the move run only once
                    // per bubble.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mPopAnimate = contentView.animate()
                    mPopAnimate!!.alpha(1f).setDuration(300).start()
                    val position = IntArray(2)
                    val bubbleLayout = mReportPop?.bubbleLayout
                    bubbleLayout?.getLocationOnScreen(position)
                    val w = contentView.width
                    val h = contentView.height
                    // Re-centres the bubble above the anchor using the laid-out width and height,
                    // which can differ from the first measurement.
                    mReportPop?.update(
                        location[0] - w / 2 + anchorW / 2,
                        location[1] - h,
                        w,
                        h
                    )
                    bubbleLayout?.postInvalidate()
                }
            })

            contentView.viewTreeObserver.addOnWindowAttachListener(object :
                ViewTreeObserver.OnWindowAttachListener {

                override fun onWindowAttached() {
                }

                // Stops an unfinished fade when the bubble goes away, e.g. if it is closed within
                // the 300 ms animation.
                override fun onWindowDetached() {
                    contentView.viewTreeObserver.removeOnWindowAttachListener(this)
                    mPopAnimate?.cancel()
                }
            })
        }
    }

    private fun blockUser() {
        dismissPopup()
        // Closes any confirmation still on screen before a new one replaces the field, so two
        // cannot stack.
        if (mZbConfirmDialog != null && mZbConfirmDialog?.dialog != null && mZbConfirmDialog?.dialog!!.isShowing) {
            mZbConfirmDialog?.dismissAllowingStateLoss()
        }
        mZbConfirmDialog = ZbConfirmDialog()
        // The builder chain calls setCancelButtonVisible twice, and the later true leaves the
        // cancel button shown.
        mZbConfirmDialog?.setCancelButtonVisible(false)
            ?.setTitleVisible(true)
            ?.setTitle("温馨提示")
            ?.setMessage("拉黑后将不会收到对方发来的消息，可在【我的】-【设置】-【黑名单】中解除。是否确认？")
            ?.setMessageVisible(true)
            ?.setCancelButtonText("取消")
            ?.setCancelButtonVisible(true)
            ?.setConfirmButtonText("拉黑")?.setConfirmButtonVisible(true)
        mZbConfirmDialog?.setOnConfirmDialogListener(object :
            ZbConfirmDialog.ConfirmDialogListener {
            // Confirming shows a toast, then closes both the confirmation and this whole card.
            override fun onConfirm() {
                CustomToast.createShortToastFromText(
                    BaseApplication.getInstance(),
                    "对方已被拉黑"
                ).show()
                mZbConfirmDialog?.dismissAllowingStateLoss()
                this@ZbP2pUserCardDialog.dismiss()
            }
        })
        // Shown through the stored activity's fragment manager with the tag block_dialog.
        mZbConfirmDialog?.show(fragmentActivity.supportFragmentManager, "block_dialog")
    }


    private fun reportUser() {
        // Does nothing when no user is set, and routes to the report page with the user's uid as
        // the uid extra.
        val userInfo = mOppositeUserInfo ?: return
        dismissPopup()
        val routeBuilder = DefaultUriRequest(context, "/report_user")
        routeBuilder.putExtra("uid", userInfo.uid)
        Router.startUri(routeBuilder)

    }
}
