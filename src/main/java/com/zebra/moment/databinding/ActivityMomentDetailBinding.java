package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

import app.moment.MomentResources;

/**
 * View holder for the moment detail screen. Every field is required: bind either fills all of them
 * or throws, so no field is ever null.
 */
public final class ActivityMomentDetailBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView backBtn;

  @o0_2
  public final LinearLayout contentRoot;

  @o0_2
  public final ConstraintLayout containerBottom;

  @o0_2
  public final EditText etComment;

  @o0_2
  public final AppCompatImageView ivMore;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final SmartRefreshLayout swipeRefreshView;

  @o0_2
  public final TextView titleTv;

  @o0_2
  public final Space topSpace;

  @o0_2
  public final TextView tvSend;

  public ActivityMomentDetailBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView backBtn,
      @o0_2 LinearLayout contentRoot, @o0_2 ConstraintLayout containerBottom,
      @o0_2 EditText etComment, @o0_2 AppCompatImageView ivMore,
      @o0_2 RecyclerView recyclerView, @o0_2 SmartRefreshLayout swipeRefreshView,
      @o0_2 TextView titleTv, @o0_2 Space topSpace, @o0_2 TextView tvSend) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentRoot = contentRoot;
    this.containerBottom = containerBottom;
    this.etComment = etComment;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
    this.tvSend = tvSend;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMomentDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    // The one-argument form never attaches, so it needs no parent.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMomentDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. This way bind always gets the
    // layout root rather than the parent. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMomentDetailBinding bind(@o0_2 View rootView) {
    // id always holds the last id looked up. After a break it names the first required view that
    // came back null, so reordering the lookups changes which view the error reports.
    int id;
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) d_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // contentRoot is the root view itself, not a child lookup. It can never be missing and is
      // the same object as rootView. If the layout root is not a LinearLayout, the cast throws
      // ClassCastException.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = MomentResources.MomentId.container_bottom;
      ConstraintLayout containerBottom = (ConstraintLayout) d_2.a(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = MomentResources.MomentId.et_comment;
      EditText etComment = (EditText) d_2.a(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) d_2.a(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = MomentResources.MomentId.recyclerView;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = (SmartRefreshLayout) d_2.a(rootView, id);
      if (swipeRefreshView == null) {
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

      id = MomentResources.MomentId.tv_send;
      TextView tvSend = (TextView) d_2.a(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityMomentDetailBinding((LinearLayout) rootView, backBtn, contentRoot,
          containerBottom, etComment, ivMore, recyclerView, swipeRefreshView, titleTv, topSpace,
          tvSend);
    }
    // getResourceName turns the id into its full resource name for the message. An id the
    // resources do not know would throw NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
