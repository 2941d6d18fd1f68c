/*
 * Binds the image-item layout, whose root view is itself a SimpleDraweeView. The inflate overloads
 * create the view and may add it to a parent. bind needs no child lookup, so rootView and image
 * point to the same object.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import res.R;

public final class NgvItemImageBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  public NgvItemImageBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NgvItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgvItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so addView below is the only place it joins parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ngv_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgvItemImageBinding bind(@NonNull View rootView) {
    // With no id lookup to fail on, this explicit check is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's single view is the root, so image is just rootView cast to SimpleDraweeView. A
    // root of any other type throws ClassCastException here.
    SimpleDraweeView image = (SimpleDraweeView) rootView;

    return new NgvItemImageBinding((SimpleDraweeView) rootView, image);
  }
}
