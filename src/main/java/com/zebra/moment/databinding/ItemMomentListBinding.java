/*
 * Holds typed references to the twenty-six child views of the item_moment_list layout plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout unattached, optionally add it
 * to a parent, and hand the root to bind. bind looks up every child in a fixed order and stops at
 * the first one not found. It then either constructs the binding from all twenty-seven views or
 * throws with that view's resource name. No state is shared between instances; each binding is
 * tied to the one view tree it was built from.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.ngv.NineGridView;
import com.zebra.common.resource.HeartButton;
import com.zebra.common.resource.VerifyBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources.MomentId;
import app.moment.MomentResources.MomentLayout;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor, and
 * getRoot returns the same root that bind cast.
 */
public final class ItemMomentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references; it is still a View, so bind looks it up like any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * Shares its type with verifyBadgeNamed, so the two are told apart only by ID; swapping their
   * lookups would still compile.
   */
  @NonNull
  public final VerifyBadge genderAgeBadge;

  /**
   * Groups are ConstraintLayout helpers that apply visibility to every view they reference, so
   * changing this one shows or hides its referenced views together.
   */
  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final SimpleDraweeView itemCover;

  @NonNull
  public final HeartButton itemHeartButton;

  @NonNull
  public final View itemOnline;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivViewer;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationSplit;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final TextView tvViewerSplit;

  @NonNull
  public final VerifyBadge verifyBadgeNamed;

  @NonNull
  public final NineGridView viewImages;

  /**
   * Only stores the references and checks nothing; bind is the path that guarantees each one is
   * non-null.
   */
  public ItemMomentListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull VerifyBadge genderAgeBadge, @NonNull Group groupLocation,
      @NonNull Group groupVideo, @NonNull SimpleDraweeView itemCover,
      @NonNull HeartButton itemHeartButton, @NonNull View itemOnline, @NonNull TextView itemTime,
      @NonNull TextView itemUserName, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull AppCompatImageView ivMore, @NonNull SimpleDraweeView ivVideo,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivViewer, @NonNull View lineBottom,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvFold,
      @NonNull TextView tvLike, @NonNull TextView tvLocation, @NonNull TextView tvLocationSplit,
      @NonNull TextView tvViewer, @NonNull TextView tvViewerSplit,
      @NonNull VerifyBadge verifyBadgeNamed, @NonNull NineGridView viewImages) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.genderAgeBadge = genderAgeBadge;
    this.groupLocation = groupLocation;
    this.groupVideo = groupVideo;
    this.itemCover = itemCover;
    this.itemHeartButton = itemHeartButton;
    this.itemOnline = itemOnline;
    this.itemTime = itemTime;
    this.itemUserName = itemUserName;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.ivVideoPlay = ivVideoPlay;
    this.ivViewer = ivViewer;
    this.lineBottom = lineBottom;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFold = tvFold;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvLocationSplit = tvLocationSplit;
    this.tvViewer = tvViewer;
    this.tvViewerSplit = tvViewerSplit;
    this.verifyBadgeNamed = verifyBadgeNamed;
    this.viewImages = viewImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so parent only supplies LayoutParams
    // and the call returns the item root rather than the parent. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(MomentLayout.item_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the item root in both cases, never on parent.
    return bind(root);
  }

  @NonNull
  public static ItemMomentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor's parameters. When several views are
    // missing, the exception names the first in this order, so barrier_bottom is reported before
    // any later ID.
    missingId: {
      id = MomentId.barrier_bottom;
      // findChildViewById is generic, so if the view found under this ID is not a Barrier, the
      // implicit cast throws ClassCastException here rather than at a later use.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = MomentId.genderAgeBadge;
      VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeBadge == null) {
        break missingId;
      }

      id = MomentId.group_location;
      // A Group is found through its own ID like any view; the views it references are bound
      // separately by their own lookups below.
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = MomentId.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = MomentId.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = MomentId.itemHeartButton;
      HeartButton itemHeartButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHeartButton == null) {
        break missingId;
      }

      id = MomentId.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = MomentId.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = MomentId.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = MomentId.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = MomentId.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = MomentId.iv_more;
      // Declared as AppCompatImageView rather than ImageView, so the view under iv_more must be
      // that type or a subclass of it.
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = MomentId.iv_video;
      SimpleDraweeView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = MomentId.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = MomentId.iv_viewer;
      ImageView ivViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewer == null) {
        break missingId;
      }

      id = MomentId.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = MomentId.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = MomentId.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = MomentId.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = MomentId.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = MomentId.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = MomentId.tv_location_split;
      TextView tvLocationSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSplit == null) {
        break missingId;
      }

      id = MomentId.tv_viewer;
      TextView tvViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewer == null) {
        break missingId;
      }

      id = MomentId.tv_viewer_split;
      TextView tvViewerSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerSplit == null) {
        break missingId;
      }

      id = MomentId.verifyBadgeNamed;
      VerifyBadge verifyBadgeNamed = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeNamed == null) {
        break missingId;
      }

      id = MomentId.view_images;
      NineGridView viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. A swapped pair of the same type, such
      // as two TextViews, would compile and bind the wrong views to the fields.
      return new ItemMomentListBinding((ConstraintLayout) rootView, barrierBottom, genderAgeBadge,
          groupLocation, groupVideo, itemCover, itemHeartButton, itemOnline, itemTime, itemUserName,
          ivComment, ivLike, ivMore, ivVideo, ivVideoPlay, ivViewer, lineBottom, tvComment,
          tvContent, tvFold, tvLike, tvLocation, tvLocationSplit, tvViewer, tvViewerSplit,
          verifyBadgeNamed, viewImages);
    }
    // getResourceName gives the package:type/entry form, so for a missing tv_fold the message ends
    // in id/tv_fold instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported at bind time as this exception, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
