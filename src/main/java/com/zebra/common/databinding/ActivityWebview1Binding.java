package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;

import app.archive.Resource;

import q3.c_2;
import q3.d_2;

/**
 * Binding for activity_webview1. Only web_view_promotion is looked up; the root serves as both
 * rootView and layout.
 */
public final class ActivityWebview1Binding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ConstraintLayout layout;

    @o0_2
    public final WebView webView;

    public ActivityWebview1Binding(@o0_2 ConstraintLayout rootView,
                                   @o0_2 ConstraintLayout layout,
                                   @o0_2 WebView webView) {
        this.rootView = rootView;
        this.layout = layout;
        this.webView = webView;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ActivityWebview1Binding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ActivityWebview1Binding inflate(@o0_2 LayoutInflater inflater,
                                                  @q0_2 ViewGroup parent, boolean attachToParent) {
        // Attached only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(Resource.Layout2.activity_webview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityWebview1Binding bind(@o0_2 View rootView) {
        // Same object as rootView. This cast runs before any lookup, so a root of another type
        // fails before the id check.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Keeps the looked-up id so the exception below can name it.
        int id;
        missingId:
        {
            id = Resource.Id.web_view_promotion;
            WebView webView = (WebView) d_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebview1Binding((ConstraintLayout) rootView, layout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
