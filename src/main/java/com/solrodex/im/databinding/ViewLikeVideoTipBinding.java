/*
 * Binds the view_like_video_tip layout: a ConstraintLayout root with left and right Groups,
 * play-icon ImageViews, SimpleDraweeViews and one TextView. Inflate creates the tree and passes
 * its root to bind. Bind resolves all seven children in declaration order and throws for the first
 * missing id. It differs from the view_like_moment_tip binding only by the two Group children,
 * which bind also requires.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewLikeVideoTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets its own visibility on every view it references, so these fields
   * can show or hide a whole side at once. Which views each group covers is decided by the layout.
   */
  @NonNull
  public final Group groupLeft;

  @NonNull
  public final Group groupRight;

  @NonNull
  public final ImageView icPlayLeft;

  @NonNull
  public final ImageView icPlayRight;

  @NonNull
  public final SimpleDraweeView ivLeft;

  @NonNull
  public final SimpleDraweeView ivRight;

  @NonNull
  public final TextView tvTip;

  /**
   * Same-typed left and right arguments can be swapped without a compile error. Bind passes them
   * in field order, groups first.
   */
  public ViewLikeVideoTipBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLeft,
      @NonNull Group groupRight, @NonNull ImageView icPlayLeft, @NonNull ImageView icPlayRight,
      @NonNull SimpleDraweeView ivLeft, @NonNull SimpleDraweeView ivRight,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupLeft = groupLeft;
    this.groupRight = groupRight;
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
  public static ViewLikeVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeVideoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root for bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_like_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeVideoTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Group lookups come first. If group_left is absent, id is R.id.group_left at the break and
    // none of the other six children are searched.
    missingId: {
      id = R.id.group_left;
      Group groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = R.id.group_right;
      Group groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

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

      // Throws a ClassCastException if the layout root is not a ConstraintLayout; this cast is
      // reached only after every child has been found.
      return new ViewLikeVideoTipBinding((ConstraintLayout) rootView, groupLeft, groupRight,
          icPlayLeft, icPlayRight, ivLeft, ivRight, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
