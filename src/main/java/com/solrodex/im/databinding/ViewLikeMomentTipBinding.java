/*
 * Exposes the view_like_moment_tip layout as typed fields: a ConstraintLayout root with two
 * ImageViews, two SimpleDraweeViews and a TextView, arranged as left and right pairs. Inflate
 * builds the views and hands the root to bind. Bind looks up the five children in declaration
 * order and throws for the first absent one. A returned binding therefore always has every field
 * set.
 */
package com.solrodex.im.databinding;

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

import com.solrodex.im.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewLikeMomentTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlayLeft;

  @NonNull
  public final ImageView icPlayRight;

  /**
   * iv_left is a SimpleDraweeView here but an AppCompatImageView in view_call_tip. Lookups search
   * only under this binding's own root, so the two uses of the id do not collide.
   */
  @NonNull
  public final SimpleDraweeView ivLeft;

  @NonNull
  public final SimpleDraweeView ivRight;

  @NonNull
  public final TextView tvTip;

  /**
   * Left and right fields share types, so swapping ivLeft and ivRight, or the two play icons,
   * compiles without complaint. Bind supplies them in field order.
   */
  public ViewLikeMomentTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlayLeft, @NonNull ImageView icPlayRight,
      @NonNull SimpleDraweeView ivLeft, @NonNull SimpleDraweeView ivRight,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.icPlayLeft = icPlayLeft;
    this.icPlayRight = icPlayRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeMomentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeMomentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root that bind expects. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_like_moment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeMomentTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Trace: if ic_play_left and ic_play_right resolve but iv_left is missing, the break fires
    // with id equal to R.id.iv_left. iv_right and tv_tip are skipped, and the message names the
    // iv_left resource.
    missingId: {
      id = R.id.ic_play_left;
      ImageView icPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (icPlayLeft == null) {
        break missingId;
      }

      id = R.id.ic_play_right;
      ImageView icPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (icPlayRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      SimpleDraweeView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      SimpleDraweeView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout causes a ClassCastException here, after all
      // five lookups have succeeded.
      return new ViewLikeMomentTipBinding((ConstraintLayout) rootView, icPlayLeft, icPlayRight,
          ivLeft, ivRight, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
