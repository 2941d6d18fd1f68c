/*
 * Binds the layout dialog_has_6_recharge_chance to typed fields by inflating it or wrapping an
 * existing root and passing it through bind. bind resolves each child id in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws with the resource name of
 * the first id that is missing. The root view is stored twice: once as rootView and once as root.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHas6RechargeChanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The same object as rootView. bind sets it by casting rather than by lookup, so it never causes
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGet;

  public DialogHas6RechargeChanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout root, @NonNull ImageView iv3,
      @NonNull ImageView ivClose, @NonNull LinearLayout ll2, @NonNull LinearLayout ll5,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvCountDown, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.root = root;
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.ll2 = ll2;
    this.ll5 = ll5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvCountDown = tvCountDown;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, which is identical to the root field.
    return rootView;
  }

  @NonNull
  public static DialogHas6RechargeChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHas6RechargeChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params. When attachToParent is true the parent
    // must be non-null, because the addView call below uses it directly.
    View root = inflater.inflate(R.layout.dialog_has_6_recharge_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHas6RechargeChanceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Only the children below rootView are searched. A child of the wrong widget type throws
      // ClassCastException from the generic cast instead of breaking out.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so it needs no null check. It throws
      // ClassCastException if the layout root is not a ConstraintLayout, and that happens before
      // the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Both the first and third constructor arguments are the same cast root view.
      return new DialogHas6RechargeChanceBinding((ConstraintLayout) rootView, clContent, root, iv3,
          ivClose, ll2, ll5, tv1, tv2, tv4, tv5, tvCountDown, tvGet);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // view in lookup order; for example, a missing tv_4 with tv_5 also absent reports tv_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
