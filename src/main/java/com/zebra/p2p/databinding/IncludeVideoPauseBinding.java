/*
 * Binds the include_video_pause layout: the root ConstraintLayout, exposed both as rootView and as
 * container, plus a logo image and a tips text view. inflate passes the inflated root to bind,
 * which looks up the two children in order. bind throws a NullPointerException naming the first
 * one that is absent.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import p2p.R;

public final class IncludeVideoPauseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Stores the references unchecked; container is expected to be the same object as rootView,
   * which is how bind calls this.
   */
  public IncludeVideoPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView logo,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_video_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoPauseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as container, so no lookup is made for it and it cannot be the missing
      // view; the cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // logo is checked before tips, so when both are absent only logo's id is reported.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView and container passed here are the same
      // view.
      return new IncludeVideoPauseBinding((ConstraintLayout) rootView, container, logo, tips);
    }
    // id holds whichever lookup broke out of the block above, since it was assigned just before
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
