/*
 * Binds the two image views of the heart-button merge layout. inflateInto inflates the layout into
 * the caller's parent and binds against that parent. bind finds heartIcon and then heartTextImg,
 * throwing if either is missing.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Both image fields are looked up from rootView's children and are never null once bind returns.
 */
public final class MergeHeartButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView heartTextImg;

  public MergeHeartButtonBinding(@NonNull View rootView, @NonNull ImageView heartIcon,
      @NonNull ImageView heartTextImg) {
    this.rootView = rootView;
    this.heartIcon = heartIcon;
    this.heartTextImg = heartTextImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeHeartButtonBinding bind(@NonNull View rootView) {
    int id;
    // When heartIcon is absent, id still holds its id at the break, so the exception names
    // heartIcon and heartTextImg is never searched.
    missingId: {
      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.heartTextImg;
      ImageView heartTextImg = ViewBindings.findChildViewById(rootView, id);
      if (heartTextImg == null) {
        break missingId;
      }

      return new MergeHeartButtonBinding(rootView, heartIcon, heartTextImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeHeartButtonBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children land directly in parent, so parent doubles as the binding's root.
    inflater.inflate(R.layout.merge_heart_button, parent);
    return bind(parent);
  }
}
