/*
 * Gives typed access to the two required children of the activity_splash layout, an ImageView and
 * a plain View. inflate builds the tree and bind looks up both by id, returning a binding only
 * when both exist and otherwise throwing with the name of the missing one.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.hear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView splashSlogn;

    @NonNull
    public final View windowBg;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView splashSlogn, @NonNull View windowBg) {
        this.root = rootView;
        this.splashSlogn = splashSlogn;
        this.windowBg = windowBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // splashSlogn is looked up first, so if both views are missing only its id is reported. If
        // it is found but windowBg is not, id holds R.id.windowBg when the block is left.
        missingId: {
            id = R.id.splashSlogn;
            ImageView splashSlogn = ViewBindings.findChildViewById(rootView, id);
            if (splashSlogn == null) {
                break missingId;
            }

            id = R.id.windowBg;
            View windowBg = ViewBindings.findChildViewById(rootView, id);
            if (windowBg == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new ActivitySplashBinding((ConstraintLayout) rootView, splashSlogn, windowBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
