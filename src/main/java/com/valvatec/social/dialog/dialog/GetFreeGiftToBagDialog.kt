/*
 * Shows a full-screen popup with the gifts from giftList in a grid. Tapping the background
 * container or any item's cl_content dismisses it, so the dialog has no other actions. Each
 * GiftInfo is wrapped in a GetFreeGiftToBagModel and rendered with item_get_free_gift.
 */
package com.valvatec.social.dialog.dialog

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.GiftInfo
import com.zebra.social.main.databinding.DialogGetFreeGiftToBagBinding
import com.drake.brv.annotaion.DividerOrientation
import dialog.gift.GetFreeGiftToBagModel
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.dividerSpace
import res.R
import app.view.setOnSafeClickListener

class GetFreeGiftToBagDialog(
    activity: Activity,
    private val giftList: List<GiftInfo>? = listOf()
) :
    FullScreenPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        // Column count example: three gifts give two columns, one gift gives one, and an empty or
        // null list also yields two columns.
        DialogGetFreeGiftToBagBinding.bind(popupImplView).apply {
            container.setOnSafeClickListener {
                dismiss()
            }
            // a single gift takes the whole row, otherwise two columns
            rv.grid(if (giftList?.size == 1) 1 else 2, RecyclerView.VERTICAL)
                .dividerSpace(ConvertUtils.dp2px(5.0f), DividerOrientation.GRID)
                .setup {
                    // Every model in the list must be a GetFreeGiftToBagModel, since this is the
                    // only type registered.
                    addType<GetFreeGiftToBagModel>(R.layout.item_get_free_gift)
                }
                .onClick(R.id.cl_content) {
                    // Item taps only close the dialog and do nothing with the tapped gift.
                    dismiss()
                }

            // If giftList is null, models receives null rather than an empty list.
            rv.models = giftList?.map {
                GetFreeGiftToBagModel(it)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_get_free_gift_to_bag
}
