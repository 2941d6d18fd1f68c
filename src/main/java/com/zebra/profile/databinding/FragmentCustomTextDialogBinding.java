/*
 * Wraps the fragment_custom_text_dialog layout as a ConstraintLayout root plus an SleTextButton
 * and a RecyclerView, held in final, non-null fields. Both inflate overloads end in bind, which
 * checks the button, then the list, and throws on the first one missing.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.profile.ProfileResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to fragment_custom_text_dialog. The addMsgBtn field is bound from id addMsgBtn and
 * rv from id rv.
 */
public final class FragmentCustomTextDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton addMsgBtn;

  @NonNull
  public final RecyclerView rv;

  public FragmentCustomTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton addMsgBtn, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addMsgBtn = addMsgBtn;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ProfileResources.layout.fragment_custom_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTextDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ProfileResources.id.addMsgBtn;
      SleTextButton addMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMsgBtn == null) {
        break missingId;
      }

      // This is reached only once the button was found, so a message naming rv means just the list
      // is absent.
      id = ProfileResources.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to hold.
      return new FragmentCustomTextDialogBinding((ConstraintLayout) rootView, addMsgBtn, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
