package com.solrodex.im.ui.dialog

import android.app.Activity
import android.text.Html
import com.lxj.xpopup.enums.PopupAnimation
import click.setOnSafeClickListener
import com.solrodex.im.R
import com.solrodex.im.databinding.DialogImHeartBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.HeartScoreDetailBean
import decoration.DividerOrientation
import image.ImageLoader
import item.HeartLevelItem
import com.lxj.xpopup.XPopup
import recycler.divider
import recycler.linear
import recycler.models
import recycler.setup

/**
  密友值详情页
 */
class ImHeartLevelDialog(
    private val activity: Activity, private val heartScoreDetailBean: HeartScoreDetailBean,
    private val otherHeadUrl: String?, private val myHeadUrl: String?,
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_im_heart

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId.
        val mBinding = DialogImHeartBinding.bind(popupImplView)
        mBinding.ivClose.setOnSafeClickListener { dismiss() }
        mBinding.tvHowAddHeartLevel.setOnSafeClickListener { showHowAddHeartLevelDialog() }
        mBinding.rv.apply {
            linear().divider(ConvertUtils.dp2px(5f), DividerOrientation.VERTICAL).setup {
                addType<HeartLevelItem>(R.layout.item_im_heart_level)
            }
            // One row per list entry, in list order; an empty list shows no rows.
            models = heartScoreDetailBean.list.map {
                HeartLevelItem(it)
            }
        }

        // 显示头像和心格数字
        ImageLoader.with(mBinding.otherHeadView).load(otherHeadUrl)
        ImageLoader.with(mBinding.myHeadView).load(myHeadUrl)
        mBinding.warningTipText.setText(heartScoreDetailBean.remind)
        var score = heartScoreDetailBean.heartScore.toString()
        // Drops the ".0" that a whole-number score gets from toString, so 12.0 shows as "12".
        score = score.replace(".0", "")
        mBinding.heartText.setText(score)
        // remark carries HTML markup and is shown as styled text rather than raw tags.
        mBinding.tipText.setText(Html.fromHtml(heartScoreDetailBean.remark))
        mBinding.interactionDayText.setText("连续互动：" + heartScoreDetailBean.interactionDay + "天")
    }

    private fun showHowAddHeartLevelDialog() {
        val dialog = HowAddHeartLevelDialog(activity, heartScoreDetailBean.heartRemark)
        // A new dialog is built on every tap, so it is destroyed on dismiss instead of kept for
        // reuse.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(dialog)
            .show()
    }
}
