/*
 * Binds the item_new_task layout, which has two ImageViews, two TextViews and two plain Views
 * under a ConstraintLayout root. That root is stored both as rootView and as rootLayout. Either
 * inflate overload inflates the layout and calls bind. bind casts the root first, then looks up
 * each child by id, and either returns the binding or throws with the name of the first missing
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

public final class ItemNewTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView when built by bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivRadio;

    @NonNull
    public final TextView tvTaskCompleteStatus;

    @NonNull
    public final TextView tvTaskName;

    /**
     * viewBarLeft and viewBarRight are typed View, so any view class carrying those ids satisfies
     * bind.
     */
    @NonNull
    public final View viewBarLeft;

    @NonNull
    public final View viewBarRight;

    /**
     * Stores the arguments with no checks. Two of the parameters are plain View, so a caller
     * passing the bars in the wrong order would still compile.
     */
    public ItemNewTaskBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivComplete,
                              @NonNull ImageView ivRadio, @NonNull TextView tvTaskCompleteStatus,
                              @NonNull TextView tvTaskName, @NonNull View viewBarLeft,
                              @NonNull View viewBarRight) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivComplete = ivComplete;
        this.ivRadio = ivRadio;
        this.tvTaskCompleteStatus = tvTaskCompleteStatus;
        this.tvTaskName = tvTaskName;
        this.viewBarLeft = viewBarLeft;
        this.viewBarRight = viewBarRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind must search.
        View root = inflater.inflate(AppResources.LayoutRes.item_new_task, parent, false);
        // Attaching after inflation keeps the root given to bind the same on both paths, and a
        // true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewTaskBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Unlike the other bind methods that cast at construction, this cast runs first. A
            // root that is not a ConstraintLayout throws ClassCastException before any id is
            // checked, even when children are missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.iv_complete;
            ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_radio;
            ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            // Example: if only this view is absent, id holds tv_task_complete_status at the break
            // and the message names it, although iv_complete and iv_radio were found.
            id = AppResources.IdRes.tv_task_complete_status;
            TextView tvTaskCompleteStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCompleteStatus == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_bar_left;
            View viewBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewBarLeft == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_bar_right;
            View viewBarRight = ViewBindings.findChildViewById(rootView, id);
            if (viewBarRight == null) {
                break missingId;
            }

            // rootView is cast again here, which yields the same object as rootLayout.
            return new ItemNewTaskBinding((ConstraintLayout) rootView, rootLayout, ivComplete,
                    ivRadio, tvTaskCompleteStatus, tvTaskName, viewBarLeft, viewBarRight);
        }
        // Reports the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
