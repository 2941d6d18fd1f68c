/*
 * Holds typed references to every view of the moment detail layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. Bind
 * looks up each required child by id in a fixed order and fails on the first one that is absent,
 * while the constructor only stores what bind found. The root is a LinearLayout that doubles as
 * contentRoot.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources;

public final class ActivityMomentDetailBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and contentRoot points to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same LinearLayout as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, bound separately from the
   * RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvSend;

  public ActivityMomentDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout contentRoot, @NonNull ConstraintLayout containerBottom,
      @NonNull EditText etComment, @NonNull AppCompatImageView ivMore,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshView,
      @NonNull TextView titleTv, @NonNull Space topSpace, @NonNull TextView tvSend) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ parameters that the XML sets on the root are not applied, as
    // with any LayoutInflater call that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent is
    // only used to build layout params and the add happens below. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the missing
    // view's id, so one error path serves all nine lookups.
    missingId: {
      id = MomentResources.MomentId.backBtn;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; the cast throws ClassCastException if the found view has another type.
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This casts the root itself, so it throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = MomentResources.MomentId.container_bottom;
      ConstraintLayout containerBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = MomentResources.MomentId.et_comment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = MomentResources.MomentId.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityMomentDetailBinding((LinearLayout) rootView, backBtn, contentRoot,
          containerBottom, etComment, ivMore, recyclerView, swipeRefreshView, titleTv, topSpace,
          tvSend);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
