/*
 * Binds the dialog_for_confirm layout to fourteen typed fields. These are the root, four
 * constraint barriers, text views for title, message, tip, cancel, confirm, single confirm and
 * no-more, a close image, and a frame for custom content. bind looks up the thirteen children in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. Only when all are found does it build the binding. inflate ends in bind.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogForConfirmBinding implements ViewBinding {
    /**
     * The binding holds no state besides these view references; every field is final and set once
     * in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barriers are ConstraintLayout helpers whose position follows the views they reference. They
     * are bound here like any other child, so each must exist too.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Barrier btnTopBarrier;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final Barrier contentBarrier;

    /**
     * Frame under dialogCustomView; required like the others, even when it holds no content.
     */
    @NonNull
    public final FrameLayout customView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView noMore;

    @NonNull
    public final TextView singleConfirm;

    @NonNull
    public final TextView tip;

    @NonNull
    public final Barrier tipBottomBarrier;

    @NonNull
    public final TextView title;

    /**
     * Stores each argument as given; only bind checks for missing views.
     */
    public DialogForConfirmBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Barrier bottomBarrier, @NonNull Barrier btnTopBarrier,
                                   @NonNull TextView cancel, @NonNull ImageView closeBtn,
                                   @NonNull TextView confirm, @NonNull Barrier contentBarrier,
                                   @NonNull FrameLayout customView, @NonNull TextView message,
                                   @NonNull TextView noMore, @NonNull TextView singleConfirm,
                                   @NonNull TextView tip, @NonNull Barrier tipBottomBarrier,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.btnTopBarrier = btnTopBarrier;
        this.cancel = cancel;
        this.closeBtn = closeBtn;
        this.confirm = confirm;
        this.contentBarrier = contentBarrier;
        this.customView = customView;
        this.message = message;
        this.noMore = noMore;
        this.singleConfirm = singleConfirm;
        this.tip = tip;
        this.tipBottomBarrier = tipBottomBarrier;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. When attachToParent is true the root is added by
        // addView, so parent must then be non-null.
        View root = inflater.inflate(Resource.Layout2.dialog_for_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the alphabetical order of the field names. The first null ends the
            // block, so a call reports one missing id even when several are absent.
            id = Resource.Id.dialogBottomBarrier;
            // Each cast assumes the view with that id has the expected type. A view of another
            // type gives a ClassCastException instead of the missing-id error.
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogBtnTopBarrier;
            Barrier btnTopBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (btnTopBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogCancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = Resource.Id.dialogCloseBtn;
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = Resource.Id.dialogConfirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = Resource.Id.dialogContentBarrier;
            Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogCustomView;
            FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (customView == null) {
                break missingId;
            }

            id = Resource.Id.dialogMessage;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = Resource.Id.dialogNoMore;
            TextView noMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noMore == null) {
                break missingId;
            }

            id = Resource.Id.dialogSingleConfirm;
            TextView singleConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (singleConfirm == null) {
                break missingId;
            }

            id = Resource.Id.dialogTip;
            TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = Resource.Id.dialogTipBottomBarrier;
            Barrier tipBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (tipBottomBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogTitle;
            // The last lookup: if title alone is missing, the error names dialogTitle after twelve
            // successful lookups.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The root is cast to ConstraintLayout
            // here, so a root of another type fails only after the children are found.
            return new DialogForConfirmBinding((ConstraintLayout) rootView, bottomBarrier,
                    btnTopBarrier, cancel, closeBtn, confirm, contentBarrier, customView, message,
                    noMore, singleConfirm, tip, tipBottomBarrier, title);
        }
        // id still holds the value set before the failed lookup, so getResourceName turns that id
        // into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
