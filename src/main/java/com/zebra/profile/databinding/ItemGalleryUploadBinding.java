/*
 * Binds the item_gallery_upload layout: a ConstraintLayout root with a plain View uploadCover, a
 * Fresco SimpleDraweeView uploadIv and a TextView uploadState. inflate hands the root to bind,
 * which checks those ids in that order and either builds the binding or throws with the name of
 * the first id it cannot find.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View uploadCover;

  @NonNull
  public final SimpleDraweeView uploadIv;

  @NonNull
  public final TextView uploadState;

  public ItemGalleryUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View uploadCover, @NonNull SimpleDraweeView uploadIv,
      @NonNull TextView uploadState) {
    this.rootView = rootView;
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
  public static ItemGalleryUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryUploadBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that view's id. For example, if uploadIv is absent, the
    // message names uploadIv and uploadState is skipped.
    missingId: {
      id = R.id.uploadCover;
      View uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = R.id.uploadIv;
      SimpleDraweeView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      id = R.id.uploadState;
      TextView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGalleryUploadBinding((ConstraintLayout) rootView, uploadCover, uploadIv,
          uploadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
