package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

/**
 * Binding for activity_beauty: the full-screen host of the beauty fragment and its back button.
 */
public final class ActivityBeautyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout flContent;

    public ActivityBeautyBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.flContent = flContent;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBeautyBinding bind(@NonNull View view) {
        int viewId;
        missingId: {
            viewId = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(view, viewId);
            if (backBtn == null) break missingId;
            viewId = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(view, viewId);
            if (flContent == null) break missingId;
            return new ActivityBeautyBinding((FrameLayout) view, backBtn, flContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
