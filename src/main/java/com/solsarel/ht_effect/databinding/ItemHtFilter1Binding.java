package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtRoundImageView;

/**
 * Binding for item_ht_filter1: a LinearLayout root with a cover image, a text and a round
 * thumbnail, all required.
 */
public final class ItemHtFilter1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coverIV;

    @NonNull
    public final AppCompatTextView textTV;

    @NonNull
    public final HtRoundImageView thumbIV;

    public ItemHtFilter1Binding(@NonNull LinearLayout rootView, @NonNull ImageView coverIV, @NonNull AppCompatTextView textTV, @NonNull HtRoundImageView thumbIV) {
        this.rootView = rootView;this.coverIV = coverIV;this.textTV = textTV;this.thumbIV = thumbIV;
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
     * Binds the given {@code View} to a new instance of {@link ItemHtFilter1Binding}.
     *
     * @param view the view to bind
     * @return a new {@link ItemHtFilter1Binding} instance bound to the given {@code View}
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemHtFilter1Binding bind(@NonNull View view) {
        int viewId;

        // Lookups run in the order coverIV, textTV, thumbIV. The first null one leaves the block,
        // and viewId still holds its id for the message.
        missingId: {
            viewId = R.id.coverIV;
            ImageView coverIV = ViewBindings.findChildViewById(view, viewId);
            if (coverIV == null) break missingId;

            viewId = R.id.textTV;
            AppCompatTextView textTV = ViewBindings.findChildViewById(view, viewId);
            if (textTV == null) break missingId;

            viewId = R.id.thumbIV;
            // thumbIV must be an HtRoundImageView. A view of another class under that id fails
            // with ClassCastException.
            HtRoundImageView thumbIV = ViewBindings.findChildViewById(view, viewId);
            if (thumbIV == null) break missingId;

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemHtFilter1Binding((LinearLayout) view, coverIV, textTV, thumbIV);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates a new instance of {@link ItemHtFilter1Binding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link ItemHtFilter1Binding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtFilter1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemHtFilter1Binding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link ItemHtFilter1Binding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtFilter1Binding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so that it returns the new root, not parent.
        final View view = inflater.inflate(R.layout.item_ht_filter1, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
