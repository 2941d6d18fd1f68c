/*
 * Binds the activity_webview1 layout: inflate builds the tree, and bind finds the web view by id,
 * throwing with the resource name if it is absent.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebview1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final WebView webView;

    public ActivityWebview1Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout layout,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.layout = layout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebview1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebview1Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. The view is added to it below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(Resource.Layout2.activity_webview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebview1Binding bind(@NonNull View rootView) {
        // The layout field is the root itself, so layout and rootView point at the same
        // ConstraintLayout. A root of another type fails this cast before any lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        missingId:
        {
            // This is the only lookup, so the exception can only ever name this id.
            id = Resource.Id.web_view_promotion;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebview1Binding((ConstraintLayout) rootView, layout, webView);
        }
        // Labels and local variables live in separate namespaces, so this String can share the
        // label's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
