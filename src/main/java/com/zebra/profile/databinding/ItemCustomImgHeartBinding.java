/*
 * Binds the item_custom_img_heart layout's ivSelected image and uploadIv SimpleDraweeView to final
 * fields under a ConstraintLayout root. The inflate overloads inflate the layout and call bind.
 * bind looks up iv_selected first and then uploadIv, and it throws with the first missing one's
 * resource name.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomImgHeartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final SimpleDraweeView uploadIv;

  public ItemCustomImgHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull SimpleDraweeView uploadIv) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.uploadIv = uploadIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImgHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImgHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that inflate returns the item's own root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(LayoutResources.item_custom_img_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImgHeartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // Example: if iv_selected is absent, id stays iv_selected and uploadIv is never looked up, so
    // only iv_selected appears in the message.
    missingId: {
      id = IdResources.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = IdResources.uploadIv;
      SimpleDraweeView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemCustomImgHeartBinding((ConstraintLayout) rootView, ivSelected, uploadIv);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
