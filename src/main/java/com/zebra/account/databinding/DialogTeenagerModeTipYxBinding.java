/*
 * Binds the same four text view IDs as the dialog_teenager_mode_tip binding, but inflates the
 * dialog_teenager_mode_tip_yx layout. inflate creates the tree and hands its root to bind. bind
 * looks up tv_content, tv_know, tv_open and tv_title in order and throws a NullPointerException
 * for the first ID not present.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTeenagerModeTipYxBinding implements ViewBinding {
  @NonNull
   public final ConstraintLayout rootView;

    @NonNull
     public final TextView tvContent;

    @NonNull
     public final TextView tvKnow;

    @NonNull
     public final TextView tvOpen;

    @NonNull
     public final TextView tvTitle;

  /**
   * Stores the references without validation. bind is what guarantees that each one was found.
   */
  public DialogTeenagerModeTipYxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerModeTipYxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerModeTipYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind requires.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_teenager_mode_tip_yx, parent, false);
    // A null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerModeTipYxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out with id set to that view. For example, a missing tv_title
    // means the first three lookups succeeded and the message names tv_title.
    missingId: {
      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new DialogTeenagerModeTipYxBinding((ConstraintLayout) rootView, tvContent, tvKnow,
          tvOpen, tvTitle);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
