/*
 * Holds typed references to the eight child views of the feedback layout, under its
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * inflates the layout and hands the new view to bind, and callers with an already inflated view
 * call bind directly. bind looks up each child by id in a fixed order and either builds the
 * instance or throws, naming the first id it could not find.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView consumerServiceBtn;

  @NonNull
  public final TextView feedbackCommitBtn;

  @NonNull
  public final TextView feedbackContact;

  @NonNull
  public final View feedbackContactBg;

  @NonNull
  public final EditText feedbackContentEt;

  @NonNull
  public final TextView feedbackContentNum;

  @NonNull
  public final EditText feedbackPhoneEt;

  @NonNull
  public final TextView textView2;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout root, @NonNull TextView consumerServiceBtn,
      @NonNull TextView feedbackCommitBtn, @NonNull TextView feedbackContact,
      @NonNull View feedbackContactBg, @NonNull EditText feedbackContentEt,
      @NonNull TextView feedbackContentNum, @NonNull EditText feedbackPhoneEt,
      @NonNull TextView textView2) {
    this.root = root;
    this.consumerServiceBtn = consumerServiceBtn;
    this.feedbackCommitBtn = feedbackCommitBtn;
    this.feedbackContact = feedbackContact;
    this.feedbackContactBg = feedbackContactBg;
    this.feedbackContentEt = feedbackContentEt;
    this.feedbackContentNum = feedbackContentNum;
    this.feedbackPhoneEt = feedbackPhoneEt;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's own layout
    // attributes have no parent type to match.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it; attachToRoot
    // stays false so that adding the view is decided below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_feedback, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; the label and the later String share a name legally, because labels have their
    // own namespace.
    missingId: {
      id = AppResources.IdRes.consumerServiceBtn;
      // findChildViewById returns null when no view under rootView has this id; a view of an
      // unrelated class fails the cast on assignment with ClassCastException instead.
      TextView consumerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (consumerServiceBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackCommitBtn;
      TextView feedbackCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommitBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackContact;
      TextView feedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackContactBg;
      View feedbackContactBg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackContentEt;
      EditText feedbackContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackContentNum;
      TextView feedbackContentNum = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.feedbackPhoneEt;
      EditText feedbackPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, consumerServiceBtn,
          feedbackCommitBtn, feedbackContact, feedbackContactBg, feedbackContentEt,
          feedbackContentNum, feedbackPhoneEt, textView2);
    }
    // Example: if feedbackContact is absent, the first two lookups succeed, id still holds
    // feedbackContact's id, and the message ends with its full resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
