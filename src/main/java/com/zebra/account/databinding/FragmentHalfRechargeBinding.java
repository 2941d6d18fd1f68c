/*
 * Binds the recharge layout to typed fields. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up fifteen child views by id and hands them, with the
 * root, to the constructor. A binding is built only when every lookup succeeds; the first missing
 * child stops binding with a NullPointerException that names that id. All fields are final and set
 * once, so each binding refers to exactly one inflated tree.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * Holds direct references to the views of one inflated layout, so callers reach them without
 * repeated id searches. getRoot returns the top-level layout for the host to display.
 */
public final class FragmentHalfRechargeBinding implements ViewBinding {
  /**
   * The inflated top-level view itself rather than a child; getRoot returns it, and bind casts the
   * root to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton alipayTv;

  @NonNull
  public final TextView alipayView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView rechargeRatioTips;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final View viewClick;

  @NonNull
  public final RadioButton wechatTv;

  @NonNull
  public final TextView wechatView;

  /**
   * Stores each view exactly as given, with no checks. bind is the path that finds every view
   * under one root and rejects the layout if any is absent.
   */
  public FragmentHalfRechargeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioButton alipayTv, @NonNull TextView alipayView, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull Barrier barrierPayment, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView payWay,
      @NonNull TextView rechargeBtn, @NonNull TextView rechargeRatioTips,
      @NonNull RecyclerView rechargeRv, @NonNull TextView rechargeTitle, @NonNull View viewClick,
      @NonNull RadioButton wechatTv, @NonNull TextView wechatView) {
    this.rootLayout = rootLayout;
    this.alipayTv = alipayTv;
    this.alipayView = alipayView;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.barrierPayment = barrierPayment;
    this.bottomSpace = bottomSpace;
    this.contentLayout = contentLayout;
    this.payWay = payWay;
    this.rechargeBtn = rechargeBtn;
    this.rechargeRatioTips = rechargeRatioTips;
    this.rechargeRv = rechargeRv;
    this.rechargeTitle = rechargeTitle;
    this.viewClick = viewClick;
    this.wechatTv = wechatTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, the inflater has no container to build layout params for, so the root's
   * layout_width and layout_height attributes are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentHalfRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching; the view is added by hand below.
    // Passing parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_half_recharge, parent, false);
    if (attachToParent) {
      // The view is attached before binding, so the returned binding's root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order. The order matters only for which id is reported when several
   * views are missing, since the first failure ends the search.
   */
  @NonNull
  public static FragmentHalfRechargeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // id is assigned just before each lookup, so after a break it still holds the id whose view
    // was not found.
    missingId: {
      id = AppResources.IdRes.alipayTv;
      RadioButton alipayTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.alipayView;
      TextView alipayView = ViewBindings.findChildViewById(rootView, id);
      if (alipayView == null) {
        break missingId;
      }

      id = AppResources.IdRes.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      // The field is named balanceValue but the lookup uses the balanceValueTv id, so a missing
      // view is reported under that id's name.
      id = AppResources.IdRes.balanceValueTv;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.barrierPayment;
      Barrier barrierPayment = ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = AppResources.IdRes.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The cl_content id fills contentLayout, a nested ConstraintLayout separate from the root.
      id = AppResources.IdRes.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeBtn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeRatioTips;
      TextView rechargeRatioTips = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRatioTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeRv;
      RecyclerView rechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeTitle;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = AppResources.IdRes.wechatTv;
      RadioButton wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wechatView;
      TextView wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new FragmentHalfRechargeBinding((ConstraintLayout) rootView, alipayTv, alipayView,
          balanceTitle, balanceValue, barrierPayment, bottomSpace, contentLayout, payWay,
          rechargeBtn, rechargeRatioTips, rechargeRv, rechargeTitle, viewClick, wechatTv,
          wechatView);
    }
    // Turns the numeric id into its package:type/name resource name. For example, a layout without
    // the rechargeRv view fails with a message naming that resource rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
