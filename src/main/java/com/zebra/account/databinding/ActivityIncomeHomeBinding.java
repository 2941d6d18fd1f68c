/*
 * Holds typed references to sixteen child views of the income home layout, among them an indicator
 * and a ViewPager, plus the ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the result to bind, which is also the entry point for a view inflated elsewhere. bind
 * checks each child in declaration order, and the first absent id stops the lookup and is reported
 * by name in a NullPointerException. The constructor only copies references, so bind is where the
 * non-null guarantee on every field comes from.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIncomeHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final TextView exchangeDetailBtn;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * it is looked up by id like any other child.
   */
  @NonNull
  public final Group exchangeIntroGroup;

  @NonNull
  public final TextView exchangeIntroTag;

  @NonNull
  public final TextView exchangeIntroTv;

  @NonNull
  public final TextView incomeBalanceTag;

  /**
   * This Space comes from androidx.legacy, not android.widget; the layout must declare the same
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space incomeBottomSpace;

  @NonNull
  public final ImageView incomeDecor1;

  @NonNull
  public final TextView incomeDetailBtn;

  @NonNull
  public final View incomeHomeCardBg;

  @NonNull
  public final Space incomeHomeCardSpace;

  @NonNull
  public final TextView incomeHomeValue;

  /**
   * MagicIndicator is a third-party widget from the imported net.lucode library; it is bound here
   * by id like any other view.
   */
  @NonNull
  public final MagicIndicator incomeIndicator;

  @NonNull
  public final ViewPager incomeVp;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvExchangeAmountTip;

  public ActivityIncomeHomeBinding(@NonNull ConstraintLayout root, @NonNull TextView exchangeBtn,
      @NonNull TextView exchangeDetailBtn, @NonNull Group exchangeIntroGroup,
      @NonNull TextView exchangeIntroTag, @NonNull TextView exchangeIntroTv,
      @NonNull TextView incomeBalanceTag, @NonNull Space incomeBottomSpace,
      @NonNull ImageView incomeDecor1, @NonNull TextView incomeDetailBtn,
      @NonNull View incomeHomeCardBg, @NonNull Space incomeHomeCardSpace,
      @NonNull TextView incomeHomeValue, @NonNull MagicIndicator incomeIndicator,
      @NonNull ViewPager incomeVp, @NonNull Space topSpace,
      @NonNull TextView tvExchangeAmountTip) {
    this.root = root;
    this.exchangeBtn = exchangeBtn;
    this.exchangeDetailBtn = exchangeDetailBtn;
    this.exchangeIntroGroup = exchangeIntroGroup;
    this.exchangeIntroTag = exchangeIntroTag;
    this.exchangeIntroTv = exchangeIntroTv;
    this.incomeBalanceTag = incomeBalanceTag;
    this.incomeBottomSpace = incomeBottomSpace;
    this.incomeDecor1 = incomeDecor1;
    this.incomeDetailBtn = incomeDetailBtn;
    this.incomeHomeCardBg = incomeHomeCardBg;
    this.incomeHomeCardSpace = incomeHomeCardSpace;
    this.incomeHomeValue = incomeHomeValue;
    this.incomeIndicator = incomeIndicator;
    this.incomeVp = incomeVp;
    this.topSpace = topSpace;
    this.tvExchangeAmountTip = tvExchangeAmountTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIncomeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done separately below, so
    // attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.activity_income_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The label gives every lookup one exit: on a null result control leaves the block with id
    // still holding the failed constant.
    missingId: {
      id = AppResources.IdRes.exchangeBtn;
      // Each lookup is generic on the target type, so the declared local type is the cast; a view
      // whose class differs fails with ClassCastException rather than counting as missing.
      TextView exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchangeDetailBtn;
      TextView exchangeDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDetailBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchangeIntroGroup;
      Group exchangeIntroGroup = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIntroGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchangeIntroTag;
      TextView exchangeIntroTag = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIntroTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.exchangeIntroTv;
      TextView exchangeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIntroTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeBalanceTag;
      TextView incomeBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (incomeBalanceTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeBottomSpace;
      Space incomeBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (incomeBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeDecor1;
      ImageView incomeDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDecor1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeDetailBtn;
      TextView incomeDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeHomeCardBg;
      View incomeHomeCardBg = ViewBindings.findChildViewById(rootView, id);
      if (incomeHomeCardBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeHomeCardSpace;
      Space incomeHomeCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (incomeHomeCardSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeHomeValue;
      TextView incomeHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeHomeValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeIndicator;
      MagicIndicator incomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (incomeIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeVp;
      ViewPager incomeVp = ViewBindings.findChildViewById(rootView, id);
      if (incomeVp == null) {
        break missingId;
      }

      // The same topSpace id constant also serves the recharge layout, so renaming it in one
      // layout affects the other binding too.
      id = AppResources.IdRes.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore name while the field is camel case; renaming
      // the id in the layout means changing this constant, not the field.
      id = AppResources.IdRes.tv_exchange_amount_tip;
      TextView tvExchangeAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmountTip == null) {
        break missingId;
      }

      // All sixteen lookups have passed at this point; the root cast is the last check, and a root
      // of another class throws ClassCastException here.
      return new ActivityIncomeHomeBinding((ConstraintLayout) rootView, exchangeBtn,
          exchangeDetailBtn, exchangeIntroGroup, exchangeIntroTag, exchangeIntroTv,
          incomeBalanceTag, incomeBottomSpace, incomeDecor1, incomeDetailBtn, incomeHomeCardBg,
          incomeHomeCardSpace, incomeHomeValue, incomeIndicator, incomeVp, topSpace,
          tvExchangeAmountTip);
    }
    // Example: if incomeVp is missing, the thirteen lookups before it succeed, id holds incomeVp's
    // constant, and the thrown message ends with its resource name in package:id/name form; an id
    // unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
