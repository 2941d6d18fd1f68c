/*
 * Binds the view_gift_grid layout, a FrameLayout root that holds one RecyclerView. bind looks the
 * RecyclerView up by id and throws if it is absent, so both fields of a returned binding are set.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGiftGridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public ViewGiftGridBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGiftGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewGiftGridBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_gift_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftGridBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it naming the view
        // that was not found.
        missingId:
        {
            id = R.id.recyclerview;
            // findChildViewById searches the views under rootView, not rootView itself.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ViewGiftGridBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
