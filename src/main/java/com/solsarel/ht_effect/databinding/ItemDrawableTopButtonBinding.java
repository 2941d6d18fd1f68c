package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

/**
 * Binding for item_drawable_top_button: a LinearLayout root with an image, a text and a point
 * view, all required.
 */
public final class ItemDrawableTopButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView htImageIV;

    @NonNull
    public final AppCompatTextView htTextTV;

    @NonNull
    public final View point;

    public ItemDrawableTopButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView htImageIV, @NonNull AppCompatTextView htTextTV, @NonNull View point) {
        this.rootView = rootView;this.htImageIV = htImageIV;this.htTextTV = htTextTV;this.point = point;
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
     * Binds the given {@code View} to a new instance of {@link ItemDrawableTopButtonBinding}.
     *
     * @param view the view to bind
     * @return a new {@link ItemDrawableTopButtonBinding} instance bound to the given {@code View}
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ItemDrawableTopButtonBinding bind(@NonNull View view) {
        int viewId;

        // Children are looked up in the order htImageIV, htTextTV, point. The first absent one
        // stops the lookups and is the only id named in the exception.
        missingId: {
            viewId = R.id.htImageIV;
            AppCompatImageView htImageIV = ViewBindings.findChildViewById(view, viewId);
            if (htImageIV == null) break missingId;

            viewId = R.id.htTextTV;
            AppCompatTextView htTextTV = ViewBindings.findChildViewById(view, viewId);
            if (htTextTV == null) break missingId;

            viewId = R.id.point;
            // point is typed as a plain View, so a view of any class under that id satisfies the
            // lookup.
            View point = ViewBindings.findChildViewById(view, viewId);
            if (point == null) break missingId;

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemDrawableTopButtonBinding((LinearLayout) view, htImageIV, htTextTV, point);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates a new instance of {@link ItemDrawableTopButtonBinding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link ItemDrawableTopButtonBinding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemDrawableTopButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemDrawableTopButtonBinding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link ItemDrawableTopButtonBinding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemDrawableTopButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate must not attach here, or it would return parent rather than this layout's root.
        final View view = inflater.inflate(R.layout.item_drawable_top_button, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
