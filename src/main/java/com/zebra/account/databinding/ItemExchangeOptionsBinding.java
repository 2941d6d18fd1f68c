/*
 * Binds the item_exchange_options layout by finding its three CheckedTextView children by id and
 * keeping them, together with the ConstraintLayout root, in final fields. Both inflate overloads
 * end in bind, which either returns a complete instance or throws an exception naming the first
 * absent child.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExchangeOptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * All three children are CheckedTextView, so a view of another class under one of these ids
     * fails at its typed assignment in bind.
     */
    @NonNull
    public final CheckedTextView exchangeCb;

    @NonNull
    public final CheckedTextView exchangeName;

    @NonNull
    public final CheckedTextView exchangeValue;

    public ItemExchangeOptionsBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CheckedTextView exchangeCb,
                                      @NonNull CheckedTextView exchangeName,
                                      @NonNull CheckedTextView exchangeValue) {
        this.rootView = rootView;
        this.exchangeCb = exchangeCb;
        this.exchangeName = exchangeName;
        this.exchangeValue = exchangeValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout's own root. If attaching was
        // requested, it happens just below with addView.
        View root = inflater.inflate(AppResources.LayoutRes.item_exchange_options, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeOptionsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // id is assigned before each lookup so that, on break, it names the view that was not
        // found. Example: a missing exchangeValue after two successful lookups leaves id set to
        // exchangeValue.
        missingId: {
            id = AppResources.IdRes.exchangeCb;
            CheckedTextView exchangeCb = ViewBindings.findChildViewById(rootView, id);
            if (exchangeCb == null) {
                break missingId;
            }

            id = AppResources.IdRes.exchangeName;
            CheckedTextView exchangeName = ViewBindings.findChildViewById(rootView, id);
            if (exchangeName == null) {
                break missingId;
            }

            id = AppResources.IdRes.exchangeValue;
            CheckedTextView exchangeValue = ViewBindings.findChildViewById(rootView, id);
            if (exchangeValue == null) {
                break missingId;
            }

            // The three CheckedTextView arguments share a type, so their order here must match the
            // constructor's order of exchangeCb, exchangeName, exchangeValue, and a swap would
            // still compile.
            return new ItemExchangeOptionsBinding((ConstraintLayout) rootView, exchangeCb,
                    exchangeName, exchangeValue);
        }
        // Converts the failed id into its full resource name, which is the only detail the
        // exception carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
