package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtRoundImageView;

/**
 * Binding for item_filter, rooted at a ConstraintLayout with seven required children.
 */
public final class ItemFilterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgMaker;

    @NonNull
    public final AppCompatImageView downloadIV;

    @NonNull
    public final HtRoundImageView ivIcon;

    @NonNull
    public final AppCompatImageView loadingBG;

    @NonNull
    public final AppCompatImageView loadingIV;

    @NonNull
    public final View point;

    @NonNull
    public final AppCompatTextView tvName;

    public ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgMaker, @NonNull AppCompatImageView downloadIV, @NonNull HtRoundImageView ivIcon, @NonNull AppCompatImageView loadingBG, @NonNull AppCompatImageView loadingIV, @NonNull View point, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;this.bgMaker = bgMaker;this.downloadIV = downloadIV;this.ivIcon = ivIcon;this.loadingBG = loadingBG;this.loadingIV = loadingIV;this.point = point;this.tvName = tvName;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the given {@code View} to a new instance of {@link ItemFilterBinding}.
     *
     * @param view the view to bind
     * @return a new {@link ItemFilterBinding} instance bound to the given {@code View}
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemFilterBinding bind(@NonNull View view) {
        int viewId;

        // Lookups run in the order bg_maker, downloadIV, iv_icon, loadingBG, loadingIV, point,
        // tv_name. Only the first missing id is reported, even when several are absent.
        missingId: {
            viewId = R.id.bg_maker;
            AppCompatImageView bgMaker = ViewBindings.findChildViewById(view, viewId);
            if (bgMaker == null) break missingId;

            viewId = R.id.downloadIV;
            AppCompatImageView downloadIV = ViewBindings.findChildViewById(view, viewId);
            if (downloadIV == null) break missingId;

            viewId = R.id.iv_icon;
            // The result is assigned to an HtRoundImageView, so a view of another class under
            // iv_icon fails with ClassCastException, not the missing-view exception.
            HtRoundImageView ivIcon = ViewBindings.findChildViewById(view, viewId);
            if (ivIcon == null) break missingId;

            viewId = R.id.loadingBG;
            AppCompatImageView loadingBG = ViewBindings.findChildViewById(view, viewId);
            if (loadingBG == null) break missingId;

            viewId = R.id.loadingIV;
            AppCompatImageView loadingIV = ViewBindings.findChildViewById(view, viewId);
            if (loadingIV == null) break missingId;

            viewId = R.id.point;
            View point = ViewBindings.findChildViewById(view, viewId);
            if (point == null) break missingId;

            viewId = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(view, viewId);
            if (tvName == null) break missingId;

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemFilterBinding((ConstraintLayout) view, bgMaker, downloadIV, ivIcon, loadingBG, loadingIV, point, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates a new instance of {@link ItemFilterBinding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link ItemFilterBinding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemFilterBinding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link ItemFilterBinding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemFilterBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, which bind casts
        // and searches.
        final View view = inflater.inflate(R.layout.item_filter, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
