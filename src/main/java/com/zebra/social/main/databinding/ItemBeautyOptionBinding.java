/*
 * Binds the item_beauty_option layout, a ConstraintLayout root holding an indicator View, an
 * ImageView, a CardView and a TextView. Creation goes from inflate to bind. bind resolves the four
 * children by id and either returns a binding that holds them or throws a NullPointerException
 * naming the first id not found.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBeautyOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The indicator is typed as a plain View, so only base View members such as visibility or
   * background are reachable without a cast.
   */
  @NonNull
  public final View beautyItemIndicator;

  @NonNull
  public final ImageView beautyItemIv;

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

  @NonNull
  public static ItemBeautyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies layout params. The explicit addView
    // then does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_beauty_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // There are four lookups in a fixed order. For example, if both beautyItemIvCard and
    // beautyItemTv are missing, control breaks out at beautyItemIvCard and only that name appears
    // in the error.
    missingId: {
      id = AppResources.IdRes.beautyItemIndicator;
      View beautyItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautyItemIv;
      ImageView beautyItemIv = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautyItemIvCard;
      CardView beautyItemIvCard = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemIvCard == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautyItemTv;
      TextView beautyItemTv = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      return new ItemBeautyOptionBinding((ConstraintLayout) rootView, beautyItemIndicator,
          beautyItemIv, beautyItemIvCard, beautyItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
