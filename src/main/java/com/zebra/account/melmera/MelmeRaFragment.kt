/*
 * Shows one tab of card-bag items, chosen by the "title" argument, in a pull-to-refresh list and
 * keeps each item's countdown text ticking. A load is requested on resume, on pull-to-refresh and
 * whenever a countdown reaches zero. The view model's tab result then picks the matching tab,
 * binds its beans as list models and starts a one-second handler loop. Each tick lowers countDown
 * on the bound beans and sends a payload change, which the onPayload block turns into description
 * text.
 */
package com.zebra.account.melmera

import android.os.Bundle
import android.text.Html
import app.melmera.MelmeRaItemModel
import app.view.hide
import app.view.show
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.account.R
import com.zebra.account.melmera.model.MelmeRaBean
import com.zebra.account.melmera.model.MelmeRaTabBean
import com.zebra.account.databinding.FragmentMelmeRaBinding
import com.zebra.account.databinding.ItemMelmeRaBinding
import com.zebra.common.base.VmVbFragment
import kotlin.math.abs
import org.json.JSONObject
import router.handler.RouteHandler

/**
 * 卡包
 */
class MelmeRaFragment : VmVbFragment<MelmeRaViewModel, FragmentMelmeRaBinding>() {

    /**
     * Filled from the arguments in initView; it must equal a tab's title exactly, or every result
     * is ignored.
     */
    private var title: String = ""

    /*
     * 执行路由
     */
    private fun route(bean: MelmeRaBean) {
        val mroute = bean.mroute
        // A null or empty route means the item has no action, so the tap does nothing.
        if (mroute.isNullOrEmpty()) {
            return
        }
        RouteHandler.routeByUri(
            ActivityUtils.getTopActivity(), bean.mroute,
            if (!bean.extra.isNullOrEmpty()) JSONObject(bean.extra) else JSONObject()
        )
    }

    override fun createObserver() {
        mViewModel.melmeRaTabResult.observe(viewLifecycleOwner) {
            mBinding.refresh.finishRefresh()
            if (it.list.isEmpty()) {
                return@observe
            }
            // The first tab whose title matches wins; later tabs with the same title are ignored.
            var tab: MelmeRaTabBean? = null
            it.list.forEach {
                if (tab == null && it.title == title) {
                    tab = it
                }
            }
            if (null == tab) {
                return@observe
            }
            mBinding.refresh.finishRefresh()
            mBinding.refresh.showEmpty(tab!!.list?.isEmpty())
            if (!tab!!.list.isNullOrEmpty()) {
                mBinding.refresh.showContent(false)
            }

            mBinding.rv.models = tab!!.list?.map {
                // Negative countdowns are made positive, so -30 becomes 30 and then ticks down.
                it.countDown = abs(it.countDown)
                MelmeRaItemModel(it)
            }
            // Pending ticks are dropped before a new one is scheduled, so repeated results do not
            // stack loops.
            mMainHandler.removeCallbacksAndMessages(null)
            refreshOneSecondLater()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = arguments?.getString("title") ?: ""
        mBinding.rv.linear()
            .divider(ConvertUtils.dp2px(10f))
            .setup {
                addType<MelmeRaItemModel>(R.layout.item_card_bag)
                onClick(R.id.tv_action) {
                    route(getModel<MelmeRaItemModel>().data)
                }
                onClick(R.id.tv_action_1) {
                    route(getModel<MelmeRaItemModel>().data)
                }
                onPayload {
                    // Only partial updates, such as the tick's payload 0, reach this text logic;
                    // full binds pass an empty payload list.
                    if (it.isEmpty()) {
                        return@onPayload
                    }
                    val bean: MelmeRaBean = getModel<MelmeRaItemModel>().data
                    val binding = getBinding<ItemMelmeRaBinding>()
                    if (bean.countDown > 0) {
                        val format: String = CountDownFormatter.formatCountDown(bean.countDown)
                        binding.descTv.show()
                        val desc = bean.expiredTimeText
                        // The formatted time replaces the "####" marker, so "Expires in ####"
                        // shows the live time; without a marker, the time plus suffix is shown.
                        if (!desc.isNullOrEmpty() && desc.contains("####")) {
                            binding.descTv.text = Html.fromHtml(desc.replace("####", format))
                        } else {
                            binding.descTv.text = Html.fromHtml(format + bean.suffix)
                        }
                    } else {
                        // Once the countdown is over, the static text is shown as it is, or the
                        // view is hidden if there is none.
                        val desc = bean.expiredTimeText
                        if (!desc.isNullOrEmpty()) {
                            binding.descTv.show()
                            binding.descTv.text = Html.fromHtml(desc)
                        } else {
                            binding.descTv.hide()
                        }
                    }
                }
            }
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.onRefresh {
            mViewModel.loadMelmeRaTab()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick loop so the runnable no longer touches the binding after destroy.
        mMainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadMelmeRaTab()
    }

    override fun initViewBinding(): FragmentMelmeRaBinding {
        return FragmentMelmeRaBinding.inflate(layoutInflater)
    }

    override fun hasEvents(): Boolean {
        return false
    }

    /* action */

    private fun refreshOneSecondLater() {
        mMainHandler.postDelayed(countDownRunnable, 1000L)
    }

    // Counts every item down by one second and reloads once one runs out
    val countDownRunnable = Runnable {
        val models = mBinding.rv.models
        models?.forEachIndexed { index, _ ->
            if (mBinding.rv.models?.get(index) != null) {
                val item: MelmeRaBean = (mBinding.rv.models?.get(index) as MelmeRaItemModel).data
                // Items already at zero are skipped, so each item triggers a reload only on the
                // tick where it reaches zero.
                if (item.countDown > 0) {
                    item.countDown = item.countDown - 1
                    mBinding.rv.bindingAdapter.notifyItemChanged(index, 0)
                    if (item.countDown <= 0L) {
                        // Every item that hits zero in the same tick requests its own reload.
                        mViewModel.loadMelmeRaTab()
                    }
                }
            }
        }
        // The runnable always reschedules itself; only removeCallbacksAndMessages ends the loop.
        refreshOneSecondLater()
    }

}
