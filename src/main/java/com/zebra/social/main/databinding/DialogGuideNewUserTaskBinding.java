/*
 * Binds the dialog_guide_new_user_task layout, exposing its ConstraintLayout root twice, as
 * rootView and container, plus one ImageView iv. inflate passes the new tree to bind. bind casts
 * the root, looks up iv, and either returns the binding or throws naming the missing id.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideNewUserTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the single cast root into both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iv;

  public DialogGuideNewUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.container = container;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_guide_new_user_task, parent, false);
    // The attach precedes bind, so a missing iv throws with the view already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideNewUserTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before iv is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new DialogGuideNewUserTaskBinding((ConstraintLayout) rootView, container, iv);
    }
    // Resolves the iv id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
