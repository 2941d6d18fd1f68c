/*
 * Gives typed access to the views of the withdraw_custom_dialog layout: five TextViews and one
 * Space under a ConstraintLayout root. Callers either inflate the layout, which then passes the
 * new root to bind, or call bind on a tree they already have. bind resolves the six child ids in
 * field order. It builds the binding only when all of them exist and otherwise throws a
 * NullPointerException naming the first absent id. The binding stores nothing beyond these final
 * references.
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
 * Each field holds a descendant of rootView. getRoot returns rootView itself, the view to show or
 * attach.
 */
public final class WithdrawCustomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawDialogCancel;

  @NonNull
  public final TextView withdrawDialogCurrency;

  @NonNull
  public final Space withdrawDialogSpace;

  @NonNull
  public final TextView withdrawDialogTips1;

  @NonNull
  public final TextView withdrawDialogTips2;

  @NonNull
  public final TextView withdrawDialogValue;

  /**
   * Assigns the arguments unchecked. Constructing directly bypasses the guarantee that bind gives
   * that every view was found.
   */
  public WithdrawCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawDialogCancel, @NonNull TextView withdrawDialogCurrency,
      @NonNull Space withdrawDialogSpace, @NonNull TextView withdrawDialogTips1,
      @NonNull TextView withdrawDialogTips2, @NonNull TextView withdrawDialogValue) {
    this.rootView = rootView;
    this.withdrawDialogCancel = withdrawDialogCancel;
    this.withdrawDialogCurrency = withdrawDialogCurrency;
    this.withdrawDialogSpace = withdrawDialogSpace;
    this.withdrawDialogTips1 = withdrawDialogTips1;
    this.withdrawDialogTips2 = withdrawDialogTips2;
    this.withdrawDialogValue = withdrawDialogValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets its type shape the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.withdraw_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If withdrawDialogCancel and withdrawDialogValue are both
      // absent, the message names withdrawDialogCancel and the later searches never run.
      id = AppResources.IdRes.withdrawDialogCancel;
      TextView withdrawDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.withdrawDialogCurrency;
      TextView withdrawDialogCurrency = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogCurrency == null) {
        break missingId;
      }

      id = AppResources.IdRes.withdrawDialogSpace;
      // The Space is required like the text views. A layout without this id cannot be bound even
      // though nothing textual depends on it.
      Space withdrawDialogSpace = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.withdrawDialogTips1;
      TextView withdrawDialogTips1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogTips1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.withdrawDialogTips2;
      TextView withdrawDialogTips2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogTips2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.withdrawDialogValue;
      TextView withdrawDialogValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDialogValue == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root yields ClassCastException only
      // once all six children were found.
      return new WithdrawCustomDialogBinding((ConstraintLayout) rootView, withdrawDialogCancel,
          withdrawDialogCurrency, withdrawDialogSpace, withdrawDialogTips1, withdrawDialogTips2,
          withdrawDialogValue);
    }
    // Reached only through a break. The message holds the resource name of the last id assigned,
    // e.g. ending in id/withdrawDialogValue when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
