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
 * Binding for new_waiting_reply_fragment, with the same five view ids as
 * InteractionFragmentBinding. Each one is checked in bind, so none of the fields can be null.
 */
public final class NewWaitingReplyFragmentBinding implements c_2 {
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

    private NewWaitingReplyFragmentBinding(@o0_2 ConstraintLayout rootView,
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
    public static NewWaitingReplyFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static NewWaitingReplyFragmentBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, and attaching is done below only on
        // request. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.new_waiting_reply_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static NewWaitingReplyFragmentBinding bind(@o0_2 View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks follow field order, so only the first missing id in this order is reported. Later
        // ones surface after that one is fixed.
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

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child has been found.
            return new NewWaitingReplyFragmentBinding((ConstraintLayout) rootView,
                    conversationViewLayout, emptyTv, refreshLayout, rvMoreUser, viewEmpty);
        }
        // getResourceName yields "<package>:id/<name>", so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
