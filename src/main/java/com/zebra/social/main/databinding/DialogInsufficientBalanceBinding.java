/*
 * Holds typed references to the dialog_insufficient_balance layout: a coin image, a content text
 * and a recharge button under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind, which looks up the three views in order and calls the constructor. The first id not
 * found ends binding with a NullPointerException that names it.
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

public final class DialogInsufficientBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView content;

  /**
   * A SleTextButton, so any button styling comes from that widget's own attributes. Only the type
   * is fixed here.
   */
  @NonNull
  public final SleTextButton rechargeButton;

  public DialogInsufficientBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinIcon, @NonNull TextView content,
      @NonNull SleTextButton rechargeButton) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.content = content;
    this.rechargeButton = rechargeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself. parent only supplies layout
    // params, and addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_insufficient_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the catch-all path below can report exactly which view was
    // missing.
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

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all three
      // views are found.
      return new DialogInsufficientBalanceBinding((ConstraintLayout) rootView, coinIcon, content,
          rechargeButton);
    }
    // Example: if iv_coin is found but tv_content is not, id holds IdRes.tv_content and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
