/*
 * Gives typed access to the children of the nearby-list item layout, one final field per required
 * child. inflate builds the view tree from item_nearby_list and hands its root to bind; bind can
 * also be given a root inflated elsewhere. bind checks the twenty-three child ids one after
 * another in alphabetical field order, and only when every one is found does it call the
 * constructor; the first absent id ends the lookup and is reported by name in a
 * NullPointerException. The root itself must be a ConstraintLayout.
 */
package com.zebra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.GenderAgeView;
import com.zebra.common.resource.HeartButton;

import res.R;

public final class ItemNearbyListBinding implements ViewBinding {
  /**
   * The layout's own top-level view rather than a child, which is why bind never looks it up and
   * only casts it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final GenderAgeView genderAgeView;

  /**
   * A ConstraintLayout Group helper rather than a container: it holds no children itself and is
   * bound like any other child.
   */
  @NonNull
  public final Group groupNewcomerCornerMark;

  @NonNull
  public final Space itemBottomSpace;

  @NonNull
  public final SimpleDraweeView itemCover;

  /**
   * Typed as plain View, as are itemOnline and itemSplit, so any view class under these ids passes
   * the lookup without a cast failure.
   */
  @NonNull
  public final View itemEndSpace;

  @NonNull
  public final HeartButton itemHeartButton;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final View itemOnline;

  @NonNull
  public final TextView itemSignature;

  @NonNull
  public final View itemSplit;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivNewcomerCornerMark;

  @NonNull
  public final ImageView ivNewcomerCornerMarkBg;

  @NonNull
  public final SimpleDraweeView ivPic1;

  @NonNull
  public final SimpleDraweeView ivPic2;

  @NonNull
  public final SimpleDraweeView ivPic3;

  @NonNull
  public final TextView onlineSplit;

  @NonNull
  public final TextView onlineSplitName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final ImageView verifyBadgeNamed;

  public ItemNearbyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull TextView extraInfo,
      @NonNull GenderAgeView genderAgeView, @NonNull Group groupNewcomerCornerMark,
      @NonNull Space itemBottomSpace, @NonNull SimpleDraweeView itemCover, @NonNull View itemEndSpace,
      @NonNull HeartButton itemHeartButton, @NonNull TextView itemLocation,
      @NonNull View itemOnline, @NonNull TextView itemSignature, @NonNull View itemSplit,
      @NonNull TextView itemUserName, @NonNull ImageView ivLevel,
      @NonNull ImageView ivNewcomerCornerMark, @NonNull ImageView ivNewcomerCornerMarkBg,
      @NonNull SimpleDraweeView ivPic1, @NonNull SimpleDraweeView ivPic2,
      @NonNull SimpleDraweeView ivPic3, @NonNull TextView onlineSplit,
      @NonNull TextView onlineSplitName, @NonNull TextView tvOnline,
      @NonNull ImageView verifyBadgeNamed) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.extraInfo = extraInfo;
    this.genderAgeView = genderAgeView;
    this.groupNewcomerCornerMark = groupNewcomerCornerMark;
    this.itemBottomSpace = itemBottomSpace;
    this.itemCover = itemCover;
    this.itemEndSpace = itemEndSpace;
    this.itemHeartButton = itemHeartButton;
    this.itemLocation = itemLocation;
    this.itemOnline = itemOnline;
    this.itemSignature = itemSignature;
    this.itemSplit = itemSplit;
    this.itemUserName = itemUserName;
    this.ivLevel = ivLevel;
    this.ivNewcomerCornerMark = ivNewcomerCornerMark;
    this.ivNewcomerCornerMarkBg = ivNewcomerCornerMarkBg;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.onlineSplit = onlineSplit;
    this.onlineSplitName = onlineSplitName;
    this.tvOnline = tvOnline;
    this.verifyBadgeNamed = verifyBadgeNamed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no layout params from a container and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards because an inflater that attaches returns the parent,
    // not the layout root bind expects. Passing attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_nearby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Because lookups run in this order, only the earliest missing child is reported: if
    // itemLocation and tvOnline are both absent, the throw names itemLocation and tvOnline is
    // never looked up.
    missingId: {
      id = R.id.cl_info;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no child has the id; the result is cast to the declared type by inference.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.group_newcomer_corner_mark;
      Group groupNewcomerCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (groupNewcomerCornerMark == null) {
        break missingId;
      }

      id = R.id.itemBottomSpace;
      Space itemBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSpace == null) {
        break missingId;
      }

      id = R.id.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.itemEndSpace;
      View itemEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemEndSpace == null) {
        break missingId;
      }

      id = R.id.itemHeartButton;
      HeartButton itemHeartButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHeartButton == null) {
        break missingId;
      }

      id = R.id.itemLocation;
      TextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.itemSignature;
      TextView itemSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSignature == null) {
        break missingId;
      }

      id = R.id.itemSplit;
      View itemSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemSplit == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_newcomer_corner_mark;
      ImageView ivNewcomerCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivNewcomerCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_newcomer_corner_mark_bg;
      ImageView ivNewcomerCornerMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewcomerCornerMarkBg == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      SimpleDraweeView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      SimpleDraweeView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      SimpleDraweeView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.onlineSplit;
      TextView onlineSplit = ViewBindings.findChildViewById(rootView, id);
      if (onlineSplit == null) {
        break missingId;
      }

      id = R.id.onlineSplitName;
      TextView onlineSplitName = ViewBindings.findChildViewById(rootView, id);
      if (onlineSplitName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.verifyBadgeNamed;
      ImageView verifyBadgeNamed = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeNamed == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the three SimpleDraweeViews or the
      // TextViews, so swapping two would still compile but bind each field to the wrong view; keep
      // this order matched to the constructor.
      return new ItemNearbyListBinding((ConstraintLayout) rootView, clInfo, extraInfo,
          genderAgeView, groupNewcomerCornerMark, itemBottomSpace, itemCover, itemEndSpace,
          itemHeartButton, itemLocation, itemOnline, itemSignature, itemSplit, itemUserName, ivLevel,
          ivNewcomerCornerMark, ivNewcomerCornerMarkBg, ivPic1, ivPic2, ivPic3, onlineSplit,
          onlineSplitName, tvOnline, verifyBadgeNamed);
    }
    // Only reached through a break, so id holds the failing lookup's id; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as a NullPointerException, so callers that want to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
