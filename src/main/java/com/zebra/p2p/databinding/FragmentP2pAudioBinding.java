/*
 * Binds the fragment_p2p_audio layout, whose root is a FrameLayout, to one object that exposes
 * each of its descendant views through a typed final field. Callers either go through inflate,
 * which creates the view tree and forwards it to bind, or call bind on a tree they already have.
 * bind looks up every id in a fixed order and then calls the constructor, which only stores the
 * references. Any absent id stops the search at that point and raises a NullPointerException
 * carrying the resource name, so a constructed binding never has a null field. The root's type is
 * checked only by the cast in the final constructor call.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.ui.GestureContainer;

import app.p2p.R;

/**
 * Holds references only; every field is assigned once in the constructor and never changes, so the
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentP2pAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final RelativeLayout containerGift;

  @NonNull
  public final FrameLayout containerGiftDisplay;

  @NonNull
  public final FrameLayout containerGiftPanel;

  /**
   * Typed as GestureContainer, so the view under this id must be that class or a subclass for the
   * cast implied by the assignment in bind to hold.
   */
  @NonNull
  public final GestureContainer gestureContainer;

  @NonNull
  public final CheckBox giftBtn;

  /**
   * This Space is androidx.legacy.widget.Space, not android.widget.Space, so the layout element
   * under this id must be the androidx class or bind fails with a ClassCastException.
   */
  @NonNull
  public final Space giftIncomeEndSpace;

  /**
   * Group is bound like any other view here; it must be present as a descendant of the root with
   * this id, or bind reports it as missing.
   */
  @NonNull
  public final Group groupGiftIncome;

  @NonNull
  public final Group groupGoRecharge;

  /**
   * Several controls here, namely this one, giftBtn, muteMicrophone and switchAudioRoute, are
   * bound as CheckBox, so their layout elements must be CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox hangupBtn;

  @NonNull
  public final Space incomeEndSpace;

  @NonNull
  public final ConstraintLayout interactiveContainer;

  @NonNull
  public final ImageView ivGiftGuide;

  @NonNull
  public final ImageView ivNewRechargeBoyCorner;

  @NonNull
  public final CheckBox muteMicrophone;

  /**
   * Bound as SimpleDraweeView; a plain ImageView under this id would fail the cast implied by the
   * assignment in bind.
   */
  @NonNull
  public final SimpleDraweeView p2pCallBlurBg;

  @NonNull
  public final SimpleDraweeView p2pCallIv;

  @NonNull
  public final View p2pGiftIncomeBg;

  @NonNull
  public final ImageView p2pGiftIncomeLogo;

  @NonNull
  public final TextView p2pGiftIncomeTag;

  @NonNull
  public final TextView p2pGiftIncomeValue;

  @NonNull
  public final View p2pIncomeBg;

  @NonNull
  public final ImageView p2pIncomeLogo;

  @NonNull
  public final TextView p2pIncomeTag;

  @NonNull
  public final TextView p2pIncomeValue;

  @NonNull
  public final TextView p2pUserName;

  @NonNull
  public final ImageView p2pVoiceIndicator;

  @NonNull
  public final ImageView p2pVoiceMuted;

  @NonNull
  public final CheckBox switchAudioRoute;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView tvCallGiftGuide;

  /**
   * Only copies each argument into its field, with no checks; bind is the path that guarantees
   * each argument is non-null.
   */
  public FragmentP2pAudioBinding(@NonNull FrameLayout rootView, @NonNull View bottomBg,
      @NonNull RelativeLayout containerGift, @NonNull FrameLayout containerGiftDisplay,
      @NonNull FrameLayout containerGiftPanel, @NonNull GestureContainer gestureContainer,
      @NonNull CheckBox giftBtn, @NonNull Space giftIncomeEndSpace,
      @NonNull Group groupGiftIncome, @NonNull Group groupGoRecharge,
      @NonNull CheckBox hangupBtn, @NonNull Space incomeEndSpace,
      @NonNull ConstraintLayout interactiveContainer, @NonNull ImageView ivGiftGuide,
      @NonNull ImageView ivNewRechargeBoyCorner, @NonNull CheckBox muteMicrophone,
      @NonNull SimpleDraweeView p2pCallBlurBg, @NonNull SimpleDraweeView p2pCallIv,
      @NonNull View p2pGiftIncomeBg, @NonNull ImageView p2pGiftIncomeLogo,
      @NonNull TextView p2pGiftIncomeTag, @NonNull TextView p2pGiftIncomeValue,
      @NonNull View p2pIncomeBg, @NonNull ImageView p2pIncomeLogo, @NonNull TextView p2pIncomeTag,
      @NonNull TextView p2pIncomeValue, @NonNull TextView p2pUserName,
      @NonNull ImageView p2pVoiceIndicator, @NonNull ImageView p2pVoiceMuted,
      @NonNull CheckBox switchAudioRoute, @NonNull TextView timerTv,
      @NonNull TextView tvCallGiftGuide) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.containerGift = containerGift;
    this.containerGiftDisplay = containerGiftDisplay;
    this.containerGiftPanel = containerGiftPanel;
    this.gestureContainer = gestureContainer;
    this.giftBtn = giftBtn;
    this.giftIncomeEndSpace = giftIncomeEndSpace;
    this.groupGiftIncome = groupGiftIncome;
    this.groupGoRecharge = groupGoRecharge;
    this.hangupBtn = hangupBtn;
    this.incomeEndSpace = incomeEndSpace;
    this.interactiveContainer = interactiveContainer;
    this.ivGiftGuide = ivGiftGuide;
    this.ivNewRechargeBoyCorner = ivNewRechargeBoyCorner;
    this.muteMicrophone = muteMicrophone;
    this.p2pCallBlurBg = p2pCallBlurBg;
    this.p2pCallIv = p2pCallIv;
    this.p2pGiftIncomeBg = p2pGiftIncomeBg;
    this.p2pGiftIncomeLogo = p2pGiftIncomeLogo;
    this.p2pGiftIncomeTag = p2pGiftIncomeTag;
    this.p2pGiftIncomeValue = p2pGiftIncomeValue;
    this.p2pIncomeBg = p2pIncomeBg;
    this.p2pIncomeLogo = p2pIncomeLogo;
    this.p2pIncomeTag = p2pIncomeTag;
    this.p2pIncomeValue = p2pIncomeValue;
    this.p2pUserName = p2pUserName;
    this.p2pVoiceIndicator = p2pVoiceIndicator;
    this.p2pVoiceMuted = p2pVoiceMuted;
    this.switchAudioRoute = switchAudioRoute;
    this.timerTv = timerTv;
    this.tvCallGiftGuide = tvCallGiftGuide;
  }

  /**
   * Returns the FrameLayout root that inflate created or that bind received, as required by
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentP2pAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build the root's layout params and returns the
    // inflated root itself, which bind needs; attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_p2p_audio, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pAudioBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Assigning id before each lookup means that a break leaves id pointing at the first view that
    // could not be found; nothing after the block runs on success, because the block returns.
    missingId: {
      id = R.id.bottomBg;
      // Declared as a plain View, so any view type under this id is accepted; only the presence
      // check applies.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.container_gift;
      RelativeLayout containerGift = ViewBindings.findChildViewById(rootView, id);
      if (containerGift == null) {
        break missingId;
      }

      id = R.id.container_gift_display;
      FrameLayout containerGiftDisplay = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftDisplay == null) {
        break missingId;
      }

      id = R.id.container_gift_panel;
      FrameLayout containerGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftPanel == null) {
        break missingId;
      }

      id = R.id.gesture_container;
      GestureContainer gestureContainer = ViewBindings.findChildViewById(rootView, id);
      if (gestureContainer == null) {
        break missingId;
      }

      id = R.id.giftBtn;
      CheckBox giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.giftIncomeEndSpace;
      Space giftIncomeEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (giftIncomeEndSpace == null) {
        break missingId;
      }

      id = R.id.group_gift_income;
      // Helpers such as this Group are looked up under the root just like real widgets, so
      // removing one from the layout makes every bind fail at this point.
      Group groupGiftIncome = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftIncome == null) {
        break missingId;
      }

      id = R.id.group_go_recharge;
      Group groupGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (groupGoRecharge == null) {
        break missingId;
      }

      id = R.id.hangupBtn;
      CheckBox hangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.incomeEndSpace;
      Space incomeEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (incomeEndSpace == null) {
        break missingId;
      }

      id = R.id.interactive_container;
      // A nested ConstraintLayout inside the tree, distinct from the FrameLayout root, which is
      // never looked up by id.
      ConstraintLayout interactiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (interactiveContainer == null) {
        break missingId;
      }

      id = R.id.ivGiftGuide;
      ImageView ivGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftGuide == null) {
        break missingId;
      }

      id = R.id.iv_new_recharge_boy_corner;
      ImageView ivNewRechargeBoyCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRechargeBoyCorner == null) {
        break missingId;
      }

      id = R.id.muteMicrophone;
      CheckBox muteMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (muteMicrophone == null) {
        break missingId;
      }

      id = R.id.p2pCallBlurBg;
      SimpleDraweeView p2pCallBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (p2pCallBlurBg == null) {
        break missingId;
      }

      id = R.id.p2pCallIv;
      SimpleDraweeView p2pCallIv = ViewBindings.findChildViewById(rootView, id);
      if (p2pCallIv == null) {
        break missingId;
      }

      id = R.id.p2pGiftIncomeBg;
      View p2pGiftIncomeBg = ViewBindings.findChildViewById(rootView, id);
      if (p2pGiftIncomeBg == null) {
        break missingId;
      }

      id = R.id.p2pGiftIncomeLogo;
      ImageView p2pGiftIncomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (p2pGiftIncomeLogo == null) {
        break missingId;
      }

      id = R.id.p2pGiftIncomeTag;
      TextView p2pGiftIncomeTag = ViewBindings.findChildViewById(rootView, id);
      if (p2pGiftIncomeTag == null) {
        break missingId;
      }

      id = R.id.p2pGiftIncomeValue;
      TextView p2pGiftIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (p2pGiftIncomeValue == null) {
        break missingId;
      }

      id = R.id.p2pIncomeBg;
      View p2pIncomeBg = ViewBindings.findChildViewById(rootView, id);
      if (p2pIncomeBg == null) {
        break missingId;
      }

      id = R.id.p2pIncomeLogo;
      ImageView p2pIncomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (p2pIncomeLogo == null) {
        break missingId;
      }

      id = R.id.p2pIncomeTag;
      TextView p2pIncomeTag = ViewBindings.findChildViewById(rootView, id);
      if (p2pIncomeTag == null) {
        break missingId;
      }

      id = R.id.p2pIncomeValue;
      TextView p2pIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (p2pIncomeValue == null) {
        break missingId;
      }

      id = R.id.p2pUserName;
      TextView p2pUserName = ViewBindings.findChildViewById(rootView, id);
      if (p2pUserName == null) {
        break missingId;
      }

      id = R.id.p2pVoiceIndicator;
      ImageView p2pVoiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (p2pVoiceIndicator == null) {
        break missingId;
      }

      id = R.id.p2pVoiceMuted;
      ImageView p2pVoiceMuted = ViewBindings.findChildViewById(rootView, id);
      if (p2pVoiceMuted == null) {
        break missingId;
      }

      id = R.id.switchAudioRoute;
      CheckBox switchAudioRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioRoute == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // Last lookup; if it passes, every field has been found and construction follows.
      id = R.id.tv_call_gift_guide;
      TextView tvCallGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCallGiftGuide == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have succeeded, so a root of
      // another type is detected only once every child view has been found.
      return new FragmentP2pAudioBinding((FrameLayout) rootView, bottomBg, containerGift,
          containerGiftDisplay, containerGiftPanel, gestureContainer, giftBtn, giftIncomeEndSpace,
          groupGiftIncome, groupGoRecharge, hangupBtn, incomeEndSpace, interactiveContainer,
          ivGiftGuide, ivNewRechargeBoyCorner, muteMicrophone, p2pCallBlurBg, p2pCallIv,
          p2pGiftIncomeBg, p2pGiftIncomeLogo, p2pGiftIncomeTag, p2pGiftIncomeValue, p2pIncomeBg,
          p2pIncomeLogo, p2pIncomeTag, p2pIncomeValue, p2pUserName, p2pVoiceIndicator,
          p2pVoiceMuted, switchAudioRoute, timerTv, tvCallGiftGuide);
    }
    // Example: with all views present except timerTv, id is R.id.timerTv at the break, and the
    // message ends with a name of the form package:id/timerTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
