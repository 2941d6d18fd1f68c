/*
 * Holds the views of one item_exchange_record layout: nine TextViews, one SimpleDraweeView and one
 * Space, plus the ConstraintLayout root. The inflate overloads build the layout and hand its root
 * to bind. bind looks up each child by resource id in a fixed order and then either constructs the
 * binding or throws with the name of the first id it did not find. Two fields have names that
 * differ from their ids: bottomSpace comes from bottom_Space and tipView comes from tv_tip.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExchangeRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the id bottom_Space, so a missing view is reported under that id name, not under
     * bottomSpace.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView doneDate;

    @NonNull
    public final TextView doneDateLabel;

    @NonNull
    public final TextView transDate;

    @NonNull
    public final TextView transDateLabel;

    /**
     * The one image child. Like every other field here, it must exist in the layout or bind
     * throws.
     */
    @NonNull
    public final SimpleDraweeView transIcon;

    @NonNull
    public final TextView transStatus;

    @NonNull
    public final TextView transUnitTv;

    @NonNull
    public final TextView transValue;

    @NonNull
    public final TextView transactionTitle;

    /**
     * Bound from the id tv_tip, so the exception names tv_tip when this view is absent.
     */
    @NonNull
    public final TextView tipView;

    /**
     * Stores the arguments with no checks. Nine of the parameters are TextView, so any caller
     * other than bind must keep this exact order.
     */
    public ItemExchangeRecordBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Space bottomSpace, @NonNull TextView doneDate,
                                     @NonNull TextView doneDateLabel, @NonNull TextView transDate,
                                     @NonNull TextView transDateLabel,
                                     @NonNull SimpleDraweeView transIcon,
                                     @NonNull TextView transStatus, @NonNull TextView transUnitTv,
                                     @NonNull TextView transValue, @NonNull TextView transactionTitle,
                                     @NonNull TextView tipView) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.doneDate = doneDate;
        this.doneDateLabel = doneDateLabel;
        this.transDate = transDate;
        this.transDateLabel = transDateLabel;
        this.transIcon = transIcon;
        this.transStatus = transStatus;
        this.transUnitTv = transUnitTv;
        this.transValue = transValue;
        this.transactionTitle = transactionTitle;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root, which bind then searches. The
        // parent only supplies LayoutParams here.
        View root = inflater.inflate(AppResources.LayoutRes.item_exchange_record, parent,
                false);
        // Attaching is done separately so that both paths give bind the same root. Passing true
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The lookups run in this order. When several children are missing, only the first one
            // in this sequence appears in the exception.
            id = AppResources.IdRes.bottom_Space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = AppResources.IdRes.doneDate;
            TextView doneDate = ViewBindings.findChildViewById(rootView, id);
            if (doneDate == null) {
                break missingId;
            }

            id = AppResources.IdRes.doneDateLabel;
            TextView doneDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (doneDateLabel == null) {
                break missingId;
            }

            id = AppResources.IdRes.transDate;
            TextView transDate = ViewBindings.findChildViewById(rootView, id);
            if (transDate == null) {
                break missingId;
            }

            id = AppResources.IdRes.transDateLabel;
            TextView transDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (transDateLabel == null) {
                break missingId;
            }

            // A SimpleDraweeView is required here, so a plain ImageView with this id fails the
            // typed assignment with ClassCastException rather than reaching the missing-view path.
            id = AppResources.IdRes.transIcon;
            SimpleDraweeView transIcon = ViewBindings.findChildViewById(rootView, id);
            if (transIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.transStatus;
            TextView transStatus = ViewBindings.findChildViewById(rootView, id);
            if (transStatus == null) {
                break missingId;
            }

            id = AppResources.IdRes.transUnitTv;
            TextView transUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (transUnitTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.transValue;
            TextView transValue = ViewBindings.findChildViewById(rootView, id);
            if (transValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.transactionTitle;
            TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionTitle == null) {
                break missingId;
            }

            // If only this view is absent, ten lookups succeed and the message names tv_tip.
            id = AppResources.IdRes.tv_tip;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast requires the root to be a
            // ConstraintLayout.
            return new ItemExchangeRecordBinding((ConstraintLayout) rootView, bottomSpace, doneDate,
                    doneDateLabel, transDate, transDateLabel, transIcon, transStatus, transUnitTv,
                    transValue, transactionTitle, tipView);
        }
        // getResourceName gives the full package:type/name form of the last id tried, which is the
        // one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
