/*
 * Binds four text views of the dialog_teenager_mode_tip layout under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind looks up tv_content, tv_know, tv_open
 * and tv_title in that order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class DialogTeenagerModeTipBinding implements ViewBinding {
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
   * Plain assignment with no checks. Only bind confirms that the views belong to rootView.
   */
  public DialogTeenagerModeTipBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTeenagerModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. parent only supplies layout params and,
    // when asked, is attached to afterwards.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_teenager_mode_tip, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerModeTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // If tv_open is absent, tv_content and tv_know are found, id is left at tv_open, and control
    // jumps to the throw.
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

      // Reached only when all four views were found; the cast requires a ConstraintLayout root.
      return new DialogTeenagerModeTipBinding((ConstraintLayout) rootView, tvContent, tvKnow, tvOpen,
          tvTitle);
    }
    // getResourceName gives the full resource name so the message identifies which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
