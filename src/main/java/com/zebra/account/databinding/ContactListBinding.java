/*
 * Binds the contact list layout. inflate loads it; bind finds a RecyclerView, a
 * SmartRefreshLayout, an empty-state TextView and an empty-state LinearLayout by id; and the
 * constructor keeps them, with the ConstraintLayout root, in public final fields. The views are
 * checked in the order the fields are declared, and the first missing one makes bind throw a
 * NullPointerException naming its id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zebra.account.AppResources;

/**
 * A view binding
 */
public final class ContactListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from id common_recyclerview, so the layout must use that id even though the field name
     * differs.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from id common_refresh_layout. The element must be a SmartRefreshLayout or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final LinearLayout emptyView;

    public ContactListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyTv,
            @NonNull LinearLayout emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyTv = emptyTv;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to shape LayoutParams. Attach stays false so inflate returns the
        // inflated root itself, which bind needs to cast.
        View root = inflater.inflate(AppResources.LayoutRes.contact_list, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // When the same id appears more than once below rootView, the match under the earliest
        // child wins, because each child is searched in turn.
        missingId: {
            id = AppResources.IdRes.common_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.common_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The ConstraintLayout cast applies to rootView itself, which none of the four lookups
            // check.
            return new ContactListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    emptyTv, emptyView);
        }
        // id names the first failed lookup. If only empty_view is missing, the three earlier
        // lookups succeed and the message carries empty_view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
