/*
 * Binds the interaction_fragment layout to typed, final references for its root ConstraintLayout
 * and five child views: two RecyclerViews, a TextView, a SmartRefreshLayout and a LinearLayout. An
 * instance comes either from inflate, which builds the view tree and then hands it to bind, or
 * from bind called directly on a tree that is already inflated. bind looks up each child by id in
 * a fixed order. It fails fast with a NullPointerException naming the first id it cannot find, so
 * any instance it returns has every field set.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InteractionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView conversationViewLayout;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMoreUser;

    @NonNull
    public final LinearLayout viewEmpty;

    private InteractionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView conversationViewLayout, @NonNull TextView emptyTv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMoreUser,
            @NonNull LinearLayout viewEmpty) {
        this.rootView = rootView;
        this.conversationViewLayout = conversationViewLayout;
        this.emptyTv = emptyTv;
        this.refreshLayout = refreshLayout;
        this.rvMoreUser = rvMoreUser;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself rather than the parent,
        // which bind needs for its lookups and cast; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.interaction_fragment, parent, false);
        // attachToParent true needs a non-null parent, since a null parent makes this call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractionFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.conversation_view_layout;
            // Each result is cast to its declared widget type, so a view with this id but another
            // class throws ClassCastException instead of the missing-view error.
            RecyclerView conversationViewLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (conversationViewLayout == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_more_user;
            RecyclerView rvMoreUser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMoreUser == null) {
                break missingId;
            }

            id = R.id.view_empty;
            LinearLayout viewEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new InteractionFragmentBinding((ConstraintLayout) rootView, conversationViewLayout,
                    emptyTv, refreshLayout, rvMoreUser, viewEmpty);
        }
        // Example: if conversation_view_layout is found but empty_tv is not, id still holds
        // R.id.empty_tv when the block is left, so the message ends with the full resource name of
        // empty_tv in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
