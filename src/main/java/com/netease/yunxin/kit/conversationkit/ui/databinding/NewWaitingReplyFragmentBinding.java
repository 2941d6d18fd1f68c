/*
 * Binds the new_waiting_reply_fragment layout to final, typed references for its ConstraintLayout
 * root and five children: a conversation RecyclerView, an empty-state TextView and LinearLayout, a
 * SmartRefreshLayout and a second RecyclerView. Both inflate overloads end in bind, which can also
 * wrap a tree inflated elsewhere. bind checks the children one at a time in declaration order and
 * throws on the first absent id. As a result, every public field of a returned instance is
 * non-null.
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

public final class NewWaitingReplyFragmentBinding implements ViewBinding {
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

    private NewWaitingReplyFragmentBinding(@NonNull ConstraintLayout rootView,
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
    public static NewWaitingReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewWaitingReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the return value as the inflated layout root, not the parent;
        // attaching happens separately just below.
        View root = inflater.inflate(R.layout.new_waiting_reply_fragment, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws
        // NullPointerException, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewWaitingReplyFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.conversation_view_layout;
            // The cast assumes the view with this id is a RecyclerView; any other class fails with
            // ClassCastException before the null check runs.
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
            // SmartRefreshLayout is found like any other child; the cast requires the layout to
            // declare it with exactly this class or a subclass.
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

            // The root is cast to ConstraintLayout only here, after every child is found, so a
            // wrong root type surfaces as ClassCastException and not as a missing id.
            return new NewWaitingReplyFragmentBinding((ConstraintLayout) rootView,
                    conversationViewLayout, emptyTv, refreshLayout, rvMoreUser, viewEmpty);
        }
        // Example: if refresh_layout is absent but the first two views exist, the break happens
        // with id set to R.id.refresh_layout, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
