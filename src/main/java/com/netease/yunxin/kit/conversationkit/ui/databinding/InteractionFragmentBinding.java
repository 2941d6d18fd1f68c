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

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

/**
 * Holds the views of interaction_fragment, each looked up once in bind. A missing view makes bind
 * throw, so no field is ever null.
 */
public final class InteractionFragmentBinding implements c_2 {
    @o0_2
    private final ConstraintLayout rootView;

    @o0_2
    public final RecyclerView conversationViewLayout;

    @o0_2
    public final TextView emptyTv;

    @o0_2
    public final SmartRefreshLayout refreshLayout;

    @o0_2
    public final RecyclerView rvMoreUser;

    @o0_2
    public final LinearLayout viewEmpty;

    private InteractionFragmentBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 RecyclerView conversationViewLayout, @o0_2 TextView emptyTv,
            @o0_2 SmartRefreshLayout refreshLayout, @o0_2 RecyclerView rvMoreUser,
            @o0_2 LinearLayout viewEmpty) {
        this.rootView = rootView;
        this.conversationViewLayout = conversationViewLayout;
        this.emptyTv = emptyTv;
        this.refreshLayout = refreshLayout;
        this.rvMoreUser = rvMoreUser;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static InteractionFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static InteractionFragmentBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent's layout params but still return
        // the inflated root, which is then attached by hand. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.interaction_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static InteractionFragmentBinding bind(@o0_2 View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, so the id reported is the earliest one missing in this
        // sequence.
        missingId: {
            id = R.id.conversation_view_layout;
            RecyclerView conversationViewLayout = (RecyclerView) d_2.a(rootView, id);
            if (conversationViewLayout == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = (TextView) d_2.a(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_more_user;
            RecyclerView rvMoreUser = (RecyclerView) d_2.a(rootView, id);
            if (rvMoreUser == null) {
                break missingId;
            }

            id = R.id.view_empty;
            LinearLayout viewEmpty = (LinearLayout) d_2.a(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new InteractionFragmentBinding((ConstraintLayout) rootView, conversationViewLayout,
                    emptyTv, refreshLayout, rvMoreUser, viewEmpty);
        }
        // The full resource name, such as "<package>:id/empty_tv", puts the exact id in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
