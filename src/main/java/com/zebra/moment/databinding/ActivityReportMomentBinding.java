package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

import app.moment.MomentResources;

/**
 * View holder for the report screen. It uses closeBtn where the other screens use backBtn, and it
 * has no contentRoot alias. All six child views are required.
 */
public final class ActivityReportMomentBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView closeBtn;

  @o0_2
  public final TextView reportCommit;

  @o0_2
  public final RecyclerView reportReasonRv;

  @o0_2
  public final TextView reportTitle;

  @o0_2
  public final Space topSpace;

  @o0_2
  public final TextView tvLabel;

  public ActivityReportMomentBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView closeBtn, @o0_2 TextView reportCommit,
      @o0_2 RecyclerView reportReasonRv, @o0_2 TextView reportTitle,
      @o0_2 Space topSpace, @o0_2 TextView tvLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.reportCommit = reportCommit;
    this.reportReasonRv = reportReasonRv;
    this.reportTitle = reportTitle;
    this.topSpace = topSpace;
    this.tvLabel = tvLabel;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityReportMomentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityReportMomentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind receives the layout root. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_report_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityReportMomentBinding bind(@o0_2 View rootView) {
    // id keeps the last lookup, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = MomentResources.MomentId.closeBtn;
      ImageView closeBtn = (ImageView) d_2.a(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportCommit;
      TextView reportCommit = (TextView) d_2.a(rootView, id);
      if (reportCommit == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportReasonRv;
      RecyclerView reportReasonRv = (RecyclerView) d_2.a(rootView, id);
      if (reportReasonRv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.reportTitle;
      TextView reportTitle = (TextView) d_2.a(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) d_2.a(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_label;
      TextView tvLabel = (TextView) d_2.a(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type throws ClassCastException.
      return new ActivityReportMomentBinding((ConstraintLayout) rootView, closeBtn, reportCommit,
          reportReasonRv, reportTitle, topSpace, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
