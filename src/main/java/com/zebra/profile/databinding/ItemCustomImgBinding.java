/*
 * Binds the item_custom_img layout: a ConstraintLayout root holding a delete image, the plain View
 * uploadCover, the SimpleDraweeView uploadIv and the uploadState text. Both inflate overloads hand
 * the inflated root to bind. bind resolves all four children by id and either builds the object or
 * throws naming the first missing id.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View uploadCover;

  @NonNull
  public final SimpleDraweeView uploadIv;

  @NonNull
  public final TextView uploadState;

  public ItemCustomImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull View uploadCover, @NonNull SimpleDraweeView uploadIv, @NonNull TextView uploadState) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.uploadCover = uploadCover;
    this.uploadIv = uploadIv;
    this.uploadState = uploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so inflate returns the item root. Attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(LayoutResources.item_custom_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // Example: if uploadCover is missing, id is left at uploadCover, uploadIv and uploadState are
    // not looked up, and the message names uploadCover.
    missingId: {
      id = IdResources.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdResources.uploadCover;
      View uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = IdResources.uploadIv;
      SimpleDraweeView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      id = IdResources.uploadState;
      TextView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the layout's root element is of another type.
      return new ItemCustomImgBinding((ConstraintLayout) rootView, ivDelete, uploadCover, uploadIv,
          uploadState);
    }
    // Runs only after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
