/*
 * Binds the dialo_bottom_sheet layout, whose one required child is the fl_content frame. inflate
 * builds the tree and passes it to bind, which returns the binding or throws naming the missing
 * id.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialoBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by fl_content under the root; bind fails if it is absent.
     */
    @NonNull
    public final FrameLayout flContent;

    public DialoBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the XML are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Resource.Layout2.dialo_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialoBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // On a miss, control leaves the labeled block with id still holding this value, which
            // the code after the block names in the exception.
            id = Resource.Id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing child is reported
            // before a wrong root type would be.
            return new DialoBottomSheetBinding((ConstraintLayout) rootView, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
