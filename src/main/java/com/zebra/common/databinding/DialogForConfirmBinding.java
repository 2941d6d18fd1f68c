package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;

import app.archive.Resource;

import q3.c_2;
import q3.d_2;

/**
 * Views of dialog_for_confirm. All thirteen children are required, so a layout that leaves any of
 * them out cannot be bound even if the dialog never shows that view.
 */
public final class DialogForConfirmBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final Barrier bottomBarrier;

    @o0_2
    public final Barrier btnTopBarrier;

    @o0_2
    public final TextView cancel;

    @o0_2
    public final ImageView closeBtn;

    @o0_2
    public final TextView confirm;

    @o0_2
    public final Barrier contentBarrier;

    @o0_2
    public final FrameLayout customView;

    @o0_2
    public final TextView message;

    @o0_2
    public final TextView noMore;

    @o0_2
    public final TextView singleConfirm;

    @o0_2
    public final TextView tip;

    @o0_2
    public final Barrier tipBottomBarrier;

    @o0_2
    public final TextView title;

    public DialogForConfirmBinding(@o0_2 ConstraintLayout rootView,
                                   @o0_2 Barrier bottomBarrier, @o0_2 Barrier btnTopBarrier,
                                   @o0_2 TextView cancel, @o0_2 ImageView closeBtn,
                                   @o0_2 TextView confirm, @o0_2 Barrier contentBarrier,
                                   @o0_2 FrameLayout customView, @o0_2 TextView message,
                                   @o0_2 TextView noMore, @o0_2 TextView singleConfirm,
                                   @o0_2 TextView tip, @o0_2 Barrier tipBottomBarrier,
                                   @o0_2 TextView title) {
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
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static DialogForConfirmBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static DialogForConfirmBinding inflate(@o0_2 LayoutInflater inflater,
                                                  @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only to resolve layout params. Attaching happens below when asked,
        // and then parent must be non-null.
        View root = inflater.inflate(Resource.Layout2.dialog_for_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static DialogForConfirmBinding bind(@o0_2 View rootView) {
        // Updated before each lookup. After a break it still holds the id that failed, so the
        // exception names exactly one view.
        int id;
        missingId:
        {
            // Lookups follow the constructor's parameter order. When several views are absent,
            // only the first one in this order is reported.
            id = Resource.Id.dialogBottomBarrier;
            Barrier bottomBarrier = (Barrier) d_2.a(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogBtnTopBarrier;
            Barrier btnTopBarrier = (Barrier) d_2.a(rootView, id);
            if (btnTopBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogCancel;
            TextView cancel = (TextView) d_2.a(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = Resource.Id.dialogCloseBtn;
            ImageView closeBtn = (ImageView) d_2.a(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = Resource.Id.dialogConfirm;
            TextView confirm = (TextView) d_2.a(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = Resource.Id.dialogContentBarrier;
            Barrier contentBarrier = (Barrier) d_2.a(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogCustomView;
            FrameLayout customView = (FrameLayout) d_2.a(rootView, id);
            if (customView == null) {
                break missingId;
            }

            id = Resource.Id.dialogMessage;
            TextView message = (TextView) d_2.a(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = Resource.Id.dialogNoMore;
            TextView noMore = (TextView) d_2.a(rootView, id);
            if (noMore == null) {
                break missingId;
            }

            id = Resource.Id.dialogSingleConfirm;
            TextView singleConfirm = (TextView) d_2.a(rootView, id);
            if (singleConfirm == null) {
                break missingId;
            }

            id = Resource.Id.dialogTip;
            TextView tip = (TextView) d_2.a(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = Resource.Id.dialogTipBottomBarrier;
            Barrier tipBottomBarrier = (Barrier) d_2.a(rootView, id);
            if (tipBottomBarrier == null) {
                break missingId;
            }

            id = Resource.Id.dialogTitle;
            TextView title = (TextView) d_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have succeeded.
            return new DialogForConfirmBinding((ConstraintLayout) rootView, bottomBarrier,
                    btnTopBarrier, cancel, closeBtn, confirm, contentBarrier, customView, message,
                    noMore, singleConfirm, tip, tipBottomBarrier, title);
        }
        // The resource name is the full qualified name of the id, for example that of
        // dialogBottomBarrier when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
