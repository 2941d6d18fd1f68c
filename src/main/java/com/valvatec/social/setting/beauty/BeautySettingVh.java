/*
 * Holds the views of one beauty option row and draws it as selected or not. The constructor reads
 * both label colours once and gives the indicator and icon rounded backgrounds. bind then sets the
 * icon, the text and the selection state, and bindTint may follow it to recolour the icon.
 */
package com.valvatec.social.setting.beauty;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.hear.R;
import com.zebra.social.databinding.ItemBeautyOptionBinding;

import app.util.DrawableUtils;
import app.util.DisplayUtil;

public class BeautySettingVh extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView icon;
    public final TextView label;
    /**
     * Read once per holder, so each rebind only picks between two ints.
     */
    public final int selectedColor;
    public final int unselectedColor;

    public BeautySettingVh(@NonNull ItemBeautyOptionBinding binding, ImageView.ScaleType scaleType) {
        super(binding.getRoot());
        container = binding.beautyItemIndicator;
        icon = binding.beautyItemIv;
        label = binding.beautyItemTv;
        icon.setScaleType(scaleType);
        selectedColor = itemView.getResources().getColor(R.color.color_fd4186);
        unselectedColor = itemView.getResources().getColor(R.color.color_999999);
        container.setBackground(DrawableUtils.createRoundRectShape(selectedColor, DisplayUtil.dpToPxRounded(6.0F)));
        icon.setBackground(DrawableUtils.createRoundRectShape(itemView.getResources().getColor(R.color.white_10), DisplayUtil.dpToPxRounded(10.0F)));
    }

    public void bind(@DrawableRes int iconRes, @StringRes int labelRes, boolean selected) {
        icon.setImageResource(iconRes);
        label.setText(labelRes);
        // INVISIBLE rather than GONE keeps the indicator's space, so a row keeps its size whether
        // it is selected or not.
        container.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        label.setTextColor(selected ? selectedColor : unselectedColor);
    }

    public void bindTint(@DrawableRes int iconRes, boolean selected) {
        // Loads a fresh drawable and replaces the image that bind set, so this must run after
        // bind.
        Drawable drawable = icon.getResources().getDrawable(iconRes);
        // mutate gives this drawable its own state, so the colour filter does not spread to other
        // drawables loaded from the same resource. SRC_ATOP paints the colour over the icon's
        // opaque pixels only.
        drawable.mutate().setColorFilter(selected? selectedColor : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        icon.setImageDrawable(drawable);
    }
}
