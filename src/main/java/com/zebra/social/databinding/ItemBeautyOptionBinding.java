/*
 * Holds the views of the item_beauty_option layout: a ConstraintLayout root with an indicator
 * View, an ImageView, a CardView and a TextView. inflate builds the tree and passes it to bind,
 * which looks up the four children in declaration order and constructs the binding only if all are
 * present. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.hear.R;

public final class ItemBeautyOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackground apply without
   * a cast.
   */
  @NonNull
  public final View beautyItemIndicator;

  @NonNull
  public final ImageView beautyItemIv;

  /**
   * Each lookup starts from the row root, so how the card and image are nested inside it does not
   * affect finding them.
   */
  @NonNull
  public final CardView beautyItemIvCard;

  @NonNull
  public final TextView beautyItemTv;

  public ItemBeautyOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View beautyItemIndicator, @NonNull ImageView beautyItemIv,
      @NonNull CardView beautyItemIvCard, @NonNull TextView beautyItemTv) {
    this.rootView = rootView;
    this.beautyItemIndicator = beautyItemIndicator;
    this.beautyItemIv = beautyItemIv;
    this.beautyItemIvCard = beautyItemIvCard;
    this.beautyItemTv = beautyItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root proper LayoutParams while leaving
   * the adding to the caller.
   */
  @NonNull
  public static ItemBeautyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_beauty_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyOptionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run indicator, image, card, text; if the image and text are both missing, the
    // message names beautyItemIv.
    missingId: {
      id = R.id.beautyItemIndicator;
      View beautyItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIndicator == null) {
        break missingId;
      }

      id = R.id.beautyItemIv;
      ImageView beautyItemIv = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIv == null) {
        break missingId;
      }

      id = R.id.beautyItemIvCard;
      CardView beautyItemIvCard = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIvCard == null) {
        break missingId;
      }

      id = R.id.beautyItemTv;
      TextView beautyItemTv = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBeautyOptionBinding((ConstraintLayout) rootView, beautyItemIndicator,
          beautyItemIv, beautyItemIvCard, beautyItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
