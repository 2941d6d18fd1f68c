/*
 * Binds the view_item_gift_preview layout, a ConstraintLayout root that wraps one GiftItemView;
 * the root is stored in both rootView and layout.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.gift.view.GiftItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemGiftPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GiftItemView giftItemView;


    @NonNull
    public final ConstraintLayout layout;

    /**
     * The second parameter, view, fills layout; bind passes the same root for both.
     */
    public ViewItemGiftPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout view, @NonNull GiftItemView giftItemView) {
        this.rootView = rootView;
        this.giftItemView = giftItemView;

        this.layout = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemGiftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewItemGiftPreviewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_item_gift_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemGiftPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before the lookup, so a wrong root type throws ClassCastException
            // even when gift_item_view is present.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // id is set before the lookup so the exception below can name it.
            id = R.id.gift_item_view;
            // The view found must be a GiftItemView, or this assignment throws ClassCastException.
            GiftItemView giftItemView = ViewBindings.findChildViewById(rootView, id);
            if (giftItemView == null) {
                break missingId;
            }

            return new ViewItemGiftPreviewBinding(layout, layout, giftItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
