/*
 * Gives typed access to the views of the activity_named_verify layout: an avatar, a tip image, two
 * titled text inputs over a shared background view, a verify button and two tip texts. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up ten required children by
 * ID in a fixed order and passes them, with the root, to the constructor. A returned binding
 * therefore has every field set, and the fields are final. A missing ID makes bind throw with that
 * ID's resource name instead of returning a partial binding.
 */
package com.zebra.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.verify.ResourceIds;

/**
 * @noinspection ALL
 */
public final class ActivityNamedVerifyBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the given root to ConstraintLayout, so any other
     * root type throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView verifyTipImage;

    /**
     * Bound as a TextView found by namedVerifyBtn. Any view under that ID that is not a TextView
     * makes the assignment in bind throw.
     */
    @NonNull
    public final TextView verifyButton;

    /**
     * Both inputs are EditText views, found by namedVerifyIdNumberEt and namedVerifyNameEt. Their
     * text is read directly from these fields.
     */
    @NonNull
    public final EditText idNumberInput;

    @NonNull
    public final TextView idTitleText;

    /**
     * Found by namedVerifyInputBg and typed only as View, so any view type under that ID is
     * accepted.
     */
    @NonNull
    public final View inputBackground;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameTitleText;

    /**
     * Found by namedVerifyTips, a different ID from tv_tip behind tipText. The two fields refer to
     * separate views.
     */
    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView tipText;

    /**
     * Stores the ten children and root already located. bind checks each for null first, which
     * keeps every field non-null.
     */
    public ActivityNamedVerifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView avatarImage, @NonNull ImageView verifyTipImage,
            @NonNull TextView verifyButton, @NonNull EditText idNumberInput,
            @NonNull TextView idTitleText, @NonNull View inputBackground,
            @NonNull EditText nameInput, @NonNull TextView nameTitleText,
            @NonNull TextView tipsText, @NonNull TextView tipText) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.verifyTipImage = verifyTipImage;
        this.verifyButton = verifyButton;
        this.idNumberInput = idNumberInput;
        this.idTitleText = idTitleText;
        this.inputBackground = inputBackground;
        this.nameInput = nameInput;
        this.nameTitleText = nameTitleText;
        this.tipsText = tipsText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNamedVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent, as an activity does before it sets the returned
        // root as its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNamedVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. Attaching is left to the explicit step below so
        // it happens only on request.
        View root = inflater.inflate(ResourceIds.Layout2.activity_named_verify, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNamedVerifyBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Any failed lookup breaks out of this block, skipping the return. id still holds the ID
        // that failed.
        missingId: {
            id = ResourceIds.Id.iv_avatar;
            SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_verify_tip;
            ImageView verifyTipImage = ViewBindings.findChildViewById(rootView, id);
            if (verifyTipImage == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyBtn;
            TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyIdNumberEt;
            EditText idNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (idNumberInput == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyIdTitle;
            TextView idTitleText = ViewBindings.findChildViewById(rootView, id);
            if (idTitleText == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyInputBg;
            View inputBackground = ViewBindings.findChildViewById(rootView, id);
            if (inputBackground == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyNameEt;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyNameTitle;
            TextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (nameTitleText == null) {
                break missingId;
            }

            id = ResourceIds.Id.namedVerifyTips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new ActivityNamedVerifyBinding((ConstraintLayout) rootView, avatarImage,
                    verifyTipImage, verifyButton, idNumberInput, idTitleText, inputBackground,
                    nameInput, nameTitleText, tipsText, tipText);
        }
        // Converts the ID into a package:id/entry name. For example, a missing namedVerifyNameEt
        // yields a message ending in :id/namedVerifyNameEt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
