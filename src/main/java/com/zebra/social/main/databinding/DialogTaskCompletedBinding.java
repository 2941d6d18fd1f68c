/*
 * Binds the dialog_task_completed layout under a ConstraintLayout root: background, blur and close
 * images, a Space, and texts for a coin amount, a coin name and a task name. inflate builds the
 * tree and passes its root to bind, which checks the seven ids in a fixed order before calling the
 * constructor. A missing id stops binding with a NullPointerException naming the first one absent.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config3.AppResources;

public final class DialogTaskCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A Space from androidx.legacy. It only takes up room in the layout and draws nothing, so it is
   * mainly useful to read or change layout params.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView coinNameText;

  /**
   * Found through tv_task_name. It is the last id checked, so it is only reached when all six
   * earlier views exist.
   */
  @NonNull
  public final TextView taskNameText;

  public DialogTaskCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView blurImage, @NonNull ImageView closeIcon,
      @NonNull Space space, @NonNull TextView coinText, @NonNull TextView coinNameText,
      @NonNull TextView taskNameText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.blurImage = blurImage;
    this.closeIcon = closeIcon;
    this.space = space;
    this.coinText = coinText;
    this.coinNameText = coinNameText;
    this.taskNameText = taskNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than attached during inflate, so bind always gets it.
    // With attachToParent true, addView requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_task_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching. A null result breaks out with that id kept for the
    // error message.
    missingId: {
      id = AppResources.IdRes.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_blur;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      // Uses the iv_close id name also used by DialogSystemBanBinding. The search is limited to
      // this layout's own tree.
      id = AppResources.IdRes.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_coin_name;
      TextView coinNameText = ViewBindings.findChildViewById(rootView, id);
      if (coinNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_task_name;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The cast then requires the layout root to be
      // a ConstraintLayout.
      return new DialogTaskCompletedBinding((ConstraintLayout) rootView, bgImage, blurImage,
          closeIcon, space, coinText, coinNameText, taskNameText);
    }
    // Example: if iv_bg, iv_blur and iv_close exist but space does not, id holds IdRes.space. The
    // message names it, and the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
