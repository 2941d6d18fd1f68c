/*
 * Wraps the item_user_card_pic layout as typed fields: the ConstraintLayout root, a
 * SimpleDraweeView and an ImageView found by id. Callers either inflate the layout, which hands
 * the new root straight to bind, or call bind on a root they inflated elsewhere. Bind either
 * returns a fully filled binding or throws, so every field of a returned object refers to a real
 * view.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemUserCardPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView picIv;

  @NonNull
  public final ImageView picMoreCover;

  /**
   * Stores the views exactly as passed and checks none of them; bind is the path that confirms
   * each child exists before calling this.
   */
  public ItemUserCardPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView picIv, @NonNull ImageView picMoreCover) {
    this.rootView = rootView;
    this.picIv = picIv;
    this.picMoreCover = picMoreCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the new root: with
    // attachToRoot true, LayoutInflater would return the parent instead. The parent is still used
    // for layout params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_user_card_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break jumps to the throw below with id still holding the lookup that failed. For
    // example, a missing picMoreCover leaves id at R.id.picMoreCover.
    missingId: {
      id = R.id.picIv;
      SimpleDraweeView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.picMoreCover;
      ImageView picMoreCover = ViewBindings.findChildViewById(rootView, id);
      if (picMoreCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemUserCardPicBinding((ConstraintLayout) rootView, picIv, picMoreCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
