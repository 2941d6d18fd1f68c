/*
 * Binds the single-image item layout, whose only view is an ImageView that is also the root. The
 * inflate overloads create that view and optionally add it to a parent. bind casts it, so rootView
 * and image are one object.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.R;

public final class NgvItemSingleBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public NgvItemSingleBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NgvItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgvItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and addView then attaches it only when attachToParent is true.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.ngv_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgvItemSingleBinding bind(@NonNull View rootView) {
    // The null check gives a clear message, since no lookup follows that could report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. Any ImageView subclass is
    // accepted.
    ImageView image = (ImageView) rootView;

    return new NgvItemSingleBinding((ImageView) rootView, image);
  }
}
