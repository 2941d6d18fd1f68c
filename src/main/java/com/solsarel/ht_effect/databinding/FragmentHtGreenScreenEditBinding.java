/*
 * Binds the green-screen edit layout, whose root is a RelativeLayout, to 16 typed child views
 * found by resource id. Inflating goes through bind, which looks up each child in a fixed order
 * and gives up at the first one that is absent. That view's resource name goes into a
 * NullPointerException. When every lookup succeeds, the constructor stores the views in final
 * public fields. Every field except the root comes from an id lookup; none comes from a cast of
 * the root.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsarel.ht_effect.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Groups the views in five sets of three, an ImageView, a LinearLayout and a TextView for each id
 * suffix, plus one divide view.
 */
public final class FragmentHtGreenScreenEditBinding implements ViewBinding {

    /**
     * Typed as a RelativeLayout, so bind casts the inflated root to that class and fails on any
     * other root type.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed only as View, so just View members are available without a cast.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final ImageView ivGsAlpha;

    @NonNull
    public final ImageView ivGsDecolor;

    @NonNull
    public final ImageView ivGsRestore;

    @NonNull
    public final ImageView ivGsSimilarity;

    @NonNull
    public final ImageView ivGsSmoothness;

    @NonNull
    public final LinearLayout llGsAlpha;

    @NonNull
    public final LinearLayout llGsDecolor;

    @NonNull
    public final LinearLayout llGsRestore;

    @NonNull
    public final LinearLayout llGsSimilarity;

    @NonNull
    public final LinearLayout llGsSmoothness;

    @NonNull
    public final TextView tvGsAlpha;

    @NonNull
    public final TextView tvGsDecolor;

    @NonNull
    public final TextView tvGsRestore;

    @NonNull
    public final TextView tvGsSimilarity;

    @NonNull
    public final TextView tvGsSmoothness;

    /**
     * Assigns every argument directly with no checks; building through bind ensures none of them
     * was missing from the tree.
     */
    public FragmentHtGreenScreenEditBinding(@NonNull RelativeLayout rootView,
            @NonNull View divide,
            @NonNull ImageView ivGsAlpha,
            @NonNull ImageView ivGsDecolor,
            @NonNull ImageView ivGsRestore,
            @NonNull ImageView ivGsSimilarity,
            @NonNull ImageView ivGsSmoothness,
            @NonNull LinearLayout llGsAlpha,
            @NonNull LinearLayout llGsDecolor,
            @NonNull LinearLayout llGsRestore,
            @NonNull LinearLayout llGsSimilarity,
            @NonNull LinearLayout llGsSmoothness,
            @NonNull TextView tvGsAlpha,
            @NonNull TextView tvGsDecolor,
            @NonNull TextView tvGsRestore,
            @NonNull TextView tvGsSimilarity,
            @NonNull TextView tvGsSmoothness) {
        this.rootView = rootView;
        this.divide = divide;
        this.ivGsAlpha = ivGsAlpha;
        this.ivGsDecolor = ivGsDecolor;
        this.ivGsRestore = ivGsRestore;
        this.ivGsSimilarity = ivGsSimilarity;
        this.ivGsSmoothness = ivGsSmoothness;
        this.llGsAlpha = llGsAlpha;
        this.llGsDecolor = llGsDecolor;
        this.llGsRestore = llGsRestore;
        this.llGsSimilarity = llGsSimilarity;
        this.llGsSmoothness = llGsSmoothness;
        this.tvGsAlpha = tvGsAlpha;
        this.tvGsDecolor = tvGsDecolor;
        this.tvGsRestore = tvGsRestore;
        this.tvGsSimilarity = tvGsSimilarity;
        this.tvGsSmoothness = tvGsSmoothness;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type, narrower than the View that ViewBinding declares, so
        // callers can use it without casting.
        return rootView;
    }

