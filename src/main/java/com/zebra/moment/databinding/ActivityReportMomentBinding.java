/*
 * Holds typed references to the views of the moment report layout. inflate builds the layout and
 * passes its root to bind. Bind finds six required children by id (a close button, a commit text,
 * a reason list, a title, a space and a label) and throws on the first one missing.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources;

public final class ActivityReportMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This layout binds a closeBtn id where the other moment layouts bind backBtn.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView reportCommit;

  @NonNull
  public final RecyclerView reportReasonRv;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvLabel;

  public ActivityReportMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView reportCommit,
      @NonNull RecyclerView reportReasonRv, @NonNull TextView reportTitle,
      @NonNull Space topSpace, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.reportCommit = reportCommit;
    this.reportReasonRv = reportReasonRv;
    this.reportTitle = reportTitle;
    this.topSpace = topSpace;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView below, which fails on a
    // null parent.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_report_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMomentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left on the absent view; falling out of the block is the
    // only way to reach the error path.
    missingId: {
      id = MomentResources.MomentId.closeBtn;
      // findChildViewById returns null for an absent id, and the cast throws ClassCastException if
      // the id belongs to a view of another type.
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportCommit;
      TextView reportCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportCommit == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportReasonRv;
      RecyclerView reportReasonRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportReasonRv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportTitle;
      TextView reportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityReportMomentBinding((ConstraintLayout) rootView, closeBtn, reportCommit,
          reportReasonRv, reportTitle, topSpace, tvLabel);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
