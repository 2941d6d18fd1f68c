/*
 * Binds the dialog_insufficient_balance_guide_task layout: a coin image, content text, a recharge
 * button and a task button under a ConstraintLayout root. bind looks up the same iv_coin,
 * tv_content and tv_recharge ids as DialogInsufficientBalanceBinding, then tv_task, in that order.
 * Both bindings therefore expose the same first three fields, and code can treat them alike before
 * handling taskButton. A missing id stops binding with a NullPointerException naming it.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;

import app.config3.AppResources;

public final class DialogInsufficientBalanceGuideTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final SleTextButton rechargeButton;

  /**
   * Has no counterpart in DialogInsufficientBalanceBinding. It is found through tv_task, which is
   * checked last.
   */
  @NonNull
  public final SleTextButton taskButton;

  public DialogInsufficientBalanceGuideTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinIcon, @NonNull TextView content,
      @NonNull SleTextButton rechargeButton, @NonNull SleTextButton taskButton) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.content = content;
    this.rechargeButton = rechargeButton;
    this.taskButton = taskButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceGuideTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceGuideTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than attached during inflate, so bind always receives it.
    // With attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_insufficient_balance_guide_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceGuideTaskBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed to reach the return. A break leaves id holding the failed
    // lookup's id for the message below.
    missingId: {
      id = AppResources.IdRes.iv_coin;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_recharge;
      SleTextButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_task;
      SleTextButton taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the layout's root type. Another type would
      // throw ClassCastException here.
      return new DialogInsufficientBalanceGuideTaskBinding((ConstraintLayout) rootView, coinIcon,
          content, rechargeButton, taskButton);
    }
    // Example: a layout that has every id except tv_task passes the first three checks, then fails
    // with tv_task in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
