package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solsarel.ht_effect.R;

/**
 * Binding for item_ht_sticker_tab, whose whole layout is one AppCompatTextView. There are no child
 * views to look up.
 */
public final class ItemHtStickerTabBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    public ItemHtStickerTabBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    /**
     * @return the root view of this binding.
     */
    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    /**
     * Binds the given {@code View} to a new instance of {@link ItemHtStickerTabBinding}.
     *
     * @param view the view to bind
     * @return a new {@link ItemHtStickerTabBinding} instance bound to the given {@code View}
     * @throws NullPointerException if the view is {@code null}
     */
    @NonNull
    public static ItemHtStickerTabBinding bind(@NonNull View view) {
        // With no children to find, the only check is on the view itself. A null view gets a
        // NullPointerException naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view of any other type fails this cast with ClassCastException.
        return new ItemHtStickerTabBinding((AppCompatTextView) view);
    }

    /**
     * Inflates a new instance of {@link ItemHtStickerTabBinding} from the given
     * {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new {@link ItemHtStickerTabBinding} instance from the given {@link LayoutInflater}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtStickerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemHtStickerTabBinding} from the given
     * {@link LayoutInflater} and root {@link ViewGroup}.
     *
     * @param inflater the layout inflater
     * @param parent the root ViewGroup
     * @param attachToParent whether the root ViewGroup should be the parent
     * @return a new {@link ItemHtStickerTabBinding} instance from the given
     * {@link LayoutInflater} and {@link ViewGroup}
     * @throws NullPointerException if {@code null} is passed
     */
    @NonNull
    public static ItemHtStickerTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the text view itself rather than parent.
        final View view = inflater.inflate(R.layout.item_ht_sticker_tab, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
