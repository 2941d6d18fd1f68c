/*
 * Binds the item_custom_img_dialog layout, whose ConstraintLayout root holds one required
 * SimpleDraweeView, uploadIv. bind performs that single lookup, throws if it is absent, and
 * otherwise wraps the root and the image in a new instance.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomImgDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView uploadIv;

  public ItemCustomImgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView uploadIv) {
    this.rootView = rootView;
    this.uploadIv = uploadIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the item root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutResources.item_custom_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImgDialogBinding bind(@NonNull View rootView) {
    int id = IdResources.uploadIv;
    SimpleDraweeView uploadIv = ViewBindings.findChildViewById(rootView, id);
    // Reached when uploadIv is not found under rootView. The message carries the full resource
    // name from getResourceName.
    if (uploadIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemCustomImgDialogBinding((ConstraintLayout) rootView, uploadIv);
  }
}
