/*
 * Gives typed access to the view_gift_tip layout: a ConstraintLayout root with a Barrier, two
 * SimpleDraweeViews, an ImageView, two TextViews and a plain background View. Inflate creates the
 * tree and delegates to bind. Bind resolves all seven children in declaration order and throws for
 * the first one it cannot find. Callers therefore get either a binding whose fields all point at
 * live views or an exception naming the missing id.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewGiftTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier is treated like any other child, so a layout without barrier_end makes bind fail
   * even though a Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final SimpleDraweeView ivGiftIconLeft;

  @NonNull
  public final SimpleDraweeView ivGiftIconRight;

  @NonNull
  public final ImageView ivGiftNum;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any view class carrying the id view_bg satisfies bind.
   */
  @NonNull
  public final View viewBg;

  /**
   * Parameters arrive in the same order bind resolves them. The two SimpleDraweeViews and the two
   * TextViews share types, so swapped arguments would still compile.
   */
  public ViewGiftTipBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierEnd,
      @NonNull SimpleDraweeView ivGiftIconLeft, @NonNull SimpleDraweeView ivGiftIconRight,
      @NonNull ImageView ivGiftNum, @NonNull TextView tvGiftName, @NonNull TextView tvTip,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.ivGiftIconLeft = ivGiftIconLeft;
    this.ivGiftIconRight = ivGiftIconRight;
    this.ivGiftNum = ivGiftNum;
    this.tvGiftName = tvGiftName;
    this.tvTip = tvTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root instead of the parent; addView then
    // attaches it if asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_gift_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Seven lookups run in sequence and the first failure wins. For example, if iv_gift_num is
    // absent, id is R.id.iv_gift_num at the break, and tv_gift_name, tv_tip and view_bg are never
    // searched.
    missingId: {
      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_left;
      SimpleDraweeView ivGiftIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_right;
      SimpleDraweeView ivGiftIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_num;
      ImageView ivGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new ViewGiftTipBinding((ConstraintLayout) rootView, barrierEnd, ivGiftIconLeft,
          ivGiftIconRight, ivGiftNum, tvGiftName, tvTip, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
