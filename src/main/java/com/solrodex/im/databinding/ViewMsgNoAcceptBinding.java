/*
 * Binds the view_msg_no_accept layout. Both inflate overloads build the view tree without
 * attaching it, optionally add it to the parent, and then hand the root to bind. Bind finds the
 * messageText child and wraps the root and that TextView in an immutable holder. Every creation
 * path ends in bind, so a layout without messageText fails with a NullPointerException naming the
 * missing resource.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.AppResources;

public final class ViewMsgNoAcceptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    public ViewMsgNoAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMsgNoAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMsgNoAcceptBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent; the parent only supplies layout params, and the later addView does the
        // attaching.
        View root = inflater.inflate(AppResources.Layout2.view_msg_no_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMsgNoAcceptBinding bind(@NonNull View rootView) {
        int id;
        // If the child is missing, the code breaks out of this labeled block to the throw below;
        // success returns from inside the block.
        missingId: {
            id = AppResources.Id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ViewMsgNoAcceptBinding((ConstraintLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
