package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarel.ht_effect.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_ht_sticker, whose root is the RecyclerView itself. rootView and
 * htRecyclerView always hold the same object.
 */
public final class FragmentHtStickerBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView htRecyclerView;

    public FragmentHtStickerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView htRecyclerView) {
        this.rootView = rootView;
        this.htRecyclerView = htRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * <p>Inflates the layout without a parent and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentHtStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * <p>Inflates the layout, optionally adds it to the parent, and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @param parent the parent used for layout parameters.
     * @param attachToParent whether the inflated view is added to the parent.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentHtStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the RecyclerView root is returned, not the parent. A true
        // attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_ht_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * <p>Binds the given root view, which is itself the recycler view.</p>
     *
     * @param rootView the root view of the layout.
     * @return the binding of the given layout.
     * @throws NullPointerException if the root view is null.
     */
    @NonNull
    public static FragmentHtStickerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime. Without this check, casting null would succeed and
        // a binding holding null would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are made. A root of any other type throws ClassCastException here
        // rather than a missing-view exception.
        RecyclerView htRecyclerView = (RecyclerView) rootView;

        return new FragmentHtStickerBinding((RecyclerView) rootView, htRecyclerView);
    }
}
