/*
 * Binds the item_profile_action layout, which has an ImageView icon, a TextView and a plain View
 * under a ConstraintLayout root. That root is kept both as rootView and as rootLayout. The inflate
 * overloads build the layout and pass its root to bind. bind casts the root, finds the three
 * children by id, and either returns the binding or throws an exception naming the first missing
 * id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView when built by bind, not a separate child.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    /**
     * Typed View, so bind accepts any view class with the id view_red_dot.
     */
    @NonNull
    public final View viewRedDot;

    public ItemProfileActionBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivIcon,
                                    @NonNull TextView tvName, @NonNull View viewRedDot) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.viewRedDot = viewRedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileActionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, and the parent only supplies
        // LayoutParams.
        View root = inflater.inflate(AppResources.LayoutRes.item_profile_action, parent,
                false);
        // Attaching is done here instead, and passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another class fails with
            // ClassCastException before a missing child could be reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Example: if only this view is absent, id holds view_red_dot when the block breaks,
            // and the exception names it although iv_icon and tv_name were found.
            id = AppResources.IdRes.view_red_dot;
            View viewRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewRedDot == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed.
            return new ItemProfileActionBinding((ConstraintLayout) rootView, rootLayout, ivIcon,
                    tvName, viewRedDot);
        }
        // getResourceName gives the full package:type/name form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
