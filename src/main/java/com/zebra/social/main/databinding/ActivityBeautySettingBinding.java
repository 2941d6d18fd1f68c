/*
 * Binds the beauty-setting layout to typed references for its eleven child views, which include a
 * DiscreteSeekBar, two ConstraintLayout Groups, a MagicIndicator and a ViewPager. Either inflate
 * overload builds the tree from AppResources.LayoutRes.activity_beauty_setting and passes the root
 * to bind. bind finds each child by id in a fixed order and builds the object only when all are
 * present. Otherwise it throws, naming the first id that was missing.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.ixdeza.widget.seekbar.DiscreteSeekBar;

import app.config3.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBeautySettingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView beautyResetBtn;

  @NonNull
  public final DiscreteSeekBar beautySeekBar;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the others;
   * changing its visibility applies to the views it references.
   */
  @NonNull
  public final Group beautySeekGroup;

  @NonNull
  public final View beautySettingBg;

  @NonNull
  public final Group beautySettingGroup;

  @NonNull
  public final MagicIndicator beautySettingIndicator;

  @NonNull
  public final ViewPager beautySettingVp;

  /**
   * Field and constructor parameter use camel case, while the id it is found by is
   * capture_container.
   */
  @NonNull
  public final FrameLayout captureContainer;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView rightValue;

  /**
   * Parameter order must match the argument order in bind; every parameter has a distinct type or
   * name, but several share TextView or Group, so a swap would still compile.
   */
  public ActivityBeautySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView beautyResetBtn,
      @NonNull DiscreteSeekBar beautySeekBar, @NonNull Group beautySeekGroup,
      @NonNull View beautySettingBg, @NonNull Group beautySettingGroup,
      @NonNull MagicIndicator beautySettingIndicator, @NonNull ViewPager beautySettingVp,
      @NonNull FrameLayout captureContainer, @NonNull TextView leftValue,
      @NonNull TextView rightValue) {
    this.rootView_ = rootView;
    this.backBtn = backBtn;
    this.beautyResetBtn = beautyResetBtn;
    this.beautySeekBar = beautySeekBar;
    this.beautySeekGroup = beautySeekGroup;
    this.beautySettingBg = beautySettingBg;
    this.beautySettingGroup = beautySettingGroup;
    this.beautySettingIndicator = beautySettingIndicator;
    this.beautySettingVp = beautySettingVp;
    this.captureContainer = captureContainer;
    this.leftValue = leftValue;
    this.rightValue = rightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated for it; adding to it is left to
    // the flag below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_beauty_setting, parent, false);
    // With a true flag, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The existing root is reused as is; nothing is inflated here.
   */
  @NonNull
  public static ActivityBeautySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any null lookup breaks to the code after this block, where id names the failed view.
    missingId: {
      // Order matters only for reporting: if both backBtn and leftValue are absent, the error
      // names backBtn, because its lookup runs first.
      id = AppResources.IdRes.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautyResetBtn;
      TextView beautyResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyResetBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySeekBar;
      DiscreteSeekBar beautySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySeekGroup;
      Group beautySeekGroup = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySettingBg;
      View beautySettingBg = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySettingGroup;
      Group beautySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySettingIndicator;
      MagicIndicator beautySettingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySettingVp;
      ViewPager beautySettingVp = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingVp == null) {
        break missingId;
      }

      // This id's name differs in style from the others, so renaming it in the layout means
      // updating this line too.
      id = AppResources.IdRes.capture_container;
      FrameLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.leftValue;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.rightValue;
      TextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root itself is not searched,
      // only its descendants.
      return new ActivityBeautySettingBinding((ConstraintLayout) rootView, backBtn, beautyResetBtn,
          beautySeekBar, beautySeekGroup, beautySettingBg, beautySettingGroup,
          beautySettingIndicator, beautySettingVp, captureContainer, leftValue, rightValue);
    }
    // The numeric id becomes a readable package:type/entry name here; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
