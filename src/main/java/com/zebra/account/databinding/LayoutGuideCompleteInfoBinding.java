/*
 * Binds the layout_guide_complete_info layout, a ConstraintLayout root holding an ImageView with
 * id iv_star and a TextView with id tv. inflate builds the tree and calls bind, which finds both
 * children in that order and otherwise throws a NullPointerException naming the first one absent.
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

public final class LayoutGuideCompleteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  /**
   * Named text although the layout id it is looked up by is tv.
   */
  @NonNull
  public final TextView text;

  public LayoutGuideCompleteInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuideCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_guide_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCompleteInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Checked after iv_star, so when both are absent the message names iv_star.
      id = AppResources.IdRes.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // ConstraintLayout.
      return new LayoutGuideCompleteInfoBinding((ConstraintLayout) rootView, ivStar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
