/*
 * Holds direct references to the views of the dialog_main_sign_in_new layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by ID and throws a NullPointerException
 * naming the first ID it cannot find. A binding is created only after all twelve children are
 * found, so every field holds a view from the same tree. getRoot returns the top ConstraintLayout.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMainSignInNewBinding implements ViewBinding {
  @NonNull
   public final ConstraintLayout rootView;

    @NonNull
     public final Barrier barrierBottom;

    @NonNull
     public final ConstraintLayout clContent;

    @NonNull
     public final Group groupResult;

    @NonNull
     public final View ivBg;

    @NonNull
     public final ImageView ivBlur;

    @NonNull
     public final ImageView ivBtnBg;

    @NonNull
     public final ImageView ivCenter;

    @NonNull
     public final ImageView ivClose;

    @NonNull
     public final ImageView ivResultTip;

    @NonNull
     public final ImageView ivTop;

    @NonNull
     public final TextView tvBtn;

    @NonNull
     public final TextView tvResultTip;

  /**
   * Stores the references as given and checks nothing. Going through bind is what guarantees that
   * each argument was found under the same root.
   */
  public DialogMainSignInNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clContent,
      @NonNull Group groupResult, @NonNull View ivBg, @NonNull ImageView ivBlur,
      @NonNull ImageView ivBtnBg, @NonNull ImageView ivCenter, @NonNull ImageView ivClose,
      @NonNull ImageView ivResultTip, @NonNull ImageView ivTop, @NonNull TextView tvBtn,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clContent = clContent;
    this.groupResult = groupResult;
    this.ivBg = ivBg;
    this.ivBlur = ivBlur;
    this.ivBtnBg = ivBtnBg;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivResultTip = ivResultTip;
    this.ivTop = ivTop;
    this.tvBtn = tvBtn;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainSignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainSignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of parent, and
    // bind needs that root. parent is still passed so the root's XML layout params are built for
    // it.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_main_sign_in_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSignInNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // break missingId skips the return and lands after the block with id still holding the ID that
    // failed. For example, if iv_close is absent, the seven lookups before it succeed and the
    // exception names iv_close.
    missingId: {
      id = AppResources.IdRes.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_btn_bg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_result_tip;
      ImageView ivResultTip = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new DialogMainSignInNewBinding((ConstraintLayout) rootView, barrierBottom, clContent,
          groupResult, ivBg, ivBlur, ivBtnBg, ivCenter, ivClose, ivResultTip, ivTop, tvBtn,
          tvResultTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
