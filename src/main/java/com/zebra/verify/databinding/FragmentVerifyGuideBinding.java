/*
 * Binds a guide screen layout: it inflates the layout resource, looks up each named child under
 * the root by id, and returns an object holding typed, final references to them. Both inflate
 * methods end in bind. Bind checks every child in a fixed order and throws, naming the first
 * missing id, so a binding is built only when all the views exist.
 */
package com.zebra.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.verify.ResourceIds;

/**
 * Fields are set once by the constructor and refer to views of a single inflated tree; callers use
 * them directly, and getRoot returns the top ConstraintLayout.
 */
public final class FragmentVerifyGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final TextView humanVerify;
    @NonNull
    public final ImageView humanVerifyLogo;
    @NonNull
    public final TextView namedVerify;
    @NonNull
    public final ImageView namedVerifyLogo;
    @NonNull
    public final TextView verifyBtn;
    @NonNull
    public final ImageView verifyClose;
    @NonNull
    public final View verifyGuideBg;
    @NonNull
    public final TextView verifyIntro;
    @NonNull
    public final TextView verifyTips;

    /**
     * Assigns the arguments without null checks; bind is the path that ensures all of them are
     * present.
     */
    public FragmentVerifyGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
                                       @NonNull TextView humanVerify, @NonNull ImageView humanVerifyLogo,
                                       @NonNull TextView namedVerify, @NonNull ImageView namedVerifyLogo,
                                       @NonNull TextView verifyBtn, @NonNull ImageView verifyClose,
                                       @NonNull View verifyGuideBg, @NonNull TextView verifyIntro,
                                       @NonNull TextView verifyTips) {
        this.root = rootView;
        this.bottomSpace = bottomSpace;
        this.humanVerify = humanVerify;
        this.humanVerifyLogo = humanVerifyLogo;
        this.namedVerify = namedVerify;
        this.namedVerifyLogo = namedVerifyLogo;
        this.verifyBtn = verifyBtn;
        this.verifyClose = verifyClose;
        this.verifyGuideBg = verifyGuideBg;
        this.verifyIntro = verifyIntro;
        this.verifyTips = verifyTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentVerifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false; the parent is used only to build the root's layout
        // params until the explicit addView below.
        View root = inflater.inflate(ResourceIds.Layout2.fragment_verify_guide, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyGuideBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, leaves the block with its id.
        int id;
        missingId: {
            // The first absent view in this order decides which id the error reports; views
            // checked later are never looked up.
            id = ResourceIds.Id.bottomSpace;
            Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = ResourceIds.Id.humanVerify;
            TextView humanVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (humanVerify == null) {
                break missingId;
            }

            id = ResourceIds.Id.humanVerifyLogo;
            ImageView humanVerifyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (humanVerifyLogo == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerify;
            TextView namedVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (namedVerify == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyLogo;
            ImageView namedVerifyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (namedVerifyLogo == null) {
                break missingId;
            }

            id = ResourceIds.Id.verifyBtn;
            TextView verifyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verifyBtn == null) {
                break missingId;
            }

            id = ResourceIds.Id.verifyClose;
            ImageView verifyClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (verifyClose == null) {
                break missingId;
            }

            id = ResourceIds.Id.verifyGuideBg;
            // Kept as a plain View with no cast, so any view class carrying this id will do.
            View verifyGuideBg = ViewBindings.findChildViewById(rootView, id);
            if (verifyGuideBg == null) {
                break missingId;
            }

            id = ResourceIds.Id.verifyIntro;
            TextView verifyIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verifyIntro == null) {
                break missingId;
            }

            id = ResourceIds.Id.verifyTips;
            TextView verifyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verifyTips == null) {
                break missingId;
            }

            // Runs only after all lookups have succeeded. Casting the root throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentVerifyGuideBinding((ConstraintLayout) rootView, bottomSpace, humanVerify,
                    humanVerifyLogo, namedVerify, namedVerifyLogo, verifyBtn, verifyClose, verifyGuideBg,
                    verifyIntro, verifyTips);
        }
        // Only a break reaches this point, with id left at the failed lookup. The resource name
        // makes the message readable, and the NullPointerException stops a partly bound object
        // from being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
