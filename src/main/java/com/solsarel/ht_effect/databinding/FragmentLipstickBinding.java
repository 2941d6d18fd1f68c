package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_lipstick. A LinearLayout root holds a container, a bar view, a divider
 * line, a title layout, a title text view and a RecyclerView, all required.
 */
public final class FragmentLipstickBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HtBarView htBar;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final AppCompatTextView tvTitle;

    public FragmentLipstickBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull HtBarView htBar,
            @NonNull View line,
            @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvFilter,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.htBar = htBar;
        this.line = line;
        this.rlTitle = rlTitle;
        this.rvFilter = rvFilter;
        this.tvTitle = tvTitle;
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
    public static FragmentLipstickBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied as layout params.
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
    public static FragmentLipstickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that inflate returns the layout root for bind. Passing
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_lipstick, parent, false);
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
    public static FragmentLipstickBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so the first missing view in this order is the one
        // reported and the remaining lookups are skipped.
        missingId: {
            id = R.id.container;
            // Unlike the filter and hair bindings, container is found by id below the root, so it
            // is a different view from getRoot(). The layout must contain it.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ht_bar;
            HtBarView htBar = ViewBindings.findChildViewById(rootView, id);
            if (htBar == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_filter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that isn't a LinearLayout
            // throws ClassCastException.
            return new FragmentLipstickBinding((LinearLayout) rootView, container, htBar, line,
                    rlTitle, rvFilter, tvTitle);
        }
        // id holds the view that was not found, and its resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
