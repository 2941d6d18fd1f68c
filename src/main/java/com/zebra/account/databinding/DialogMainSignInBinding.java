/*
 * Gives typed access to the views of the layout dialog_main_sign_in, creating the tree through
 * inflate or adopting an existing one through bind. bind fetches each required child in
 * declaration order and returns a binding only when every one is present. A missing id stops the
 * lookup and becomes a NullPointerException naming that id. The fields are final, so a binding
 * cannot be pointed at another tree; binding a new tree means calling bind again.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMainSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, not a button class, so any TextView subclass under btn_notice_me satisfies
   * the cast.
   */
  @NonNull
  public final TextView btnNoticeMe;

  /**
   * A ConstraintLayout Group has no content of its own and controls the visibility of the views it
   * references. It still has to be a child of the root, because the lookup in bind treats it like
   * any other view.
   */
  @NonNull
  public final Group groupSignIn;

  @NonNull
  public final Group groupSignSuc;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  /**
   * Needs the Fresco drawee class under iv_coin; a plain ImageView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCoin;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTop;

  /**
   * Only the RecyclerView instances are bound here; adapters and layout managers are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvLast;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSignInTip;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final View viewPosition;

  @NonNull
  public final View viewWhiteBg;

  /**
   * Performs no validation; the non-null guarantee of every field comes entirely from the checks
   * in bind.
   */
  public DialogMainSignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNoticeMe,
      @NonNull Group groupSignIn, @NonNull Group groupSignSuc, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlur, @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivCoin,
      @NonNull ImageView ivText, @NonNull ImageView ivTop, @NonNull RecyclerView rvBottom,
      @NonNull RecyclerView rvLast, @NonNull RecyclerView rvTop, @NonNull TextView tvGet,
      @NonNull TextView tvNumber, @NonNull TextView tvSignInTip, @NonNull TextView tvX,
      @NonNull View viewPosition, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.btnNoticeMe = btnNoticeMe;
    this.groupSignIn = groupSignIn;
    this.groupSignSuc = groupSignSuc;
    this.ivBg = ivBg;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivText = ivText;
    this.ivTop = ivTop;
    this.rvBottom = rvBottom;
    this.rvLast = rvLast;
    this.rvTop = rvTop;
    this.tvGet = tvGet;
    this.tvNumber = tvNumber;
    this.tvSignInTip = tvSignInTip;
    this.tvX = tvX;
    this.viewPosition = viewPosition;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which is the view to show as the dialog's
    // content.
    return rootView;
  }

  @NonNull
  public static DialogMainSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params, so it is sized by its own
    // layout attributes when a dialog or container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value as
    // the layout's root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_main_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSignInBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Lookups stop at the first missing view, so a layout lacking several ids reports only the
    // earliest in this sequence.
    missingId: {
      id = R.id.btn_notice_me;
      TextView btnNoticeMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeMe == null) {
        break missingId;
      }

      id = R.id.group_sign_in;
      // Matched by id like any child; findChildViewById does not inspect rootView itself, so these
      // ids must belong to descendants of the root.
      Group groupSignIn = ViewBindings.findChildViewById(rootView, id);
      if (groupSignIn == null) {
        break missingId;
      }

      id = R.id.group_sign_suc;
      Group groupSignSuc = ViewBindings.findChildViewById(rootView, id);
      if (groupSignSuc == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      // The generic return is cast to SimpleDraweeView on assignment, so a view of another class
      // throws ClassCastException instead of reaching the null check.
      SimpleDraweeView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_last;
      RecyclerView rvLast = ViewBindings.findChildViewById(rootView, id);
      if (rvLast == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_tip;
      TextView tvSignInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTip == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewPosition == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogMainSignInBinding((ConstraintLayout) rootView, btnNoticeMe, groupSignIn,
          groupSignSuc, ivBg, ivBlur, ivClose, ivCoin, ivText, ivTop, rvBottom, rvLast, rvTop,
          tvGet, tvNumber, tvSignInTip, tvX, viewPosition, viewWhiteBg);
    }
    // Only a break reaches this point, with id holding the failed lookup. For example, if rv_last
    // is absent while everything before it exists, the message ends in id/rv_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
