/*
 * Shows one gift cell: name, icon, checkbox and either a coin price with its original compound
 * drawables or an owned count with none. The price drawables are captured once at inflation, and
 * each bind picks them back up or clears them by the bag flag. Colours and the checkbox background
 * follow darkMode as it stands when bind runs.
 */
package com.zebra.gift.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseApplication
import app.archive.FrescoImageLoader
import app.res.AppResources
import com.zebra.common.base.ViewWrapper
import com.zebra.common.model.GiftInfo
import com.zebra.gift.databinding.ViewItemGiftBinding

class GiftItemView : ConstraintLayout, ViewWrapper.ItemBinder<GiftInfo> {

    private lateinit var binding: ViewItemGiftBinding
    private var giftInfo: GiftInfo? = null
    /**
     * Captured from the inflated layout so a non-bag bind can restore them after a bag bind
     * removed them.
     */
    private lateinit var priceDrawables: Array<Drawable?>

    /**
     * Read only inside bind, so a change shows on the next bind.
     */
    var darkMode = false

    constructor(context: Context) : super(context) { initViews(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { initViews(context) }

    private fun initViews(context: Context) {
        binding = ViewItemGiftBinding.inflateAndAttach(LayoutInflater.from(context), this, true)
        priceDrawables = binding.priceText.compoundDrawables
    }

    override fun bind(data: GiftInfo?) {
        giftInfo = data
        // A null item is stored but the views keep the previous item's content.
        if (data == null) return

        binding.nameText.text = giftInfo?.name
        binding.priceText.text = giftInfo?.coin?.toInt().toString()
        FrescoImageLoader.forView(binding.iconView).load(giftInfo?.url)
        binding.nameText.setTextColor(
            if (darkMode) BaseApplication.getInstance().getColor(AppResources.Color2.color_999999)
            else BaseApplication.getInstance().getColor(AppResources.Color2.color_666666)
        )
        // Bag items replace the coin text with the owned count and the "个" suffix, e.g. giftNum 3
        // gives "3个".
        if (giftInfo?.bag == true) {
            binding.priceText.text = "${giftInfo?.giftNum}个"
            binding.priceText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.priceText.setCompoundDrawables(priceDrawables[0], priceDrawables[1], priceDrawables[2], priceDrawables[3])
        }
        binding.priceText.setTextColor(
            if (darkMode) BaseApplication.getInstance().getColor(AppResources.Color2.white)
            else BaseApplication.getInstance().getColor(AppResources.Color2.color_222222)
        )

        // A null giftSelected leaves the box unchecked.
        binding.checkBox.isChecked = giftInfo?.giftSelected ?: false
        binding.checkBox.setBackgroundResource(
            if (darkMode) AppResources.Drawable2.btn_gift_dark_selector
            else AppResources.Drawable2.btn_gift_selector
        )
    }
}
