/*
 * Binds the view_gift_anim layout, whose root FrameLayout is exposed both as root and as
 * container. inflate builds it detached, inflateAndAttach can add it to a parent, and bind wraps a
 * view that is already inflated.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGiftAnimBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    public ViewGiftAnimBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewGiftAnimBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_gift_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftAnimBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself serves as the container; a root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout container = (FrameLayout) rootView;
        return new ViewGiftAnimBinding((FrameLayout) rootView, container);
    }
}
