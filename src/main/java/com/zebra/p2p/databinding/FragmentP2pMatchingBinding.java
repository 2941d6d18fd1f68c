/*
 * Gives typed access to the views of the p2p matching screen, so callers use final fields instead
 * of repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an inflated root to bind. Both paths end in bind, which looks up each required
 * child by id, throws at the first one absent, and otherwise hands them all to the constructor.
 * The object keeps only these references, and getRoot returns the ConstraintLayout the layout was
 * inflated into.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import p2p.R;

public final class FragmentP2pMatchingBinding implements ViewBinding {
    /**
     * The layout's own root view, cast from the view given to bind; getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView breatheLightIv;

    @NonNull
    public final SimpleDraweeView headIv;

    @NonNull
    public final ImageView scanIv;

    @NonNull
    public final View matchingBg;

    @NonNull
    public final TextView matchingTimeTv;

    @NonNull
    public final SimpleDraweeView matchingUser1;

    @NonNull
    public final SimpleDraweeView matchingUser2;

    @NonNull
    public final SimpleDraweeView matchingUser3;

    @NonNull
    public final SimpleDraweeView matchingUser4;

    @NonNull
    public final View waveView;

    @NonNull
    public final View waveStrokeView;

    /**
     * Stores the references as given, with no checks of its own; only bind guarantees each one was
     * found, so a direct caller must pass real views.
     */
    public FragmentP2pMatchingBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView backBtn, @NonNull ImageView breatheLightIv,
        @NonNull SimpleDraweeView headIv, @NonNull ImageView scanIv,
        @NonNull View matchingBg, @NonNull TextView matchingTimeTv,
        @NonNull SimpleDraweeView matchingUser1, @NonNull SimpleDraweeView matchingUser2,
        @NonNull SimpleDraweeView matchingUser3, @NonNull SimpleDraweeView matchingUser4,
        @NonNull View waveView, @NonNull View waveStrokeView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.breatheLightIv = breatheLightIv;
        this.headIv = headIv;
        this.scanIv = scanIv;
        this.matchingBg = matchingBg;
        this.matchingTimeTv = matchingTimeTv;
        this.matchingUser1 = matchingUser1;
        this.matchingUser2 = matchingUser2;
        this.matchingUser3 = matchingUser3;
        this.matchingUser4 = matchingUser4;
        this.waveView = waveView;
        this.waveStrokeView = waveStrokeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentP2pMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentP2pMatchingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes become LayoutParams, but attaching
        // is always false so that the inflater returns the layout root rather than the parent;
        // attaching, when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_p2p_matching, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentP2pMatchingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.backBtn;
            // findChildViewById returns null when no descendant has the id, and it searches below
            // the root, not the root itself; a found view of another type would throw
            // ClassCastException at this assignment.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.iv_breathe_light;
            ImageView breatheLightIv = ViewBindings.findChildViewById(rootView, id);
            if (breatheLightIv == null) {
                break missingId;
            }

            id = R.id.iv_head;
            SimpleDraweeView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
            if (scanIv == null) {
                break missingId;
            }

            id = R.id.matchingBg;
            View matchingBg = ViewBindings.findChildViewById(rootView, id);
            if (matchingBg == null) {
                break missingId;
            }

            id = R.id.matchingTimeTv;
            TextView matchingTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (matchingTimeTv == null) {
                break missingId;
            }

            // Each of the four user slots is checked on its own, so a layout with fewer slots
            // fails at the first id that has no view.
            id = R.id.matchingUser1;
            SimpleDraweeView matchingUser1 = ViewBindings.findChildViewById(rootView, id);
            if (matchingUser1 == null) {
                break missingId;
            }

            id = R.id.matchingUser2;
            SimpleDraweeView matchingUser2 = ViewBindings.findChildViewById(rootView, id);
            if (matchingUser2 == null) {
                break missingId;
            }

            id = R.id.matchingUser3;
            SimpleDraweeView matchingUser3 = ViewBindings.findChildViewById(rootView, id);
            if (matchingUser3 == null) {
                break missingId;
            }

            id = R.id.matchingUser4;
            SimpleDraweeView matchingUser4 = ViewBindings.findChildViewById(rootView, id);
            if (matchingUser4 == null) {
                break missingId;
            }

            id = R.id.view_wave;
            View waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.view_wave_stroke;
            View waveStrokeView = ViewBindings.findChildViewById(rootView, id);
            if (waveStrokeView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout.
            return new FragmentP2pMatchingBinding((ConstraintLayout) rootView, backBtn,
                breatheLightIv, headIv, scanIv, matchingBg, matchingTimeTv, matchingUser1,
                matchingUser2, matchingUser3, matchingUser4, waveView, waveStrokeView);
        }
        // For example, if iv_head and matchingTimeTv are both absent, the block is left at
        // iv_head, so only that id is named; getResourceName gives the package:type/entry form
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every returned binding has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
