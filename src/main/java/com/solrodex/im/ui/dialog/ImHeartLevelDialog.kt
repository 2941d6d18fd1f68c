/*
 * Shows a full-screen breakdown of a chat pair's heart score. onCreate binds the inflated layout,
 * fills a vertical list with one HeartLevelItem per entry of the bean's list, loads both avatars,
 * and writes the score, reminder, HTML remark and interaction-day count. A text link opens a
 * second popup built from the same bean's heartRemark.
 */
package com.solrodex.im.ui.dialog

import android.app.Activity
import android.text.Html
import com.lxj.xpopup.enums.PopupAnimation
import app.view.setOnSafeClickListener
import com.solrodex.im.R
import com.solrodex.im.databinding.DialogImHeartBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.HeartScoreDetailBean
import com.drake.brv.annotaion.DividerOrientation
import app.archive.FrescoImageLoader
import item.HeartLevelItem
import com.lxj.xpopup.XPopup
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
  密友值详情页
 */
class ImHeartLevelDialog(
    private val activity: Activity, private val heartScoreDetailBean: HeartScoreDetailBean,
    private val otherHeadUrl: String?, private val myHeadUrl: String?,
) : FullScreenPopupView(activity) {

    /**
     * This layout is inflated into popupImplView, which onCreate binds with DialogImHeartBinding,
     * so the two must stay in step.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_im_heart

    override fun onCreate() {
        super.onCreate()
        val mBinding = DialogImHeartBinding.bind(popupImplView)
        mBinding.closeIcon.setOnSafeClickListener { dismiss() }
        mBinding.howAddHeartLevelText.setOnSafeClickListener { showHowAddHeartLevelDialog() }
        mBinding.recyclerView.apply {
            // Items are spaced 5dp apart, converted to pixels for the screen density.
            linear().dividerSpace(ConvertUtils.dp2px(5f), DividerOrientation.VERTICAL).setup {
                addType<HeartLevelItem>(R.layout.item_im_heart_level)
            }
            models = heartScoreDetailBean.list.map {
                HeartLevelItem(it)
            }
        }

        // 显示头像和心格数字
        FrescoImageLoader.forView(mBinding.otherHeadView).load(otherHeadUrl)
        FrescoImageLoader.forView(mBinding.myHeadView).load(myHeadUrl)
        mBinding.warningTipText.setText(heartScoreDetailBean.remind)
        var score = heartScoreDetailBean.heartScore.toString()
        // Only a trailing ".0" is removed, so "12.0" is shown as "12" and "12.5" is left as is.
        score = score.removeSuffix(".0")
        mBinding.heartText.setText(score)
        // The remark is parsed as HTML, so its markup renders as styled text.
        mBinding.tipText.setText(Html.fromHtml(heartScoreDetailBean.remark))
        mBinding.interactionDayText.setText("连续互动：" + heartScoreDetailBean.interactionDay + "天")
    }

    private fun showHowAddHeartLevelDialog() {
        val dialog = HowAddHeartLevelDialog(activity, heartScoreDetailBean.heartRemark)
        // Each tap builds a new popup, and destroy-on-dismiss releases it when it closes.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(dialog)
            .show()
    }
}
