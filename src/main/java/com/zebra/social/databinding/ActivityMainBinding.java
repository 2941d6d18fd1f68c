/*
 * Gives typed access to the five required children of the activity_main layout: a menu layout, a
 * FrameLayout container, a navigation view, a plain View and a Space. inflate builds the tree and
 * bind checks each child by id, returning a binding only when all five are found and otherwise
 * throwing with the name of the first missing one.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvatec.social.view.CustomNavigationView;
import com.zebra.hear.R;
import com.zebra.resource.AccostMenuLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AccostMenuLayout accostMenu;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final CustomNavigationView mainNav;

    @NonNull
    public final View mainSplitBottom;

    @NonNull
    public final Space mainTopSpace;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccostMenuLayout accostMenu, @NonNull FrameLayout mainContainer,
            @NonNull CustomNavigationView mainNav, @NonNull View mainSplitBottom,
            @NonNull Space mainTopSpace) {
        this.root = rootView;
        this.accostMenu = accostMenu;
        this.mainContainer = mainContainer;
        this.mainNav = mainNav;
        this.mainSplitBottom = mainSplitBottom;
        this.mainTopSpace = mainTopSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and is returned
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in a fixed order and stop at the first null. For example, if accostMenu
        // is found but mainContainer is not, id keeps R.id.mainContainer and the exception names
        // that view, while main_nav and the rest are never looked up.
        missingId: {
            id = R.id.accostMenu;
            AccostMenuLayout accostMenu = ViewBindings.findChildViewById(rootView, id);
            if (accostMenu == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // Several ids here are snake case while the fields are camel case, so mainNav,
            // mainSplitBottom and mainTopSpace each map to an id with a different spelling.
            id = R.id.main_nav;
            CustomNavigationView mainNav = ViewBindings.findChildViewById(rootView, id);
            if (mainNav == null) {
                break missingId;
            }

            id = R.id.main_split_bottom;
            View mainSplitBottom = ViewBindings.findChildViewById(rootView, id);
            if (mainSplitBottom == null) {
                break missingId;
            }

            id = R.id.main_top_space;
            Space mainTopSpace = ViewBindings.findChildViewById(rootView, id);
            if (mainTopSpace == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, and it becomes the
            // value getRoot returns.
            return new ActivityMainBinding((ConstraintLayout) rootView, accostMenu, mainContainer,
                    mainNav, mainSplitBottom, mainTopSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
