/*
 * Binds the sign-in success layout. inflate builds the tree from the layout resource, and bind
 * finds eleven child views by id and builds the binding from them and the root. ivCoin is a Fresco
 * SimpleDraweeView, so Fresco must be initialized before this layout inflates, and images for that
 * view go through Fresco rather than being set as plain drawables. Any missing child ends binding
 * with a NullPointerException that names the id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class FragmentSignInSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoticeMe;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlur;

  /**
   * A Fresco view: images are loaded by giving it a URI or controller, not by setting a bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivCoin;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView signInTipTv;

  /**
   * Looked up by the tv_x id.
   */
  @NonNull
  public final TextView closeTv;

  /**
   * A plain View with no widget type; only its bounds and background are available through this
   * reference.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final View whiteBgView;

  /**
   * Stores the views as given, without checking them; bind is the path that confirms each one
   * exists.
   */
  public FragmentSignInSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoticeMe, @NonNull ImageView ivBg, @NonNull ImageView ivBlur,
      @NonNull SimpleDraweeView ivCoin, @NonNull ImageView ivText, @NonNull ImageView ivTop,
      @NonNull TextView numberTv, @NonNull TextView signInTipTv, @NonNull TextView closeTv,
      @NonNull View positionView, @NonNull View whiteBgView) {
    this.rootView = rootView;
    this.btnNoticeMe = btnNoticeMe;
    this.ivBg = ivBg;
    this.ivBlur = ivBlur;
    this.ivCoin = ivCoin;
    this.ivText = ivText;
    this.ivTop = ivTop;
    this.numberTv = numberTv;
    this.signInTipTv = signInTipTv;
    this.closeTv = closeTv;
    this.positionView = positionView;
    this.whiteBgView = whiteBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // below before binding.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_sign_in_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven children in field order. The first one absent from the tree stops the search,
   * and only its id is reported.
   */
  @NonNull
  public static FragmentSignInSucBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_notice_me;
      TextView btnNoticeMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeMe == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_coin;
      SimpleDraweeView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sign_in_tip;
      TextView signInTipTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTipTv == null) {
        break missingId;
      }

      // The tv_x id supplies the closeTv field.
      id = AppResources.IdRes.tv_x;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_position;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_white_bg;
      View whiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Casting the root throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentSignInSucBinding((ConstraintLayout) rootView, btnNoticeMe, ivBg, ivBlur,
          ivCoin, ivText, ivTop, numberTv, signInTipTv, closeTv, positionView, whiteBgView);
    }
    // Converts the int id held at the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
