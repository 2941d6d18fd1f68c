/*
 * Binds the views of the dialog_teenager_mode_set_pwd layout: a back image, a SeparatedEditText, a
 * title background and three text views. inflate creates the tree from that layout and hands its
 * root to bind. bind resolves each of the six children by ID and either returns a complete binding
 * or throws a NullPointerException naming the first missing ID.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kenny.separatededittext.SeparatedEditText;
import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTeenagerModeSetPwdBinding implements ViewBinding {
  @NonNull
   public final ConstraintLayout rootView;

    @NonNull
     public final ImageView backBtn;

    /**
     * SeparatedEditText comes from an external library; here it is only stored, and none of its
     * methods are called.
     */
    @NonNull
     public final SeparatedEditText etPwd;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
     public final View titleBg;

    @NonNull
     public final TextView titleTv;

    @NonNull
     public final TextView tvErrorTip;

    @NonNull
     public final TextView tvTip;

  /**
   * Assigns each reference without checks. bind is the path that ensures every argument was found
   * under rootView.
   */
  public DialogTeenagerModeSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull SeparatedEditText etPwd, @NonNull View titleBg,
      @NonNull TextView titleTv, @NonNull TextView tvErrorTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etPwd = etPwd;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.tvErrorTip = tvErrorTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerModeSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerModeSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the returned view is the layout root rather than
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_teenager_mode_set_pwd, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerModeSetPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The lookups run in a fixed order, and the first null one ends the block. For example, a
    // missing tv_error_tip leaves id at that value after backBtn, et_pwd, titleBg and titleTv were
    // found.
    missingId: {
      id = AppResources.IdRes.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_pwd;
      SeparatedEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which assumes the layout's top element is one.
      return new DialogTeenagerModeSetPwdBinding((ConstraintLayout) rootView, backBtn, etPwd,
          titleBg, titleTv, tvErrorTip, tvTip);
    }
    // Converts the stored numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
