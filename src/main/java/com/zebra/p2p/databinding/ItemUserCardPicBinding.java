/*
 * Binds the item_user_card_pic layout: a root ConstraintLayout with one SimpleDraweeView and one
 * ImageView inside, exposed as final fields. The inflate overloads end in bind. bind looks up
 * picIv and then picMoreCover, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import p2p.R;

public final class ItemUserCardPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView picIv;

  @NonNull
  public final ImageView picMoreCover;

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
    // The parent gives layout params only; the view is added to it in the next lines, and only
    // when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_card_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardPicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: a null lookup breaks out, skipping the return and reaching the exception
    // below.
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

      // Runs only if both children were found; the cast needs the root to be a ConstraintLayout,
      // or a ClassCastException is thrown.
      return new ItemUserCardPicBinding((ConstraintLayout) rootView, picIv, picMoreCover);
    }
    // id keeps the id of the failed lookup, e.g. a missing picIv ends the checks at once, so
    // picMoreCover is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
