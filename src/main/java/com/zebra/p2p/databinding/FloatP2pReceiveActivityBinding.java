/*
 * Binds a ConstraintLayout-rooted layout with 27 required descendant views, among them text and
 * image views, Fresco SimpleDraweeViews, a Space and the ConstraintLayout helpers Group, Guideline
 * and Barrier. inflate inflates the layout and passes its root to bind, or bind can run on an
 * existing tree. bind looks ids up in a fixed order, stops at the first absent one, and builds the
 * binding only when all 27 are found. Fields are final, and the instance does nothing after
 * construction beyond returning the root.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.p2p.R2;

public final class FloatP2pReceiveActivityBinding implements ViewBinding {
  /**
   * Same object handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callAccept;

  @NonNull
  public final TextView callAge;

  /**
   * Declared as plain View, so any view class carrying the callBg id satisfies bind.
   */
  @NonNull
  public final View callBg;

  @NonNull
  public final SimpleDraweeView callBgIv;

  /**
   * A Space reserves room without drawing; it is still a required lookup.
   */
  @NonNull
  public final Space callBottomSpace;

  @NonNull
  public final TextView callConstellation;

  @NonNull
  public final ImageView callHangup;

  @NonNull
  public final TextView callHeight;

  @NonNull
  public final SimpleDraweeView callIv;

  @NonNull
  public final TextView callPrice;

  @NonNull
  public final TextView callType;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final ConstraintLayout cvRecLeft;

  @NonNull
  public final ImageView freeTip;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it can
   * override visibility set directly on those views.
   */
  @NonNull
  public final Group groupRecommend;

  /**
   * A Guideline is an invisible anchor that other views constrain to; moving it shifts whatever is
   * constrained against it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivNewRechargeBoyCorner;

  @NonNull
  public final ImageView ivNewRechargeBoyCornerRec;

  @NonNull
  public final ImageView ivRecBg;

  @NonNull
  public final SimpleDraweeView ivRecLeft;

  @NonNull
  public final SimpleDraweeView ivRecRight;

  @NonNull
  public final ImageView ivRecTip;

  /**
   * A Barrier takes its position from the views it references rather than from a fixed offset.
   */
  @NonNull
  public final Barrier lineTip;

  @NonNull
  public final TextView tvRecAge;

  @NonNull
  public final TextView tvRecCallPrice;

  @NonNull
  public final TextView tvRecCallType;

  @NonNull
  public final TextView tvRecName;

  /**
   * Takes the root plus its 27 views in field order, with no checks; bind is the path that
   * guarantees each one was found.
   */
  public FloatP2pReceiveActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callAccept, @NonNull TextView callAge, @NonNull View callBg,
      @NonNull SimpleDraweeView callBgIv, @NonNull Space callBottomSpace,
      @NonNull TextView callConstellation, @NonNull ImageView callHangup,
      @NonNull TextView callHeight, @NonNull SimpleDraweeView callIv, @NonNull TextView callPrice,
      @NonNull TextView callType, @NonNull TextView callerName,
      @NonNull ConstraintLayout cvRecLeft, @NonNull ImageView freeTip,
      @NonNull Group groupRecommend, @NonNull Guideline guideLine,
      @NonNull ImageView ivNewRechargeBoyCorner, @NonNull ImageView ivNewRechargeBoyCornerRec,
      @NonNull ImageView ivRecBg, @NonNull SimpleDraweeView ivRecLeft,
      @NonNull SimpleDraweeView ivRecRight, @NonNull ImageView ivRecTip,
      @NonNull Barrier lineTip, @NonNull TextView tvRecAge, @NonNull TextView tvRecCallPrice,
      @NonNull TextView tvRecCallType, @NonNull TextView tvRecName) {
    this.rootView = rootView;
    this.callAccept = callAccept;
    this.callAge = callAge;
    this.callBg = callBg;
    this.callBgIv = callBgIv;
    this.callBottomSpace = callBottomSpace;
    this.callConstellation = callConstellation;
    this.callHangup = callHangup;
    this.callHeight = callHeight;
    this.callIv = callIv;
    this.callPrice = callPrice;
    this.callType = callType;
    this.callerName = callerName;
    this.cvRecLeft = cvRecLeft;
    this.freeTip = freeTip;
    this.groupRecommend = groupRecommend;
    this.guideLine = guideLine;
    this.ivNewRechargeBoyCorner = ivNewRechargeBoyCorner;
    this.ivNewRechargeBoyCornerRec = ivNewRechargeBoyCornerRec;
    this.ivRecBg = ivRecBg;
    this.ivRecLeft = ivRecLeft;
    this.ivRecRight = ivRecRight;
    this.ivRecTip = ivRecTip;
    this.lineTip = lineTip;
    this.tvRecAge = tvRecAge;
    this.tvRecCallPrice = tvRecCallPrice;
    this.tvRecCallType = tvRecCallType;
    this.tvRecName = tvRecName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatP2pReceiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatP2pReceiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, since LayoutInflater with attachToRoot true
    // returns parent instead. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R2.Layout2.float_p2p_receive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatP2pReceiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a null triggers break, the throw below can
    // still report which id was being sought.
    missingId: {
      id = R2.Id.callAccept;
      TextView callAccept = ViewBindings.findChildViewById(rootView, id);
      if (callAccept == null) {
        break missingId;
      }

      // This lookup uses the call_age id while the neighbouring lookups use camel-case ids, so
      // renaming either form in the layout must be mirrored here.
      id = R2.Id.call_age;
      TextView callAge = ViewBindings.findChildViewById(rootView, id);
      if (callAge == null) {
        break missingId;
      }

      id = R2.Id.callBg;
      View callBg = ViewBindings.findChildViewById(rootView, id);
      if (callBg == null) {
        break missingId;
      }

      id = R2.Id.callBgIv;
      SimpleDraweeView callBgIv = ViewBindings.findChildViewById(rootView, id);
      if (callBgIv == null) {
        break missingId;
      }

      id = R2.Id.callBottomSpace;
      Space callBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (callBottomSpace == null) {
        break missingId;
      }

      id = R2.Id.callConstellation;
      TextView callConstellation = ViewBindings.findChildViewById(rootView, id);
      if (callConstellation == null) {
        break missingId;
      }

      id = R2.Id.callHangup;
      ImageView callHangup = ViewBindings.findChildViewById(rootView, id);
      if (callHangup == null) {
        break missingId;
      }

      id = R2.Id.callHeight;
      TextView callHeight = ViewBindings.findChildViewById(rootView, id);
      if (callHeight == null) {
        break missingId;
      }

      id = R2.Id.callIv;
      SimpleDraweeView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R2.Id.callPrice;
      TextView callPrice = ViewBindings.findChildViewById(rootView, id);
      if (callPrice == null) {
        break missingId;
      }

      id = R2.Id.callType;
      TextView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R2.Id.callerName;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      // From here the lookups use snake_case ids such as cv_rec_left while field names stay
      // camel-case, so the field name alone does not tell which id was used.
      id = R2.Id.cv_rec_left;
      ConstraintLayout cvRecLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvRecLeft == null) {
        break missingId;
      }

      id = R2.Id.free_tip;
      ImageView freeTip = ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      id = R2.Id.group_recommend;
      // findChildViewById finds the Group like any other view in the tree, since Group is itself a
      // View subclass.
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R2.Id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R2.Id.iv_new_recharge_boy_corner;
      ImageView ivNewRechargeBoyCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRechargeBoyCorner == null) {
        break missingId;
      }

      id = R2.Id.iv_new_recharge_boy_corner_rec;
      ImageView ivNewRechargeBoyCornerRec = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRechargeBoyCornerRec == null) {
        break missingId;
      }

      id = R2.Id.iv_rec_bg;
      ImageView ivRecBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecBg == null) {
        break missingId;
      }

      id = R2.Id.iv_rec_left;
      SimpleDraweeView ivRecLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRecLeft == null) {
        break missingId;
      }

      id = R2.Id.iv_rec_right;
      SimpleDraweeView ivRecRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecRight == null) {
        break missingId;
      }

      id = R2.Id.iv_rec_tip;
      ImageView ivRecTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecTip == null) {
        break missingId;
      }

      id = R2.Id.line_tip;
      Barrier lineTip = ViewBindings.findChildViewById(rootView, id);
      if (lineTip == null) {
        break missingId;
      }

      id = R2.Id.tv_rec_age;
      TextView tvRecAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecAge == null) {
        break missingId;
      }

      id = R2.Id.tv_rec_call_price;
      TextView tvRecCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCallPrice == null) {
        break missingId;
      }

      id = R2.Id.tv_rec_call_type;
      TextView tvRecCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCallType == null) {
        break missingId;
      }

      id = R2.Id.tv_rec_name;
      TextView tvRecName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many arguments share types
      // such as TextView or ImageView, so swapping two compiles and silently binds the wrong view.
      return new FloatP2pReceiveActivityBinding((ConstraintLayout) rootView, callAccept, callAge,
          callBg, callBgIv, callBottomSpace, callConstellation, callHangup, callHeight, callIv,
          callPrice, callType, callerName, cvRecLeft, freeTip, groupRecommend, guideLine,
          ivNewRechargeBoyCorner, ivNewRechargeBoyCornerRec, ivRecBg, ivRecLeft, ivRecRight,
          ivRecTip, lineTip, tvRecAge, tvRecCallPrice, tvRecCallType, tvRecName);
    }
    // With both free_tip and tv_rec_name absent, lookups stop at free_tip, so id holds free_tip
    // and the message names only that id; once free_tip exists, the next bind reports tv_rec_name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
