/*
 * Holds typed references to ten descendant views of one ConstraintLayout-rooted layout, so callers
 * reach them without repeated id lookups. inflate builds the view tree and hands its root to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind resolves each id in a
 * fixed order and constructs the instance only when every lookup succeeds; otherwise it throws an
 * exception naming the first absent id. The instance keeps no other state.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;

import app.p2p.R2;

public final class ActivityZbP2pMatchSucBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvHeadLeft;

  /**
   * A Guideline draws nothing and only serves as a constraint anchor, yet bind treats it as
   * required like the drawn views.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final ImageView ivNewRechargeBoyCorner;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivSucTip;

  @NonNull
  public final SleTextButton tvAccept;

  @NonNull
  public final TextView tvCancel;

  public ActivityZbP2pMatchSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvHeadLeft, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineTop, @NonNull SimpleDraweeView ivHeadLeft,
      @NonNull SimpleDraweeView ivHeadRight, @NonNull ImageView ivNewRechargeBoyCorner,
      @NonNull ImageView ivStar, @NonNull ImageView ivSucTip, @NonNull SleTextButton tvAccept,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cvHeadLeft = cvHeadLeft;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivNewRechargeBoyCorner = ivNewRechargeBoyCorner;
    this.ivStar = ivStar;
    this.ivSucTip = ivSucTip;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZbP2pMatchSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbP2pMatchSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent rather than
    // the layout root. Attaching happens by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R2.Layout2.activity_zb_p2p_match_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbP2pMatchSucBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw with id still set to the id just searched.
    missingId: {
      id = R2.Id.cv_head_left;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id.
      ConstraintLayout cvHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadLeft == null) {
        break missingId;
      }

      id = R2.Id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R2.Id.guideLineTop;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R2.Id.iv_head_left;
      SimpleDraweeView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R2.Id.iv_head_right;
      SimpleDraweeView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R2.Id.iv_new_recharge_boy_corner;
      ImageView ivNewRechargeBoyCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRechargeBoyCorner == null) {
        break missingId;
      }

      id = R2.Id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R2.Id.iv_suc_tip;
      ImageView ivSucTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSucTip == null) {
        break missingId;
      }

      id = R2.Id.tv_accept;
      SleTextButton tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R2.Id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException even after all ten lookups succeed.
      return new ActivityZbP2pMatchSucBinding((ConstraintLayout) rootView, cvHeadLeft,
          guideLineBottom, guideLineTop, ivHeadLeft, ivHeadRight, ivNewRechargeBoyCorner, ivStar,
          ivSucTip, tvAccept, tvCancel);
    }
    // Only the first miss in lookup order is reported: if both iv_star and tv_cancel are absent,
    // id still holds iv_star on leaving the block, so the message names iv_star alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
