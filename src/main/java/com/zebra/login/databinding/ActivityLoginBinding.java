/*
 * Gives typed, non-null references to the views of the activity_login layout. inflate creates the
 * layout and passes its root to bind, or a caller binds an already inflated root. bind resolves
 * all 13 child views by id in a fixed order and throws on the first one absent, so an instance
 * never holds a partial set.
 */
package com.zebra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.common.ui.NumberView;
import com.zebra.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final TextView loginByPhoneTag;

  @NonNull
  public final ImageView loginLogo;

  /**
   * An AppCompat check box; the binding only exposes it and does not read or set its checked
   * state.
   */
  @NonNull
  public final AppCompatCheckBox loginUserAgreementCb;

  @NonNull
  public final TextView loginUserAgreementTv;

  /**
   * A custom view from the common ui package; bind only requires that the view with this id exists
   * and has this type.
   */
  @NonNull
  public final NumberView numberView;

  @NonNull
  public final TextView quickLogin;

  /**
   * A ScrollView accepts at most one direct child, so any views it scrolls sit inside that child.
   */
  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final View viewFull;

  @NonNull
  public final ImageView viewNav;

  /**
   * Stores references unchecked; only bind proves they are present.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBigImg,
      @NonNull TextView loginByPhone, @NonNull TextView loginByPhoneTag,
      @NonNull ImageView loginLogo, @NonNull AppCompatCheckBox loginUserAgreementCb,
      @NonNull TextView loginUserAgreementTv, @NonNull NumberView numberView,
      @NonNull TextView quickLogin, @NonNull ScrollView sv, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull View viewFull, @NonNull ImageView viewNav) {
    this.rootView = rootView;
    this.ivBigImg = ivBigImg;
    this.loginByPhone = loginByPhone;
    this.loginByPhoneTag = loginByPhoneTag;
    this.loginLogo = loginLogo;
    this.loginUserAgreementCb = loginUserAgreementCb;
    this.loginUserAgreementTv = loginUserAgreementTv;
    this.numberView = numberView;
    this.quickLogin = quickLogin;
    this.sv = sv;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.viewFull = viewFull;
    this.viewNav = viewNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the view stays unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; a parent, when given,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block with its id.
    int id;
    // Each break leaves with id set to the view that failed; a full match returns inside the
    // block, so the lines after it handle only misses.
    missingId: {
      id = R.id.iv_big_img;
      ImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.login_by_phone;
      TextView loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.login_by_phone_tag;
      TextView loginByPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneTag == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_user_agreement_cb;
      AppCompatCheckBox loginUserAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAgreementCb == null) {
        break missingId;
      }

      id = R.id.login_user_agreement_tv;
      TextView loginUserAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAgreementTv == null) {
        break missingId;
      }

      id = R.id.number_view;
      // A view with this id of another type throws ClassCastException on this assignment, not the
      // missing-view error below.
      NumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.quick_login;
      TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.view_full;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      // Last lookup; passing it means all 13 locals are non-null.
      id = R.id.view_nav;
      ImageView viewNav = ViewBindings.findChildViewById(rootView, id);
      if (viewNav == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout root other than ConstraintLayout fails
      // here after every lookup passed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivBigImg, loginByPhone,
          loginByPhoneTag, loginLogo, loginUserAgreementCb, loginUserAgreementTv, numberView,
          quickLogin, sv, tvTip1, tvTip2, viewFull, viewNav);
    }
    // getResourceName gives the package:type/name form of the failed id, e.g. one ending in
    // id/login_logo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
