package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtBarView;

/**
 * Holds typed references to the views of fragment_makeup. Every field is resolved once in bind, so
 * none of them is null after construction.
 */
public final class FragmentMakeupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HtBarView htBar;

    @NonNull
    public final AppCompatImageView ivReturn;

    @NonNull
    public final AppCompatImageView ivShutter;

    @NonNull
    public final RecyclerView rvMakeup;

    public FragmentMakeupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull HtBarView htBar, @NonNull AppCompatImageView ivReturn, @NonNull AppCompatImageView ivShutter, @NonNull RecyclerView rvMakeup) {
        this.rootView = rootView;this.container = container;this.htBar = htBar;this.ivReturn = ivReturn;this.ivShutter = ivShutter;this.rvMakeup = rvMakeup;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the given {@code View} to a new instance of {@link FragmentMakeupBinding}.
     *
     * @param view the view to bind
     * @return a new {@link FragmentMakeupBinding} instance bound to the given {@code View}
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static FragmentMakeupBinding bind(@NonNull View view) {
        int viewId;

        // Lookups run in field order, and the first one that returns null leaves the block. viewId
        // still holds that id, so the exception names the first missing view and the ids after it
        // are never checked.
        missingId: {
            viewId = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(view, viewId);
            if (container == null) break missingId;

            viewId = R.id.ht_bar;
            HtBarView htBar = ViewBindings.findChildViewById(view, viewId);
            if (htBar == null) break missingId;

            viewId = R.id.iv_return;
            AppCompatImageView ivReturn = ViewBindings.findChildViewById(view, viewId);
            if (ivReturn == null) break missingId;

            viewId = R.id.iv_shutter;
            AppCompatImageView ivShutter = ViewBindings.findChildViewById(view, viewId);
            if (ivShutter == null) break missingId;

            viewId = R.id.rv_makeup;
            RecyclerView rvMakeup = ViewBindings.findChildViewById(view, viewId);
            if (rvMakeup == null) break missingId;

            // The cast assumes the layout root is a LinearLayout. Any other root type fails here
            // with ClassCastException, not NullPointerException.
            return new FragmentMakeupBinding((LinearLayout) view, container, htBar, ivReturn, ivShutter, rvMakeup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates a new instance of {@link FragmentMakeupBinding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link FragmentMakeupBinding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentMakeupBinding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link FragmentMakeupBinding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static FragmentMakeupBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // inflate is called with attachToRoot false so that it returns the layout's own root,
        // which bind needs. Passing parent still lets its layout params be applied to that root.
        final View view = inflater.inflate(R.layout.fragment_makeup, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
