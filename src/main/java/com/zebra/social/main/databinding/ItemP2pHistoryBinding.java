/*
 * Gives typed access to the views of the item_p2p_history layout. The inflate overloads build the
 * view tree and pass its root to bind. bind finds seven required children by ID in a fixed order
 * and hands them, with the root, to the constructor. A returned binding therefore has every field
 * set, and the fields are final. A layout lacking any of those IDs makes bind throw rather than
 * return a partial binding.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class ItemP2pHistoryBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts whatever root it is given to
     * ConstraintLayout, so passing any other view type throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View onlineView;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * Looked up by the view_dot ID and assigned as a TextView, so that ID must belong to a
     * TextView or a subclass, or the assignment fails with a ClassCastException.
     */
    @NonNull
    public final TextView dotView;

    /**
     * Stores views that are already located; bind is the path that checks each one for null before
     * calling this.
     */
    public ItemP2pHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View onlineView,
            @NonNull SimpleDraweeView avatarImage, @NonNull ImageView callIcon,
            @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull TextView dotView) {
        this.root = rootView;
        this.onlineView = onlineView;
        this.avatarImage = avatarImage;
        this.callIcon = callIcon;
        this.descText = descText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.dotView = dotView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item with no parent, so no container supplies layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create suitable layout params, while false defers
        // attaching so that it happens only when the caller asks for it below.
        View root = inflater.inflate(AppResources.LayoutRes.item_p2p_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemP2pHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Any failed lookup breaks out of this block, skipping the return. id still holds the ID
        // that was not found.
        missingId: {
            id = AppResources.IdRes.itemOnline;
            View onlineView = ViewBindings.findChildViewById(rootView, id);
            if (onlineView == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemP2pHistoryIv;
            SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_call;
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_dot;
            TextView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new ItemP2pHistoryBinding((ConstraintLayout) rootView, onlineView, avatarImage,
                    callIcon, descText, nameText, timeText, dotView);
        }
        // Turns the numeric ID into a name of the form package:id/entry. For example, a missing
        // tv_time yields a message ending in :id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
