package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;

import app.archive.Resource;

import q3.c_2;
import q3.d_2;

/**
 * Views of dialo_bottom_sheet. Only fl_content is required, and it is non-null once bind returns.
 */
public final class DialoBottomSheetBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final FrameLayout flContent;

    public DialoBottomSheetBinding(@o0_2 ConstraintLayout rootView,
                                   @o0_2 FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static DialoBottomSheetBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialoBottomSheetBinding inflate(@o0_2 LayoutInflater inflater,
                                                  @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params, then added only when attachToParent is true.
        // That case needs a non-null parent.
        View root = inflater.inflate(Resource.Layout2.dialo_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialoBottomSheetBinding bind(@o0_2 View rootView) {
        // Keeps the id of the failed lookup for the exception message.
        int id;
        missingId:
        {
            id = Resource.Id.fl_content;
            FrameLayout flContent = (FrameLayout) d_2.a(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialoBottomSheetBinding((ConstraintLayout) rootView, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
