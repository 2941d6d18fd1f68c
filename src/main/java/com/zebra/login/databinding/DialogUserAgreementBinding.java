/*
 * Binds the user-agreement dialog layout by holding final references to seven child views,
 * including a scroll container, two action texts and several text blocks. Callers get an instance
 * either from inflate, which inflates the dialog layout and passes its root to bind, or from bind
 * directly on an existing root. bind looks up each child by id in a fixed order and throws on the
 * first one missing, so a returned binding always has every field set.
 */
package com.zebra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.login.LoginResource;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView refuseButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Takes scrollView second even though it is declared after contentText, because bind resolves it
   * first; keep the call in bind in step with this order.
   */
  public DialogUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView acceptButton, @NonNull TextView contentText,
      @NonNull TextView linkText, @NonNull TextView refuseButton, @NonNull TextView titleText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.contentText = contentText;
    this.scrollView = scrollView;
    this.linkText = linkText;
    this.refuseButton = refuseButton;
    this.titleText = titleText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to inflate only for layout params; the root is attached separately so that
   * bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginResource.Layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seven children, starting with the scroll container, and stops at the first absent
   * one.
   */
  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = LoginResource.Id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = LoginResource.Id.user_agreement_accept;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = LoginResource.Id.userAgreementContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      id = LoginResource.Id.userAgreementWelcome;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Casting requires the dialog layout's root element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new DialogUserAgreementBinding((ConstraintLayout) rootView, scrollView, acceptButton,
          contentText, linkText, refuseButton, titleText, welcomeText);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message identifies exactly the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
