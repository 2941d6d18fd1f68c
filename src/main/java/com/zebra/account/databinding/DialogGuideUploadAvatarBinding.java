/*
 * Binds the avatar-upload guide dialog layout, holding its ConstraintLayout root and one ImageView
 * found under id iv. bind throws a NullPointerException naming that id when no child of the root
 * carries it.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * A view binding
 */
public final class DialogGuideUploadAvatarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from id iv, so renaming that id in the layout makes bind throw.
     */
    @NonNull
    public final ImageView avatar;

    public DialogGuideUploadAvatarBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView avatar) {
        this.root = root;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGuideUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the returned view is the inflated root that bind casts.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_guide_upload_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideUploadAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.iv;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogGuideUploadAvatarBinding((ConstraintLayout) rootView, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries iv's full resource name; an id unknown to the resources raises
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
