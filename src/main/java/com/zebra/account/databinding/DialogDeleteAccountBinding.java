/*
 * Binds the delete-account dialog layout. inflate loads it and hands the root to bind, which finds
 * eight required child views by id, and the constructor holds them, with the root, in public final
 * fields. Two of them are typed only as View, so any element under those ids passes; the rest must
 * be a TextView or a Space. A missing id makes bind throw a NullPointerException naming the first
 * one absent.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * A view binding
 */
public final class DialogDeleteAccountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so bind accepts any element with id deleteDialogPoint1; deletePoint2
     * works the same way with deleteDialogPoint2.
     */
    @NonNull
    public final View deletePoint1;

    @NonNull
    public final View deletePoint2;

    /**
     * Bound from id deleteDialogTips1; the field names drop the Dialog part of the ids.
     */
    @NonNull
    public final TextView deleteTips1;

    @NonNull
    public final TextView deleteTips2;

    @NonNull
    public final TextView deleteTitle;

    /**
     * Space from androidx.legacy.widget, not android.widget. The element under dialogBottomSpace
     * must be that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final Space bottomSpace;

    /**
     * Bound from id dialogCancel; field and id share a name here, unlike the deleteDialog-prefixed
     * ids above.
     */
    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final TextView dialogConfirm;

    /**
     * Assigns each argument to its field as given; no lookup or null check happens here.
     */
    public DialogDeleteAccountBinding(@NonNull ConstraintLayout root, @NonNull View deletePoint1,
            @NonNull View deletePoint2, @NonNull TextView deleteTips1,
            @NonNull TextView deleteTips2, @NonNull TextView deleteTitle, @NonNull Space bottomSpace,
            @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm) {
        this.root = root;
        this.deletePoint1 = deletePoint1;
        this.deletePoint2 = deletePoint2;
        this.deleteTips1 = deleteTips1;
        this.deleteTips2 = deleteTips2;
        this.deleteTitle = deleteTitle;
        this.bottomSpace = bottomSpace;
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the inflated root, not parent, comes back to be passed to bind.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_delete_account, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup searches only rootView's children, so the root's own id is never matched
        // here.
        missingId: {
            id = AppResources.IdRes.deleteDialogPoint1;
            View deletePoint1 = ViewBindings.findChildViewById(rootView, id);
            if (deletePoint1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.deleteDialogPoint2;
            View deletePoint2 = ViewBindings.findChildViewById(rootView, id);
            if (deletePoint2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.deleteDialogTips1;
            TextView deleteTips1 = ViewBindings.findChildViewById(rootView, id);
            if (deleteTips1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.deleteDialogTips2;
            TextView deleteTips2 = ViewBindings.findChildViewById(rootView, id);
            if (deleteTips2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.deleteDialogTitle;
            TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (deleteTitle == null) {
                break missingId;
            }

            // Sixth of eight checks. If this one fails, the message names dialogBottomSpace, even
            // if the cancel and confirm views are also absent, because they are never looked up.
            id = AppResources.IdRes.dialogBottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = AppResources.IdRes.dialogCancel;
            TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = AppResources.IdRes.dialogConfirm;
            TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirm == null) {
                break missingId;
            }

            // All lookups succeeded. The cast of rootView throws ClassCastException if the
            // dialog's top element is not a ConstraintLayout.
            return new DialogDeleteAccountBinding((ConstraintLayout) rootView, deletePoint1,
                    deletePoint2, deleteTips1, deleteTips2, deleteTitle, bottomSpace, dialogCancel,
                    dialogConfirm);
        }
        // getResourceName throws Resources.NotFoundException instead if id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
