package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarel.ht_effect.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_hair, with the same shape as the filter binding. The root LinearLayout
 * doubles as container, and the RecyclerView field is named rvFilter because it binds the
 * rv_filter id.
 */
public final class FragmentHairBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView rvFilter;

    public FragmentHairBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.container = container;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * <p>Inflates the layout without a parent and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentHairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. Passing attachToParent true
        // with a null parent fails with NullPointerException on addView.
        View root = inflater.inflate(R.layout.fragment_hair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * <p>Binds the child views of the given root view.</p>
     *
     * @param rootView the root view of the layout.
     * @return the binding of the given layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentHairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed for container; it is the root cast, so a different root type
            // throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rv_filter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            return new FragmentHairBinding((LinearLayout) rootView, container, rvFilter);
        }
        // Reached only when rv_filter is absent under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
