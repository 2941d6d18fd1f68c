/*
 * Binds the item_home_sign_in layout, which holds three SimpleDraweeView icons, one ImageView and
 * three TextViews under a ConstraintLayout root. The inflate overloads produce the root and pass
 * it to bind. bind resolves each child by id and builds the instance, or it throws an exception
 * naming the first id it cannot find. The root is exposed twice, as rootView and rootLayout, and
 * both fields refer to the same object.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeSignInBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the id iv_get_suc, and that is the name the exception reports if this view is
     * missing.
     */
    @NonNull
    public final ImageView ivGetSuccess;

    @NonNull
    public final SimpleDraweeView ivIcon;

    @NonNull
    public final SimpleDraweeView ivIconBig;

    @NonNull
    public final SimpleDraweeView ivIconRed;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvX;

    /**
     * The same ConstraintLayout instance as rootView when built through bind. It is not a child
     * looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root twice, as the first and last parameters. bind passes one object for both, but
     * a direct caller could pass two different objects.
     */
    public ItemHomeSignInBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivGetSuccess, @NonNull SimpleDraweeView ivIcon,
                                 @NonNull SimpleDraweeView ivIconBig,
                                 @NonNull SimpleDraweeView ivIconRed, @NonNull TextView tvNumber,
                                 @NonNull TextView tvTip, @NonNull TextView tvX,
                                 @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.ivGetSuccess = ivGetSuccess;
        this.ivIcon = ivIcon;
        this.ivIconBig = ivIconBig;
        this.ivIconRed = ivIconRed;
        this.tvNumber = tvNumber;
        this.tvTip = tvTip;
        this.tvX = tvX;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than the parent, which
        // bind needs to find the children.
        View root = inflater.inflate(AppResources.LayoutRes.item_home_sign_in, parent, false);
        // Attaching happens after inflation, and it needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSignInBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The icon lookups come first, so a layout missing both an icon and a text view
            // reports the icon's id.
            id = AppResources.IdRes.iv_get_suc;
            ImageView ivGetSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivGetSuccess == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_icon;
            SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_icon_big;
            SimpleDraweeView ivIconBig = ViewBindings.findChildViewById(rootView, id);
            if (ivIconBig == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_icon_red;
            SimpleDraweeView ivIconRed = ViewBindings.findChildViewById(rootView, id);
            if (ivIconRed == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_x;
            TextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            // This cast runs only after all seven children are found, so a root that is not a
            // ConstraintLayout but has every child throws ClassCastException instead of the
            // missing-view exception. The one reference is passed as both rootView and rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ItemHomeSignInBinding(rootLayout, ivGetSuccess, ivIcon,
                    ivIconBig, ivIconRed, tvNumber, tvTip, tvX, rootLayout);
        }
        // Converts the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
