package com.valvatec.social.dialog.dialog

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.GiftInfo
import com.zebra.social.main.databinding.DialogGetFreeGiftToBagBinding
import app.ui.effects.LayoutMode
import dialog.gift.GetFreeGiftToBagModel
import recycler.gridLayout
import recycler.setModels
import recycler.setupBindingAdapter
import recycler.withSpacing
import res.R
import view.setOnSafeClickListener

/**
 * giftList may be null or empty; the default is an empty list.
 */
class GetFreeGiftToBagDialog(
    activity: Activity,
    private val giftList: List<GiftInfo>? = listOf()
) :
    FullScreenPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        DialogGetFreeGiftToBagBinding.bind(popupImplView).apply {
            clContent.setOnSafeClickListener {
                dismiss()
            }
            // a single gift takes the whole row, otherwise two columns
            rv.gridLayout(if (giftList?.size == 1) 1 else 2, RecyclerView.VERTICAL)
                .withSpacing(ConvertUtils.dp2px(5.0f), LayoutMode.GRID)
                .setupBindingAdapter {
                    addType<GetFreeGiftToBagModel>(R.layout.item_get_free_gift)
                }
                .onClick(R.id.cl_content) {
                    dismiss()
                }

            // If giftList is null, setModels receives null rather than an empty list.
            rv.setModels(giftList?.map {
                GetFreeGiftToBagModel(it)
            })
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_get_free_gift_to_bag
}
