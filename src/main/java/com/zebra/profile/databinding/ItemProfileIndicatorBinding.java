/*
 * Binds the item_profile_indicator layout: a ConstraintLayout root with a Fresco SimpleDraweeView
 * and a plain View. inflate passes the inflated root to bind, which checks profileIndicatorIv and
 * then profileIndicatorPoint, and either constructs the binding or throws with the name of the
 * first id it cannot find.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView profileIndicatorIv;

  /**
   * Typed as a plain View, so only View methods such as visibility or background apply without a
   * cast.
   */
  @NonNull
  public final View profileIndicatorPoint;

  public ItemProfileIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView profileIndicatorIv, @NonNull View profileIndicatorPoint) {
    this.rootView = rootView;
    this.profileIndicatorIv = profileIndicatorIv;
    this.profileIndicatorPoint = profileIndicatorPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. If attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_profile_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // If profileIndicatorIv is missing, the break leaves id as its id, so profileIndicatorPoint is
    // never checked.
    missingId: {
      id = R.id.profileIndicatorIv;
      SimpleDraweeView profileIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicatorIv == null) {
        break missingId;
      }

      id = R.id.profileIndicatorPoint;
      View profileIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicatorPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemProfileIndicatorBinding((ConstraintLayout) rootView, profileIndicatorIv,
          profileIndicatorPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
