/*
 * Binds the dialog_system_ban layout: a close icon, a contact-service text and a content text
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind, which
 * checks the three ids in order and builds the instance. The first absent id ends binding with a
 * NullPointerException naming it.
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

import app.config3.AppResources;

public final class DialogSystemBanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found through tv_contact_service. It is a TextView, so any click handling has to be set on it
   * by the caller.
   */
  @NonNull
  public final TextView contactServiceText;

  @NonNull
  public final TextView contentText;

  public DialogSystemBanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView contactServiceText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contactServiceText = contactServiceText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_system_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemBanBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either through the return, after all three views are found, or through a
    // break with id set to the id that was not found.
    missingId: {
      id = AppResources.IdRes.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_contact_service;
      TextView contactServiceText = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceText == null) {
        break missingId;
      }

      // Uses the same tv_content id name as the insufficient-balance bindings, but looks it up
      // inside this layout's own tree.
      id = AppResources.IdRes.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new DialogSystemBanBinding((ConstraintLayout) rootView, closeIcon, contactServiceText,
          contentText);
    }
    // Example: if iv_close is missing, the first check breaks at once, id is IdRes.iv_close, and
    // the other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
