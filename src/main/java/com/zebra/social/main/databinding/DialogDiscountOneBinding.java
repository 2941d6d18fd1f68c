/*
 * Binds the dialog_discount_one layout to its ConstraintLayout root and nine typed children: three
 * ImageViews, four TextViews, a LoopScaleScrollAvatar and a plain View. The inflate methods create
 * the tree and pass it to bind. bind checks the ids in a fixed sequence and throws as soon as one
 * is absent. The constructor is reached only with a full set, and every field is final, so the
 * references stay fixed for the binding's life.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.common.LoopScaleScrollAvatar;

import res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDiscountOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPayAli;

  @NonNull
  public final TextView tvPayWx;

  /**
   * view_avatar must be a LoopScaleScrollAvatar or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LoopScaleScrollAvatar viewAvatar;

  @NonNull
  public final View viewBg;

  /**
   * Performs no checks; callers going through bind get non-null arguments, but a direct call can
   * pass anything.
   */
  public DialogDiscountOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLabel, @NonNull ImageView ivTxt, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountDown, @NonNull TextView tvPayAli, @NonNull TextView tvPayWx,
      @NonNull LoopScaleScrollAvatar viewAvatar, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLabel = ivLabel;
    this.ivTxt = ivTxt;
    this.tvConfirm = tvConfirm;
    this.tvCountDown = tvCountDown;
    this.tvPayAli = tvPayAli;
    this.tvPayWx = tvPayWx;
    this.viewAvatar = viewAvatar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and LayoutParams to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; the parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_discount_one, parent, false);
    // Attaching happens by hand before bind; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the inflated view remains in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDiscountOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id names the view under search at each step, so a break carries exactly the first missing
    // one. With tv_count_down and tv_pay_wx both absent, the loop stops at tv_count_down, the
    // fifth check, and the message names it.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById looks only beneath the root and returns null on no match, which triggers
      // the break.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_txt;
      ImageView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pay_ali;
      TextView tvPayAli = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAli == null) {
        break missingId;
      }

      id = R.id.tv_pay_wx;
      TextView tvPayWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWx == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      LoopScaleScrollAvatar viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all nine lookups succeed.
      return new DialogDiscountOneBinding((ConstraintLayout) rootView, ivClose, ivLabel, ivTxt,
          tvConfirm, tvCountDown, tvPayAli, tvPayWx, viewAvatar, viewBg);
    }
    // Maps the id to its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only way bind ends without returning a fully populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
