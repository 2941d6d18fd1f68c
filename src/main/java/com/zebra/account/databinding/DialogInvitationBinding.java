/*
 * Wraps the layout dialog_invitation in typed view fields. It inflates the layout or accepts an
 * existing root, then verifies each required child through bind. The constructor is reached only
 * when every child is found; otherwise bind throws naming the first missing id. Several fields are
 * named differently from their ids, which matters when reading the error message.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.zebra.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.bottomSpace as an androidx.legacy Space, so a plain android.widget.Space
   * under that id fails the cast.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Found under R.id.closeBtn, so an error for this field names closeBtn.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Found under R.id.confirmBtn and typed as TextView, so any TextView subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView errorTips;

  /**
   * Found under R.id.invitationInputEt; it must be an EditText or a subclass for the cast in bind
   * to succeed.
   */
  @NonNull
  public final EditText invitationInput;

  /**
   * Found under R.id.invitationTitleTv.
   */
  @NonNull
  public final TextView invitationTitle;

  public DialogInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView closeButton, @NonNull TextView confirmButton,
      @NonNull TextView errorTips, @NonNull EditText invitationInput,
      @NonNull TextView invitationTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.errorTips = errorTips;
    this.invitationInput = invitationInput;
    this.invitationTitle = invitationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      // The lookups run in this order and stop at the first null, so an absent closeBtn is
      // reported even if confirmBtn is also absent.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorTips;
      TextView errorTips = ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.invitationInputEt;
      EditText invitationInput = ViewBindings.findChildViewById(rootView, id);
      if (invitationInput == null) {
        break missingId;
      }

      id = R.id.invitationTitleTv;
      TextView invitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitle == null) {
        break missingId;
      }

      // Requires the layout root itself to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException after all lookups have passed.
      return new DialogInvitationBinding((ConstraintLayout) rootView, bottomSpace, closeButton,
          confirmButton, errorTips, invitationInput, invitationTitle);
    }
    // The message uses the resource name of the failed id, so it shows closeBtn rather than
    // closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
