/*
 * Binds the report screen layout: a close button, a reason list, a text input, a submit view and
 * three image slots, each with an image, a background and a delete icon. inflate inflates the
 * layout, optionally attaches it to a parent, then passes the root to bind. bind fetches all 19
 * required children in a fixed order and throws, naming the id, at the first that is missing. Only
 * when every lookup succeeds does it build the immutable holder whose fields callers use directly.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

/**
 * Three parallel slot groups, iv1 to iv3, ivBg1 to ivBg3 and ivDel1 to ivDel3, share an index, so
 * a caller working on slot 2 uses iv2, ivBg2 and ivDel2 together.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView imgCountTv;

  @NonNull
  public final SimpleDraweeView iv1;

  @NonNull
  public final SimpleDraweeView iv2;

  @NonNull
  public final SimpleDraweeView iv3;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivBg3;

  @NonNull
  public final ImageView ivDel1;

  @NonNull
  public final ImageView ivDel2;

  @NonNull
  public final ImageView ivDel3;

  @NonNull
  public final TextView reportCommit;

  @NonNull
  public final TextView reportCountTv;

  @NonNull
  public final TextView reportDesTv;

  @NonNull
  public final TextView reportImgTv;

  @NonNull
  public final EditText reportInputEt;

  @NonNull
  public final RecyclerView reportReasonRv;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final Space topSpace;

  /**
   * Copies references without checks; bind is the caller that guarantees all of them are non-null
   * and come from the same tree.
   */
  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView imgCountTv, @NonNull SimpleDraweeView iv1, @NonNull SimpleDraweeView iv2,
      @NonNull SimpleDraweeView iv3, @NonNull AppCompatImageView ivBg1,
      @NonNull AppCompatImageView ivBg2, @NonNull AppCompatImageView ivBg3,
      @NonNull ImageView ivDel1, @NonNull ImageView ivDel2, @NonNull ImageView ivDel3,
      @NonNull TextView reportCommit, @NonNull TextView reportCountTv,
      @NonNull TextView reportDesTv, @NonNull TextView reportImgTv, @NonNull EditText reportInputEt,
      @NonNull RecyclerView reportReasonRv, @NonNull TextView reportTitle, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imgCountTv = imgCountTv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivDel1 = ivDel1;
    this.ivDel2 = ivDel2;
    this.ivDel3 = ivDel3;
    this.reportCommit = reportCommit;
    this.reportCountTv = reportCountTv;
    this.reportDesTv = reportDesTv;
    this.reportImgTv = reportImgTv;
    this.reportInputEt = reportInputEt;
    this.reportReasonRv = reportReasonRv;
    this.reportTitle = reportTitle;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding manually keeps bind working on the
    // layout's own root; attaching here would return the parent instead, and the ConstraintLayout
    // cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the result always has all fields
   * filled, because any missing child makes the method throw instead of returning.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so the error names the first missing id. For example, if iv_bg_2
    // and reportTitle are both absent, the walk stops at iv_bg_2 and never reaches reportTitle.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imgCountTv;
      TextView imgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imgCountTv == null) {
        break missingId;
      }

      // The three image slots are separate ids and each is required, so a layout with fewer slots
      // fails bind at the first missing one.
      id = R.id.iv_1;
      SimpleDraweeView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      SimpleDraweeView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      SimpleDraweeView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      AppCompatImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      AppCompatImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_3;
      AppCompatImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_del_1;
      ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel1 == null) {
        break missingId;
      }

      id = R.id.iv_del_2;
      ImageView ivDel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel2 == null) {
        break missingId;
      }

      id = R.id.iv_del_3;
      ImageView ivDel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel3 == null) {
        break missingId;
      }

      id = R.id.reportCommit;
      TextView reportCommit = ViewBindings.findChildViewById(rootView, id);
      if (reportCommit == null) {
        break missingId;
      }

      id = R.id.reportCountTv;
      TextView reportCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reportCountTv == null) {
        break missingId;
      }

      id = R.id.reportDesTv;
      TextView reportDesTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDesTv == null) {
        break missingId;
      }

      id = R.id.reportImgTv;
      TextView reportImgTv = ViewBindings.findChildViewById(rootView, id);
      if (reportImgTv == null) {
        break missingId;
      }

      // The declared type is EditText, so a plain TextView under this id would fail the typed
      // assignment with ClassCastException.
      id = R.id.reportInputEt;
      EditText reportInputEt = ViewBindings.findChildViewById(rootView, id);
      if (reportInputEt == null) {
        break missingId;
      }

      id = R.id.reportReasonRv;
      RecyclerView reportReasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonRv == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.topSpace;
      // Uses the androidx.legacy Space class, matching the field type; a framework Space under
      // this id would not match.
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so the several TextView and ImageView
      // values must stay in the same sequence.
      return new ActivityReportBinding((ConstraintLayout) rootView, closeBtn, imgCountTv, iv1, iv2,
          iv3, ivBg1, ivBg2, ivBg3, ivDel1, ivDel2, ivDel3, reportCommit, reportCountTv,
          reportDesTv, reportImgTv, reportInputEt, reportReasonRv, reportTitle, topSpace);
    }
    // The resource name, not the raw int, makes the exception show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
