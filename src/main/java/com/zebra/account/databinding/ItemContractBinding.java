/*
 * Wraps one inflated item_contract layout and holds direct references to its nine required child
 * views and its ConstraintLayout root. Callers either use an inflate overload, and both of them
 * end in bind, or they call bind on a view they already have. bind finds each child by id and
 * builds the instance, or it throws if any child is absent. Once the instance is built, its
 * references are final and are never looked up again.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;
import com.zebra.common.resource.GenderAgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContractBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout. getRoot returns it, so
     * adding getRoot() to a parent adds the whole item.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView friendBtn;

    @NonNull
    public final GenderAgeView genderAgeView;

    @NonNull
    public final Space itemBottomSpace;

    @NonNull
    public final SimpleDraweeView itemCover;

    @NonNull
    public final Space itemEndSpace;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies bind, while the typed
     * children fail their assignment with ClassCastException if the class differs.
     */
    @NonNull
    public final View itemOnline;

    @NonNull
    public final TextView itemSignature;

    @NonNull
    public final TextView itemUserName;

    @NonNull
    public final Barrier verifyBarrier;

    /**
     * Stores the arguments as given, with no checks of its own. The checks that every child exists
     * happen only in bind.
     */
    public ItemContractBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatCheckedTextView friendBtn,
                               @NonNull GenderAgeView genderAgeView, @NonNull Space itemBottomSpace,
                               @NonNull SimpleDraweeView itemCover, @NonNull Space itemEndSpace,
                               @NonNull View itemOnline, @NonNull TextView itemSignature,
                               @NonNull TextView itemUserName, @NonNull Barrier verifyBarrier) {
        this.rootView = rootView;
        this.friendBtn = friendBtn;
        this.genderAgeView = genderAgeView;
        this.itemBottomSpace = itemBottomSpace;
        this.itemCover = itemCover;
        this.itemEndSpace = itemEndSpace;
        this.itemOnline = itemOnline;
        this.itemSignature = itemSignature;
        this.itemUserName = itemUserName;
        this.verifyBarrier = verifyBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent is used only to build the root's
        // LayoutParams and inflate returns the layout's own root rather than the parent. That root
        // is the view bind must receive.
        View root = inflater.inflate(AppResources.LayoutRes.item_contract, parent,
                false);
        // Attaching after inflation gives bind the same root on both paths. Callers passing true
        // must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // break missingId skips the return and leaves id holding the id of the lookup that failed.
        // Reaching the return means no break happened.
        missingId: {
            id = AppResources.IdRes.friendBtn;
            // findChildViewById returns null when no view below rootView has this id, which sends
            // control to the throw.
            AppCompatCheckedTextView friendBtn = ViewBindings.findChildViewById(rootView, id);
            if (friendBtn == null) {
                break missingId;
            }

            // Example: if genderAgeView is absent, id was just set to its value, so the message
            // names genderAgeView even though friendBtn was found.
            id = AppResources.IdRes.genderAgeView;
            GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeView == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemBottomSpace;
            Space itemBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (itemBottomSpace == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemCover;
            SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
            if (itemCover == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemEndSpace;
            Space itemEndSpace = ViewBindings.findChildViewById(rootView, id);
            if (itemEndSpace == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemOnline;
            View itemOnline = ViewBindings.findChildViewById(rootView, id);
            if (itemOnline == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemSignature;
            TextView itemSignature = ViewBindings.findChildViewById(rootView, id);
            if (itemSignature == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemUserName;
            TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
            if (itemUserName == null) {
                break missingId;
            }

            id = AppResources.IdRes.verifyBarrier;
            Barrier verifyBarrier = ViewBindings.findChildViewById(rootView, id);
            if (verifyBarrier == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The argument order must match the
            // constructor, because several arguments share a type (two Space, two TextView) and a
            // swap would still compile.
            return new ItemContractBinding((ConstraintLayout) rootView, friendBtn, genderAgeView,
                    itemBottomSpace, itemCover, itemEndSpace, itemOnline, itemSignature, itemUserName,
                    verifyBarrier);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view with a NullPointerException, so nothing is returned on this
        // path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
