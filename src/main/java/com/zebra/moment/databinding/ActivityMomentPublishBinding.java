package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

import app.moment.MomentResources;

/**
 * View holder for the publish screen. All fifteen views are required, including the Barrier and
 * Group helpers, so removing any one from the layout makes bind throw rather than leave a field
 * null.
 */
public final class ActivityMomentPublishBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView backBtn;

  @o0_2
  public final Barrier barrierBottom;

  @o0_2
  public final EditText etContent;

  @o0_2
  public final Group groupVideo;

  @o0_2
  public final SimpleDraweeView ivVideo;

  @o0_2
  public final ImageView ivVideoBg;

  @o0_2
  public final ImageView ivVideoDel;

  @o0_2
  public final ImageView ivVideoPlay;

  @o0_2
  public final RecyclerView rvPhoto;

  @o0_2
  public final ScrollView scrollView;

  @o0_2
  public final TextView titleTv;

  @o0_2
  public final Space topSpace;

  @o0_2
  public final TextView tvAlert;

  @o0_2
  public final TextView tvCount;

  @o0_2
  public final TextView tvPublish;

  public ActivityMomentPublishBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView backBtn, @o0_2 Barrier barrierBottom, @o0_2 EditText etContent,
      @o0_2 Group groupVideo, @o0_2 SimpleDraweeView ivVideo, @o0_2 ImageView ivVideoBg,
      @o0_2 ImageView ivVideoDel, @o0_2 ImageView ivVideoPlay, @o0_2 RecyclerView rvPhoto,
      @o0_2 ScrollView scrollView, @o0_2 TextView titleTv, @o0_2 Space topSpace,
      @o0_2 TextView tvAlert, @o0_2 TextView tvCount, @o0_2 TextView tvPublish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barrierBottom = barrierBottom;
    this.etContent = etContent;
    this.groupVideo = groupVideo;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoDel = ivVideoDel;
    this.ivVideoPlay = ivVideoPlay;
    this.rvPhoto = rvPhoto;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
    this.tvAlert = tvAlert;
    this.tvCount = tvCount;
    this.tvPublish = tvPublish;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMomentPublishBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMomentPublishBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind always sees the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMomentPublishBinding bind(@o0_2 View rootView) {
    // id holds the last id looked up. On a break it identifies the first missing view in the order
    // below.
    int id;
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) d_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Barrier and Group are ConstraintLayout helpers rather than visible content, but they are
      // null-checked like any other view. The layout must keep them.
      id = MomentResources.MomentId.barrier_bottom;
      Barrier barrierBottom = (Barrier) d_2.a(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = MomentResources.MomentId.et_content;
      EditText etContent = (EditText) d_2.a(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = MomentResources.MomentId.group_video;
      Group groupVideo = (Group) d_2.a(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      // ivVideo must be a SimpleDraweeView. If the layout declares a plain ImageView under this
      // id, the cast throws ClassCastException.
      id = MomentResources.MomentId.iv_video;
      SimpleDraweeView ivVideo = (SimpleDraweeView) d_2.a(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_bg;
      ImageView ivVideoBg = (ImageView) d_2.a(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_del;
      ImageView ivVideoDel = (ImageView) d_2.a(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_play;
      ImageView ivVideoPlay = (ImageView) d_2.a(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rv_photo;
      RecyclerView rvPhoto = (RecyclerView) d_2.a(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = MomentResources.MomentId.scrollView;
      ScrollView scrollView = (ScrollView) d_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) d_2.a(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_alert;
      TextView tvAlert = (TextView) d_2.a(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_count;
      TextView tvCount = (TextView) d_2.a(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_publish;
      TextView tvPublish = (TextView) d_2.a(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type in the layout throws
      // ClassCastException.
      return new ActivityMomentPublishBinding((ConstraintLayout) rootView, backBtn, barrierBottom,
          etContent, groupVideo, ivVideo, ivVideoBg, ivVideoDel, ivVideoPlay, rvPhoto, scrollView,
          titleTv, topSpace, tvAlert, tvCount, tvPublish);
    }
    // The message carries the full resource name of the first missing id. An id unknown to the
    // resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
