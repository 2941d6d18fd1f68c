/*
 * Binds the view_gift_display layout, whose root FrameLayout doubles as the container field. The
 * three factories chain: inflate calls inflateAndAttach, which calls bind.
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

public final class ViewGiftDisplayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    public ViewGiftDisplayBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGiftDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewGiftDisplayBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params, and addView below runs
        // only on request. A null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.view_gift_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftDisplayBinding bind(@NonNull View rootView) {
        // The explicit check makes a null view fail with the message rootView instead of producing
        // a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        return new ViewGiftDisplayBinding((FrameLayout) rootView, container);
    }
}
