/*
 * Binds the verify-badge merge layout: text views, an icon, a background view, two Space views and
 * two constraint Barriers. inflateInto adds the layout's children to the caller's parent and binds
 * against that parent. bind fetches the nine views in a fixed order and throws on the first id
 * that has no matching child. Only after every lookup succeeds does it build the binding, so the
 * fields are all non-null.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Every field refers to a child of rootView. Some, such as the spaces and barriers, appear to
 * exist for layout placement rather than content.
 */
public final class MergeVerifyBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView genderAgeSplit;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final View verifyBadgeBg;

  @NonNull
  public final Barrier verifyBadgeBottomBarrier;

  @NonNull
  public final ImageView verifyBadgeIv;

  @NonNull
  public final Space verifyBadgeLeft;

  @NonNull
  public final Space verifyBadgeRight;

  @NonNull
  public final Barrier verifyBadgeTopBarrier;

  @NonNull
  public final TextView verifyBadgeTv;

  public MergeVerifyBadgeBinding(@NonNull View rootView, @NonNull TextView genderAgeSplit,
      @NonNull TextView tvGender, @NonNull View verifyBadgeBg,
      @NonNull Barrier verifyBadgeBottomBarrier, @NonNull ImageView verifyBadgeIv,
      @NonNull Space verifyBadgeLeft, @NonNull Space verifyBadgeRight,
      @NonNull Barrier verifyBadgeTopBarrier, @NonNull TextView verifyBadgeTv) {
    this.rootView = rootView;
    this.genderAgeSplit = genderAgeSplit;
    this.tvGender = tvGender;
    this.verifyBadgeBg = verifyBadgeBg;
    this.verifyBadgeBottomBarrier = verifyBadgeBottomBarrier;
    this.verifyBadgeIv = verifyBadgeIv;
    this.verifyBadgeLeft = verifyBadgeLeft;
    this.verifyBadgeRight = verifyBadgeRight;
    this.verifyBadgeTopBarrier = verifyBadgeTopBarrier;
    this.verifyBadgeTv = verifyBadgeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeVerifyBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field genderAgeSplit comes from the id itemGenderAgeSplit. The other ids in this
      // method are snake_case forms of their field names, for example tv_gender for tvGender.
      id = R.id.itemGenderAgeSplit;
      TextView genderAgeSplit = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeSplit == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.verify_badge_bg;
      View verifyBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeBg == null) {
        break missingId;
      }

      id = R.id.verify_badge_bottom_barrier;
      // findChildViewById is generic, so the view's type is checked only by this assignment. A
      // view with the right id but another class fails here with ClassCastException, not with the
      // missing-id message.
      Barrier verifyBadgeBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeBottomBarrier == null) {
        break missingId;
      }

      id = R.id.verify_badge_iv;
      ImageView verifyBadgeIv = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeIv == null) {
        break missingId;
      }

      id = R.id.verify_badge_left;
      Space verifyBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeLeft == null) {
        break missingId;
      }

      id = R.id.verify_badge_right;
      Space verifyBadgeRight = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeRight == null) {
        break missingId;
      }

      id = R.id.verify_badge_top_barrier;
      Barrier verifyBadgeTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeTopBarrier == null) {
        break missingId;
      }

      id = R.id.verify_badge_tv;
      TextView verifyBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeTv == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups returned a view, so every constructor
      // argument is non-null.
      return new MergeVerifyBadgeBinding(rootView, genderAgeSplit, tvGender, verifyBadgeBg,
          verifyBadgeBottomBarrier, verifyBadgeIv, verifyBadgeLeft, verifyBadgeRight,
          verifyBadgeTopBarrier, verifyBadgeTv);
    }
    // id holds whichever lookup failed, so the message points at one view even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeVerifyBadgeBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout merges into parent, parent must already exist and becomes this binding's
    // root.
    inflater.inflate(R.layout.merge_verify_badge, parent);
    return bind(parent);
  }
}
