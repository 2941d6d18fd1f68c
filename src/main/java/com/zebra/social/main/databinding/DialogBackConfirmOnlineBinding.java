/*
 * Binds the dialog_back_confirm_online layout to its ConstraintLayout root and six typed children.
 * inflate produces the view tree and passes it to bind. bind looks up iv_txt, tv_finish, tv_go,
 * tv_leave, view_avatar and view_bg in that order and stops at the first one that is absent,
 * throwing with its resource name. Only a complete set reaches the constructor, whose final fields
 * never change afterwards.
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

public final class DialogBackConfirmOnlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLeave;

  /**
   * The lookup for view_avatar is assigned to a LoopScaleScrollAvatar, so any other view type
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LoopScaleScrollAvatar viewAvatar;

  @NonNull
  public final View viewBg;

  public DialogBackConfirmOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTxt, @NonNull ImageView tvFinish, @NonNull TextView tvGo,
      @NonNull TextView tvLeave, @NonNull LoopScaleScrollAvatar viewAvatar,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivTxt = ivTxt;
    this.tvFinish = tvFinish;
    this.tvGo = tvGo;
    this.tvLeave = tvLeave;
    this.viewAvatar = viewAvatar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackConfirmOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a parent, and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackConfirmOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the returned view is the layout root and the
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_back_confirm_online, parent, false);
    // The view is added before bind runs; if bind then throws, the view stays in the parent, and a
    // null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackConfirmOnlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the id being searched, so a break leaves it naming that view. With tv_go and
    // view_bg both missing, the message names tv_go, because it is checked first.
    missingId: {
      id = R.id.iv_txt;
      ImageView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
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

      // The root is cast only here, after all six lookups have succeeded.
      return new DialogBackConfirmOnlineBinding((ConstraintLayout) rootView, ivTxt, tvFinish, tvGo,
          tvLeave, viewAvatar, viewBg);
    }
    // Converts the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
