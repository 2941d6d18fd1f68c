/*
 * Binds the view_item_gift layout: a ConstraintLayout root holding a CheckedTextView, a Fresco
 * SimpleDraweeView icon, and name and price TextViews. bind looks each one up by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView checkBox;

    @NonNull
    public final SimpleDraweeView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * The createBox parameter is stored in the checkBox field; the name and price TextViews share
     * a type, so swapping them still compiles.
     */
    public ViewItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView createBox, @NonNull SimpleDraweeView iconView, @NonNull TextView nameText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.checkBox = createBox;
        this.iconView = iconView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewItemGiftBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemGiftBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the view that was not found. The
        // order checked is giftCb, iv_icon, tv_name, tv_price.
        missingId:
        {
            id = R.id.giftCb;
            // The view with id giftCb must be a CheckedTextView, or this assignment throws
            // ClassCastException.
            CheckedTextView createBox = ViewBindings.findChildViewById(rootView, id);
            if (createBox == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            SimpleDraweeView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root that is not a ConstraintLayout
            // fails only when every child is present.
            return new ViewItemGiftBinding((ConstraintLayout) rootView, createBox, iconView, nameText,
                    priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
