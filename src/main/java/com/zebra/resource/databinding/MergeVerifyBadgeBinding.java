package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import c.o0_2;

import com.zebra.resource.AppR;

import i3.c_2;
import i3.d_2;

/**
 * Binding for merge_verify_badge. The seven verify_badge_* ids are exposed under names such as
 * badgeBackground and topBarrier.
 */
public final class MergeVerifyBadgeBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final View badgeBackground;

  @o0_2
  public final Barrier bottomBarrier;

  @o0_2
  public final ImageView badgeIcon;

  @o0_2
  public final Space leftSpace;

  @o0_2
  public final Space rightSpace;

  @o0_2
  public final Barrier topBarrier;

  @o0_2
  public final TextView badgeText;

  /**
   * Parameters share types in pairs: two Space, two Barrier. badgeIcon and badgeText also fit the
   * View parameter badgeBackground. Any swap among these compiles but binds the wrong view.
   */
  public MergeVerifyBadgeBinding(@o0_2 View rootView, @o0_2 View badgeBackground,
      @o0_2 Barrier bottomBarrier, @o0_2 ImageView badgeIcon, @o0_2 Space leftSpace,
      @o0_2 Space rightSpace, @o0_2 Barrier topBarrier, @o0_2 TextView badgeText) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.bottomBarrier = bottomBarrier;
    this.badgeIcon = badgeIcon;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.topBarrier = topBarrier;
    this.badgeText = badgeText;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MergeVerifyBadgeBinding inflate(@o0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and binds parent, so getRoot returns the parent passed in.
    inflater.inflate(AppR.Layout.merge_verify_badge, parent);
    return bind(parent);
  }

  @o0_2
  public static MergeVerifyBadgeBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    // Lookups follow the alphabetical order of the ids, so the message names the first missing one
    // in that order.
    id = AppR.AppIds.verify_badge_bg;
    missingId: {
      View badgeBackground = d_2.a(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      // Barrier and Space children carry no content but are still required. A layout lacking
      // either barrier or either space fails bind.
      id = AppR.AppIds.verify_badge_bottom_barrier;
      Barrier bottomBarrier = d_2.a(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = AppR.AppIds.verify_badge_iv;
      ImageView badgeIcon = d_2.a(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = AppR.AppIds.verify_badge_left;
      Space leftSpace = d_2.a(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = AppR.AppIds.verify_badge_right;
      Space rightSpace = d_2.a(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = AppR.AppIds.verify_badge_top_barrier;
      Barrier topBarrier = d_2.a(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = AppR.AppIds.verify_badge_tv;
      TextView badgeText = d_2.a(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new MergeVerifyBadgeBinding(rootView, badgeBackground, bottomBarrier, badgeIcon,
          leftSpace, rightSpace, topBarrier, badgeText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
