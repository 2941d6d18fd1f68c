/*
 * Binds the framgnet_p2p_match_suc layout: a root ConstraintLayout plus two guidelines, two avatar
 * images, two plain images and two tappable text views, each exposed as a final field. The inflate
 * overloads chain into bind, which checks for the eight children in declaration order. It builds
 * the object only when every one is present, and otherwise throws a NullPointerException naming
 * the first id it could not find.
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

import p2p.R;

public final class FramgnetP2pMatchSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn; it only gives other views a line
   * to constrain against, so moving it shifts those views.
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
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivSucTip;

  @NonNull
  public final SleTextButton tvAccept;

  @NonNull
  public final TextView tvCancel;

  /**
   * Keeps the references exactly as passed; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public FramgnetP2pMatchSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull SimpleDraweeView ivHeadLeft, @NonNull SimpleDraweeView ivHeadRight,
      @NonNull ImageView ivStar, @NonNull ImageView ivSucTip, @NonNull SleTextButton tvAccept,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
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
  public static FramgnetP2pMatchSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgnetP2pMatchSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; adding the view, when asked for,
    // happens in the step below.
    View root = inflater.inflate(R.layout.framgnet_p2p_match_suc, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgnetP2pMatchSucBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this block means one lookup returned null; control then skips the return and
    // reaches the error path.
    missingId: {
      id = R.id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideLineTop;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.iv_head_left;
      SimpleDraweeView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      SimpleDraweeView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_suc_tip;
      ImageView ivSucTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSucTip == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      SleTextButton tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FramgnetP2pMatchSucBinding((ConstraintLayout) rootView, guideLineBottom,
          guideLineTop, ivHeadLeft, ivHeadRight, ivStar, ivSucTip, tvAccept, tvCancel);
    }
    // Turns the id of the first failed lookup into its resource name for the message, e.g. a
    // missing tv_accept stops the checks there and tv_cancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
