/*
 * Binds the rotated variant of the user-agreement dialog, which holds four child views and no
 * scroll container or body text. The flow matches the other bindings: inflate inflates this
 * variant's own layout and calls bind, and bind resolves each child by id or throws naming the
 * first one missing. The ids are the same ones the other agreement binding uses for its accept,
 * link, refuse and title views, so both layouts must keep those ids for bind to succeed.
 */
package com.zebra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.login.LoginResource;

public final class DialogUserAgreementRotateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView refuseButton;

  @NonNull
  public final TextView titleText;

  public DialogUserAgreementRotateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView linkText, @NonNull TextView refuseButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.linkText = linkText;
    this.refuseButton = refuseButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates the rotate layout resource, not the standard agreement layout, although the
    // child ids it later looks up are shared with that layout.
    View root = inflater.inflate(LoginResource.Layout.dialog_user_agreement_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four children in the order accept, link, refuse, title; if more than one is
   * missing, only the first in this order appears in the exception.
   */
  @NonNull
  public static DialogUserAgreementRotateBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = LoginResource.Id.user_agreement_accept;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = LoginResource.Id.user_agreement_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = LoginResource.Id.user_agreement_refuse;
      TextView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = LoginResource.Id.user_agreement_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the rotate layout's root element to be a ConstraintLayout, or this cast throws.
      return new DialogUserAgreementRotateBinding((ConstraintLayout) rootView, acceptButton,
          linkText, refuseButton, titleText);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
