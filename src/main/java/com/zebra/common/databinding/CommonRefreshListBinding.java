package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.o0_2;
import d.q0_2;

import app.archive.Resource;

import q3.c_2;
import q3.d_2;

/**
 * Views of common_refresh_list. All three children are required, and bind throws if any is absent.
 */
public final class CommonRefreshListBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final RecyclerView recyclerView;

    @o0_2
    public final SmartRefreshLayout refreshLayout;

    @o0_2
    public final TextView emptyTv;

    public CommonRefreshListBinding(@o0_2 ConstraintLayout rootView,
                                    @o0_2 RecyclerView recyclerView,
                                    @o0_2 SmartRefreshLayout refreshLayout,
                                    @o0_2 TextView emptyTv) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyTv = emptyTv;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static CommonRefreshListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static CommonRefreshListBinding inflate(@o0_2 LayoutInflater inflater,
                                                   @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only to resolve layout params. Attaching happens below, and needs a
        // non-null parent.
        View root = inflater.inflate(Resource.Layout2.common_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CommonRefreshListBinding bind(@o0_2 View rootView) {
        // Lookups run in the order recycler view, refresh layout, then emptyTv. This id holds the
        // one that failed, so only the first missing view is reported.
        int id;
        missingId:
        {
            id = Resource.Id.common_recyclerview;
            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Resource.Id.common_refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = Resource.Id.emptyTv;
            TextView emptyTv = (TextView) d_2.a(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CommonRefreshListBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout, emptyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