    /**
     * <p>Inflates the layout without a parent and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentHtGreenScreenEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is left without parent layout
        // parameters.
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
    public static FragmentHtGreenScreenEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the layout root rather than the parent; adding
        // to the parent happens separately and needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_ht_green_screen_edit, parent, false);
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
    public static FragmentHtGreenScreenEditBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so a break leaves it pointing at the first view not found.
        int id;
        // A failed lookup leaves this block early and reaches the throw below; returning from
        // inside it requires all 16 lookups to succeed.
        missingId: {
            // Lookup order sets which id is reported. For example, with divide and every iv_ view
            // present but ll_gs_alpha absent, id stays at R.id.ll_gs_alpha, and later missing
            // views are never checked.
            id = R.id.divide;
            View divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.iv_gs_alpha;
            ImageView ivGsAlpha = ViewBindings.findChildViewById(rootView, id);
            if (ivGsAlpha == null) {
                break missingId;
            }

            id = R.id.iv_gs_decolor;
            ImageView ivGsDecolor = ViewBindings.findChildViewById(rootView, id);
            if (ivGsDecolor == null) {
                break missingId;
            }

            id = R.id.iv_gs_restore;
            ImageView ivGsRestore = ViewBindings.findChildViewById(rootView, id);
            if (ivGsRestore == null) {
                break missingId;
            }

            id = R.id.iv_gs_similarity;
            ImageView ivGsSimilarity = ViewBindings.findChildViewById(rootView, id);
            if (ivGsSimilarity == null) {
                break missingId;
            }

            id = R.id.iv_gs_smoothness;
            ImageView ivGsSmoothness = ViewBindings.findChildViewById(rootView, id);
            if (ivGsSmoothness == null) {
                break missingId;
            }

            id = R.id.ll_gs_alpha;
            LinearLayout llGsAlpha = ViewBindings.findChildViewById(rootView, id);
            if (llGsAlpha == null) {
                break missingId;
            }

            id = R.id.ll_gs_decolor;
            LinearLayout llGsDecolor = ViewBindings.findChildViewById(rootView, id);
            if (llGsDecolor == null) {
                break missingId;
            }

            id = R.id.ll_gs_restore;
            LinearLayout llGsRestore = ViewBindings.findChildViewById(rootView, id);
            if (llGsRestore == null) {
                break missingId;
            }

            id = R.id.ll_gs_similarity;
            LinearLayout llGsSimilarity = ViewBindings.findChildViewById(rootView, id);
            if (llGsSimilarity == null) {
                break missingId;
            }

            id = R.id.ll_gs_smoothness;
            LinearLayout llGsSmoothness = ViewBindings.findChildViewById(rootView, id);
            if (llGsSmoothness == null) {
                break missingId;
            }

            id = R.id.tv_gs_alpha;
            TextView tvGsAlpha = ViewBindings.findChildViewById(rootView, id);
            if (tvGsAlpha == null) {
                break missingId;
            }

            id = R.id.tv_gs_decolor;
            TextView tvGsDecolor = ViewBindings.findChildViewById(rootView, id);
            if (tvGsDecolor == null) {
                break missingId;
            }

            id = R.id.tv_gs_restore;
            TextView tvGsRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvGsRestore == null) {
                break missingId;
            }

            id = R.id.tv_gs_similarity;
            TextView tvGsSimilarity = ViewBindings.findChildViewById(rootView, id);
            if (tvGsSimilarity == null) {
                break missingId;
            }

            id = R.id.tv_gs_smoothness;
            TextView tvGsSmoothness = ViewBindings.findChildViewById(rootView, id);
            if (tvGsSmoothness == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all lookups pass. A root of another
            // type therefore throws ClassCastException here, not the missing-view error.
            return new FragmentHtGreenScreenEditBinding((RelativeLayout) rootView, divide, ivGsAlpha,
                    ivGsDecolor, ivGsRestore, ivGsSimilarity, ivGsSmoothness, llGsAlpha, llGsDecolor,
                    llGsRestore, llGsSimilarity, llGsSmoothness, tvGsAlpha, tvGsDecolor,
                    tvGsRestore, tvGsSimilarity, tvGsSmoothness);
        }
        // Resolves the integer id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException naming the missing id, as documented on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
