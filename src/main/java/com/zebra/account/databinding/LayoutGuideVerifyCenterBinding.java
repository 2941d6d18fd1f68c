/*
 * Binds the layout_guide_verify_center layout: a ConstraintLayout root with an ImageView found by
 * iv_star and a TextView found by tv. inflate delegates to bind, which resolves both ids in order
 * and throws a NullPointerException with the resource name of the first one missing.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

public final class LayoutGuideVerifyCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  /**
   * Field name differs from its lookup id: it is filled from the view with id tv.
   */
  @NonNull
  public final TextView text;

  public LayoutGuideVerifyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStar, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideVerifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideVerifyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. addView below runs only on
    // request and fails on a null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_guide_verify_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideVerifyCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Searched only after iv_star was found. A tree lacking both views is reported as missing
      // iv_star.
      id = AppResources.IdRes.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after both
      // children were found.
      return new LayoutGuideVerifyCenterBinding((ConstraintLayout) rootView, ivStar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
