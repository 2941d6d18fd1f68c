package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtSquareConstraintLayout;

/**
 * Binding for item_ht_sticker_one. It uses the same ids as ItemHtStickerBinding, but thumbIV is
 * only required to be an ImageView.
 */
public final class ItemHtStickerOneBinding implements ViewBinding {

    @NonNull
    private final HtSquareConstraintLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ImageView downloadIV;

    @NonNull
    public final ImageView loadingBG;

    @NonNull
    public final ImageView loadingIV;

    @NonNull
    public final ImageView thumbIV;

    public ItemHtStickerOneBinding(@NonNull HtSquareConstraintLayout rootView, @NonNull ImageView deleteIv, @NonNull ImageView downloadIV, @NonNull ImageView loadingBG, @NonNull ImageView loadingIV, @NonNull ImageView thumbIV) {
        this.rootView = rootView;this.deleteIv = deleteIv;this.downloadIV = downloadIV;this.loadingBG = loadingBG;this.loadingIV = loadingIV;this.thumbIV = thumbIV;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    @Override
    public HtSquareConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the given {@code View} to a new instance of {@link ItemHtStickerOneBinding}.
     *
     * @param view the view to bind
     * @return a new {@link ItemHtStickerOneBinding} instance bound to the given {@code View}
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemHtStickerOneBinding bind(@NonNull View view) {
        int viewId;

        // Lookups run in the order deleteIv, downloadIV, loadingBG, loadingIV, thumbIV. The first
        // absent one leaves the block, and viewId names it in the message.
        missingId: {
            viewId = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(view, viewId);
            if (deleteIv == null) break missingId;

            viewId = R.id.downloadIV;
            ImageView downloadIV = ViewBindings.findChildViewById(view, viewId);
            if (downloadIV == null) break missingId;

            viewId = R.id.loadingBG;
            ImageView loadingBG = ViewBindings.findChildViewById(view, viewId);
            if (loadingBG == null) break missingId;

            viewId = R.id.loadingIV;
            ImageView loadingIV = ViewBindings.findChildViewById(view, viewId);
            if (loadingIV == null) break missingId;

            viewId = R.id.thumbIV;
            // Any ImageView subclass under thumbIV is accepted here, including HtRoundImageView.
            ImageView thumbIV = ViewBindings.findChildViewById(view, viewId);
            if (thumbIV == null) break missingId;

            // A root of any other type than HtSquareConstraintLayout fails this cast with
            // ClassCastException.
            return new ItemHtStickerOneBinding((HtSquareConstraintLayout) view, deleteIv, downloadIV, loadingBG, loadingIV, thumbIV);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates a new instance of {@link ItemHtStickerOneBinding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link ItemHtStickerOneBinding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtStickerOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemHtStickerOneBinding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link ItemHtStickerOneBinding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtStickerOneBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so that it returns the new root, not parent.
        final View view = inflater.inflate(R.layout.item_ht_sticker_one, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
