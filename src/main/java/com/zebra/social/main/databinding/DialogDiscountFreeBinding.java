/*
 * Gives typed access to the dialog_discount_free layout: a ConstraintLayout root holding three
 * ImageViews, two TextViews and one plain View. The inflate overloads create the tree and delegate
 * to bind. bind searches each id in declaration order and either builds the binding with all six
 * references or throws an exception naming the first id it could not find. No other state is kept.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDiscountFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through R.id.dialogCloseBtn in bind, so a change to that id in the layout must be
   * matched in the lookup.
   */
  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final View viewBg;

  public DialogDiscountFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull ImageView ivLabel, @NonNull ImageView ivTxt,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotNow, @NonNull View viewBg) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.ivLabel = ivLabel;
    this.ivTxt = ivTxt;
    this.tvConfirm = tvConfirm;
    this.tvNotNow = tvNotNow;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutParams are not built from any parent and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent, if any, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_discount_free, parent, false);
    // A manual attach before bind: a null parent here throws, and a later bind failure leaves the
    // view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountFreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search and the block is left on the first null. If iv_label is
    // missing, id stays R.id.iv_label and iv_txt, tv_confirm, tv_not_now and view_bg are never
    // searched.
    missingId: {
      id = R.id.dialogCloseBtn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_txt;
      ImageView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogDiscountFreeBinding((ConstraintLayout) rootView, dialogCloseBtn, ivLabel,
          ivTxt, tvConfirm, tvNotNow, viewBg);
    }
    // Resolves the failed id to its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
