/*
 * Binds the common_refresh_list layout, which holds a RecyclerView, a SmartRefreshLayout and a
 * TextView with id emptyTv. bind looks them up in a fixed order and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first id missing in that
 * order.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonRefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyTv;

    public CommonRefreshListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SmartRefreshLayout refreshLayout,
                                    @NonNull TextView emptyTv) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyTv = emptyTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root, not the parent;
        // attachToParent is handled by addView after.
        View root = inflater.inflate(Resource.Layout2.common_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRefreshListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids are checked in order: recycler view, refresh layout, empty text. If two are
            // missing, the one checked first is named in the error.
            id = Resource.Id.common_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Resource.Id.common_refresh_layout;
            // The cast assumes the view under this id is a SmartRefreshLayout; another type gives
            // a ClassCastException rather than the missing-id error.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = Resource.Id.emptyTv;
            TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root is cast to ConstraintLayout
            // here, after the children are found.
            return new CommonRefreshListBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout, emptyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
