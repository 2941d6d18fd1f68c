/*
 * Binds the zb_fragment_p2p_video layout, exposing its call controls, gift containers, income
 * displays and video areas as typed final fields. Both inflate overloads funnel into bind. bind
 * looks up each required child by id in a fixed order and wraps the two leaveCover views in nested
 * IncludeVideoPauseBinding objects. It casts rootView to ConstraintLayout for both root and
 * rootLayout. The constructor only stores what bind passes, and a missing child stops bind with a
 * NullPointerException naming the first absent id.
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

import p2p.R;

public final class ZbFragmentP2pVideoBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind casts rootView once for each field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final RelativeLayout containerGift;

  @NonNull
  public final FrameLayout containerGiftDisplay;

  @NonNull
  public final FrameLayout containerGiftPanel;

  @NonNull
  public final FrameLayout containerGiftPanelPreview;

  @NonNull
  public final ConstraintLayout fullScreenVideoContainer;

  /**
   * giftBtn, hangupBtn, muteMicrophone, muteSound and switchCameraBtn are all CheckBox widgets.
   * Each therefore carries a checked state that callers can read or set, not only click events.
   */
  @NonNull
  public final CheckBox giftBtn;

  @NonNull
  public final Space giftIncomeEndSpace;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view the layout file lists
   * as referenced by it.
   */
  @NonNull
  public final Group groupGiftIncome;

  /**
   * Another ConstraintLayout Group; its visibility is pushed to the views the layout file assigns
   * to it, in the same way as groupGiftIncome.
   */
  @NonNull
  public final Group groupGoRecharge;

  @NonNull
  public final CheckBox hangupBtn;

  @NonNull
  public final SimpleDraweeView imgRiskWarn;

  @NonNull
  public final Space incomeEndSpace;

  @NonNull
  public final ConstraintLayout interactiveContainer;

  @NonNull
  public final ImageView ivGiftGuide;

  @NonNull
  public final ImageView ivNewRechargeBoyCorner;

  @NonNull
  public final ImageView ivVoiceMuted;

  /**
   * A nested binding for an included layout rather than a plain view, and its own fields reach the
   * included children. leaveCoverSmall shares the type, so the same included layout appears twice
   * under different ids.
   */
  @NonNull
  public final IncludeVideoPauseBinding leaveCoverLarge;

  @NonNull
  public final IncludeVideoPauseBinding leaveCoverSmall;

  @NonNull
  public final CheckBox muteMicrophone;

  @NonNull
  public final CheckBox muteSound;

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

  /**
   * Not found by a child lookup. bind assigns it the cast root view, so it always refers to the
   * same object as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View smallScreenVideoMask;

  @NonNull
  public final CheckBox switchCameraBtn;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView tvCallGiftGuide;

  @NonNull
  public final TextView waitTipTv;

  public ZbFragmentP2pVideoBinding(@NonNull ConstraintLayout root, @NonNull View bottomBg,
      @NonNull RelativeLayout containerGift, @NonNull FrameLayout containerGiftDisplay,
      @NonNull FrameLayout containerGiftPanel, @NonNull FrameLayout containerGiftPanelPreview,
      @NonNull ConstraintLayout fullScreenVideoContainer, @NonNull CheckBox giftBtn,
      @NonNull Space giftIncomeEndSpace, @NonNull Group groupGiftIncome,
      @NonNull Group groupGoRecharge, @NonNull CheckBox hangupBtn,
      @NonNull SimpleDraweeView imgRiskWarn, @NonNull Space incomeEndSpace,
      @NonNull ConstraintLayout interactiveContainer, @NonNull ImageView ivGiftGuide,
      @NonNull ImageView ivNewRechargeBoyCorner, @NonNull ImageView ivVoiceMuted,
      @NonNull IncludeVideoPauseBinding leaveCoverLarge,
      @NonNull IncludeVideoPauseBinding leaveCoverSmall, @NonNull CheckBox muteMicrophone,
      @NonNull CheckBox muteSound, @NonNull SimpleDraweeView p2pCallIv,
      @NonNull View p2pGiftIncomeBg, @NonNull ImageView p2pGiftIncomeLogo,
      @NonNull TextView p2pGiftIncomeTag, @NonNull TextView p2pGiftIncomeValue,
      @NonNull View p2pIncomeBg, @NonNull ImageView p2pIncomeLogo, @NonNull TextView p2pIncomeTag,
      @NonNull TextView p2pIncomeValue, @NonNull ConstraintLayout rootLayout,
      @NonNull View smallScreenVideoMask, @NonNull CheckBox switchCameraBtn,
      @NonNull TextView timerTv, @NonNull TextView tvCallGiftGuide, @NonNull TextView waitTipTv) {
    this.root = root;
    this.bottomBg = bottomBg;
    this.containerGift = containerGift;
    this.containerGiftDisplay = containerGiftDisplay;
    this.containerGiftPanel = containerGiftPanel;
    this.containerGiftPanelPreview = containerGiftPanelPreview;
    this.fullScreenVideoContainer = fullScreenVideoContainer;
    this.giftBtn = giftBtn;
    this.giftIncomeEndSpace = giftIncomeEndSpace;
    this.groupGiftIncome = groupGiftIncome;
    this.groupGoRecharge = groupGoRecharge;
    this.hangupBtn = hangupBtn;
    this.imgRiskWarn = imgRiskWarn;
    this.incomeEndSpace = incomeEndSpace;
    this.interactiveContainer = interactiveContainer;
    this.ivGiftGuide = ivGiftGuide;
    this.ivNewRechargeBoyCorner = ivNewRechargeBoyCorner;
    this.ivVoiceMuted = ivVoiceMuted;
    this.leaveCoverLarge = leaveCoverLarge;
    this.leaveCoverSmall = leaveCoverSmall;
    this.muteMicrophone = muteMicrophone;
    this.muteSound = muteSound;
    this.p2pCallIv = p2pCallIv;
    this.p2pGiftIncomeBg = p2pGiftIncomeBg;
    this.p2pGiftIncomeLogo = p2pGiftIncomeLogo;
    this.p2pGiftIncomeTag = p2pGiftIncomeTag;
    this.p2pGiftIncomeValue = p2pGiftIncomeValue;
    this.p2pIncomeBg = p2pIncomeBg;
    this.p2pIncomeLogo = p2pIncomeLogo;
    this.p2pIncomeTag = p2pIncomeTag;
    this.p2pIncomeValue = p2pIncomeValue;
    this.rootLayout = rootLayout;
    this.smallScreenVideoMask = smallScreenVideoMask;
    this.switchCameraBtn = switchCameraBtn;
    this.timerTv = timerTv;
    this.tvCallGiftGuide = tvCallGiftGuide;
    this.waitTipTv = waitTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params resolved
   * against a container.
   */
  @NonNull
  public static ZbFragmentP2pVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbFragmentP2pVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while this call
    // still returns the fragment layout's root rather than parent.
    View root = inflater.inflate(R.layout.zb_fragment_p2p_video, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbFragmentP2pVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each of the 35 child lookups breaks out of this labeled block on null, with id left naming
    // that view. Falling through to the return means every required child was found.
    missingId: {
      id = R.id.bottomBg;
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

      id = R.id.container_gift_panel_preview;
      FrameLayout containerGiftPanelPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftPanelPreview == null) {
        break missingId;
      }

      id = R.id.full_screen_video_container;
      // findChildViewById is generic, so if a view of another class sits under this id, the
      // failure is a ClassCastException at this assignment rather than a null.
      ConstraintLayout fullScreenVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoContainer == null) {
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

      id = R.id.img_risk_warn;
      SimpleDraweeView imgRiskWarn = ViewBindings.findChildViewById(rootView, id);
      if (imgRiskWarn == null) {
        break missingId;
      }

      id = R.id.incomeEndSpace;
      Space incomeEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (incomeEndSpace == null) {
        break missingId;
      }

      id = R.id.interactive_container;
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

      id = R.id.iv_voice_muted;
      ImageView ivVoiceMuted = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceMuted == null) {
        break missingId;
      }

      id = R.id.leaveCoverLarge;
      // Fetched as a plain View because the field keeps the nested binding built from it, not the
      // view itself.
      View leaveCoverLarge = ViewBindings.findChildViewById(rootView, id);
      if (leaveCoverLarge == null) {
        break missingId;
      }
      // IncludeVideoPauseBinding.bind runs on the found view before the remaining lookups.
      // Anything it throws therefore surfaces before any later missing view could be reported.
      IncludeVideoPauseBinding binding_leaveCoverLarge = IncludeVideoPauseBinding.bind(leaveCoverLarge);

      id = R.id.leaveCoverSmall;
      View leaveCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (leaveCoverSmall == null) {
        break missingId;
      }
      // The small cover is bound the same way as the large one, through its own
      // IncludeVideoPauseBinding.
      IncludeVideoPauseBinding binding_leaveCoverSmall = IncludeVideoPauseBinding.bind(leaveCoverSmall);

      id = R.id.muteMicrophone;
      CheckBox muteMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (muteMicrophone == null) {
        break missingId;
      }

      id = R.id.muteSound;
      CheckBox muteSound = ViewBindings.findChildViewById(rootView, id);
      if (muteSound == null) {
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

      // The root cast sits between p2pIncomeValue and small_screen_video_mask. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the later lookups. id is not
      // changed, because no lookup happens.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.small_screen_video_mask;
      View smallScreenVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenVideoMask == null) {
        break missingId;
      }

      id = R.id.switchCameraBtn;
      CheckBox switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.tv_call_gift_guide;
      TextView tvCallGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCallGiftGuide == null) {
        break missingId;
      }

      id = R.id.waitTipTv;
      TextView waitTipTv = ViewBindings.findChildViewById(rootView, id);
      if (waitTipTv == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and rootLayout end up as the same object.
      return new ZbFragmentP2pVideoBinding((ConstraintLayout) rootView, bottomBg, containerGift,
          containerGiftDisplay, containerGiftPanel, containerGiftPanelPreview,
          fullScreenVideoContainer, giftBtn, giftIncomeEndSpace, groupGiftIncome, groupGoRecharge,
          hangupBtn, imgRiskWarn, incomeEndSpace, interactiveContainer, ivGiftGuide,
          ivNewRechargeBoyCorner, ivVoiceMuted, binding_leaveCoverLarge, binding_leaveCoverSmall,
          muteMicrophone, muteSound, p2pCallIv, p2pGiftIncomeBg, p2pGiftIncomeLogo,
          p2pGiftIncomeTag, p2pGiftIncomeValue, p2pIncomeBg, p2pIncomeLogo, p2pIncomeTag,
          p2pIncomeValue, rootLayout, smallScreenVideoMask, switchCameraBtn, timerTv,
          tvCallGiftGuide, waitTipTv);
    }
    // Reached only through a break, so id names the first lookup that returned null. For example,
    // it would be R.id.timerTv if every view checked before it was found. getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
