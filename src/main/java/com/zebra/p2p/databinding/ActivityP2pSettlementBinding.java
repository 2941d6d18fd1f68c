/*
 * Holds typed references to the views of the layout R2.Layout2.activity_p2p_settlement, and builds
 * that holder either from a LayoutInflater or from a view that is already inflated. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed sequence, stops at the first
 * lookup that returns null, and throws a NullPointerException naming that id's resource. Only when
 * every lookup succeeds does bind cast the root to ConstraintLayout and pass all views, in
 * declaration order, to the constructor, which stores them in public final fields. The object
 * keeps no other state and never queries the hierarchy again.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.p2p.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete class; apart from that, the fields and the three static factories are the
 * whole public surface.
 */
public final class ActivityP2pSettlementBinding implements ViewBinding {
  /**
   * Top of the inflated tree, the same object bind received, narrowed to ConstraintLayout; getRoot
   * hands it out unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ConstraintLayout Barriers sit at the outermost edge of the views they reference, so this
   * barrier and the next two move when those views change size or go GONE; they draw nothing
   * themselves.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierCallDataBottom;

  @NonNull
  public final Barrier barrierRate3Bottom;

  /**
   * Typed as plain View, so only View methods such as setBackground or setVisibility are available
   * without a cast; the same holds for every other View-typed field.
   */
  @NonNull
  public final View bgContainer;

  @NonNull
  public final View bgGoddess;

  @NonNull
  public final View bgRate;

  @NonNull
  public final View bgRateReason;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so toggling
   * one of these eight groups shows or hides a whole block at once. Setting a member's visibility
   * directly can be overwritten the next time the group applies its own.
   */
  @NonNull
  public final Group groupGirlTop;

  @NonNull
  public final Group groupGoddess;

  @NonNull
  public final Group groupIncome;

  @NonNull
  public final Group groupManTime;

  @NonNull
  public final Group groupMoreUser;

  @NonNull
  public final Group groupRate;

  @NonNull
  public final Group groupReason;

  @NonNull
  public final Group groupTitleInfo;

  /**
   * An invisible positioning helper whose offset comes from the layout XML; moving it at runtime
   * goes through methods such as setGuidelinePercent rather than through visibility.
   */
  @NonNull
  public final Guideline guidelineVertical50;

  /**
   * Fresco views: images are given by URI through setImageURI or a controller, not as a Bitmap,
   * and Fresco must be initialized before a layout holding them is inflated, or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivAvatarTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final View lineUpgrade;

  @NonNull
  public final View llTitle;

  /**
   * The binding attaches neither a LayoutManager nor an adapter, so both lists show nothing until
   * the caller sets them up.
   */
  @NonNull
  public final RecyclerView rvMoreUser;

  @NonNull
  public final RecyclerView rvReason;

  /**
   * Every field from here to tvZero is a TextView; each one is found and null-checked in bind like
   * the others, so a layout lacking any one of them cannot produce a binding.
   */
  @NonNull
  public final TextView tvCallDataTitle;

  @NonNull
  public final TextView tvChooseReason;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftLabel;

  @NonNull
  public final TextView tvGiftUnit;

  @NonNull
  public final TextView tvGoddess;

  @NonNull
  public final TextView tvGoddessDesc;

  @NonNull
  public final TextView tvGoddessLabel;

  @NonNull
  public final TextView tvGoddessTip;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeLabel;

  @NonNull
  public final TextView tvIncomeUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvMoreUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Each of the three rate views is checked on its own in bind, so a failure names exactly which
   * of them is absent.
   */
  @NonNull
  public final TextView tvRate1;

  @NonNull
  public final TextView tvRate2;

  @NonNull
  public final TextView tvRate3;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip1;

  @NonNull
  public final TextView tvTooShort;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgrade1;

  @NonNull
  public final TextView tvUpgrade2;

  @NonNull
  public final TextView tvZero;

  /**
   * These last three fields are also the last lookups in bind and the last constructor parameters.
   * Adding a view means adding it at matching places in the field list, the constructor, the
   * lookup sequence and the final argument list.
   */
  @NonNull
  public final View viewCallDataLine;

  @NonNull
  public final View viewGirlTopBg;

  @NonNull
  public final View viewGoddessLine;

  public ActivityP2pSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierCallDataBottom,
      @NonNull Barrier barrierRate3Bottom, @NonNull View bgContainer, @NonNull View bgGoddess,
      @NonNull View bgRate, @NonNull View bgRateReason, @NonNull Group groupGirlTop,
      @NonNull Group groupGoddess, @NonNull Group groupIncome, @NonNull Group groupManTime,
      @NonNull Group groupMoreUser, @NonNull Group groupRate, @NonNull Group groupReason,
      @NonNull Group groupTitleInfo, @NonNull Guideline guidelineVertical50,
      @NonNull SimpleDraweeView ivAvatar, @NonNull SimpleDraweeView ivAvatarTitle,
      @NonNull ImageView ivClose, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull View lineUpgrade, @NonNull View llTitle, @NonNull RecyclerView rvMoreUser,
      @NonNull RecyclerView rvReason, @NonNull TextView tvCallDataTitle,
      @NonNull TextView tvChooseReason, @NonNull TextView tvDiscount, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvFollow, @NonNull TextView tvGift,
      @NonNull TextView tvGiftLabel, @NonNull TextView tvGiftUnit, @NonNull TextView tvGoddess,
      @NonNull TextView tvGoddessDesc, @NonNull TextView tvGoddessLabel,
      @NonNull TextView tvGoddessTip, @NonNull TextView tvIncome, @NonNull TextView tvIncomeLabel,
      @NonNull TextView tvIncomeUnit, @NonNull TextView tvLevel, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvMoreUser, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvRate1, @NonNull TextView tvRate2, @NonNull TextView tvRate3,
      @NonNull TextView tvRateDesc, @NonNull TextView tvRateTitle, @NonNull TextView tvReason,
      @NonNull TextView tvRecharge, @NonNull TextView tvTime, @NonNull TextView tvTimeTip1,
      @NonNull TextView tvTooShort, @NonNull TextView tvUpgrade, @NonNull TextView tvUpgrade1,
      @NonNull TextView tvUpgrade2, @NonNull TextView tvZero, @NonNull View viewCallDataLine,
      @NonNull View viewGirlTopBg, @NonNull View viewGoddessLine) {
    // Plain field copies; no view is modified, so the tree looks exactly as inflated until the
    // caller changes it.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierCallDataBottom = barrierCallDataBottom;
    this.barrierRate3Bottom = barrierRate3Bottom;
    this.bgContainer = bgContainer;
    this.bgGoddess = bgGoddess;
    this.bgRate = bgRate;
    this.bgRateReason = bgRateReason;
    this.groupGirlTop = groupGirlTop;
    this.groupGoddess = groupGoddess;
    this.groupIncome = groupIncome;
    this.groupManTime = groupManTime;
    this.groupMoreUser = groupMoreUser;
    this.groupRate = groupRate;
    this.groupReason = groupReason;
    this.groupTitleInfo = groupTitleInfo;
    this.guidelineVertical50 = guidelineVertical50;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTitle = ivAvatarTitle;
    this.ivClose = ivClose;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineUpgrade = lineUpgrade;
    this.llTitle = llTitle;
    this.rvMoreUser = rvMoreUser;
    this.rvReason = rvReason;
    this.tvCallDataTitle = tvCallDataTitle;
    this.tvChooseReason = tvChooseReason;
    this.tvDiscount = tvDiscount;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvGiftLabel = tvGiftLabel;
    this.tvGiftUnit = tvGiftUnit;
    this.tvGoddess = tvGoddess;
    this.tvGoddessDesc = tvGoddessDesc;
    this.tvGoddessLabel = tvGoddessLabel;
    this.tvGoddessTip = tvGoddessTip;
    this.tvIncome = tvIncome;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvIncomeUnit = tvIncomeUnit;
    this.tvLevel = tvLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoreUser = tvMoreUser;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRate1 = tvRate1;
    this.tvRate2 = tvRate2;
    this.tvRate3 = tvRate3;
    this.tvRateDesc = tvRateDesc;
    this.tvRateTitle = tvRateTitle;
    this.tvReason = tvReason;
    this.tvRecharge = tvRecharge;
    this.tvTime = tvTime;
    this.tvTimeTip1 = tvTimeTip1;
    this.tvTooShort = tvTooShort;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgrade1 = tvUpgrade1;
    this.tvUpgrade2 = tvUpgrade2;
    this.tvZero = tvZero;
    this.viewCallDataLine = viewCallDataLine;
    this.viewGirlTopBg = viewGirlTopBg;
    this.viewGoddessLine = viewGoddessLine;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams generated from its layout_
   * attributes and is left unattached, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityP2pSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, yet parent is
    // still passed so it can generate LayoutParams from the root's layout_ attributes. Attaching
    // separately keeps the return value the inflated root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R2.Layout2.activity_p2p_settlement, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, including one inflated elsewhere. The view must be a
   * ConstraintLayout and must contain every id below as a descendant.
   * ViewBindings.findChildViewById searches rootView's children and their subtrees, not rootView
   * itself.
   */
  @NonNull
  public static ActivityP2pSettlementBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // The labeled block is a single exit for failure. Any null lookup breaks out to the throw,
    // while success returns from inside, so code after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that on break it still names the view that failed. For
      // example, if tv_gift and tv_zero were both absent, the checks run in order, tv_gift fails
      // first, and the message names tv_gift; tv_zero is never looked up.
      id = R2.Id.barrier_bottom;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but an unrelated class would therefore throw ClassCastException here instead of the
      // NullPointerException below.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R2.Id.barrier_call_data_bottom;
      Barrier barrierCallDataBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierCallDataBottom == null) {
        break missingId;
      }

      id = R2.Id.barrier_rate_3_bottom;
      Barrier barrierRate3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierRate3Bottom == null) {
        break missingId;
      }

      id = R2.Id.bg_container;
      View bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R2.Id.bg_goddess;
      View bgGoddess = ViewBindings.findChildViewById(rootView, id);
      if (bgGoddess == null) {
        break missingId;
      }

      id = R2.Id.bg_rate;
      View bgRate = ViewBindings.findChildViewById(rootView, id);
      if (bgRate == null) {
        break missingId;
      }

      id = R2.Id.bg_rate_reason;
      View bgRateReason = ViewBindings.findChildViewById(rootView, id);
      if (bgRateReason == null) {
        break missingId;
      }

      id = R2.Id.group_girl_top;
      Group groupGirlTop = ViewBindings.findChildViewById(rootView, id);
      if (groupGirlTop == null) {
        break missingId;
      }

      id = R2.Id.group_goddess;
      Group groupGoddess = ViewBindings.findChildViewById(rootView, id);
      if (groupGoddess == null) {
        break missingId;
      }

      id = R2.Id.group_income;
      Group groupIncome = ViewBindings.findChildViewById(rootView, id);
      if (groupIncome == null) {
        break missingId;
      }

      id = R2.Id.group_man_time;
      Group groupManTime = ViewBindings.findChildViewById(rootView, id);
      if (groupManTime == null) {
        break missingId;
      }

      id = R2.Id.group_more_user;
      Group groupMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreUser == null) {
        break missingId;
      }

      id = R2.Id.group_rate;
      Group groupRate = ViewBindings.findChildViewById(rootView, id);
      if (groupRate == null) {
        break missingId;
      }

      id = R2.Id.group_reason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R2.Id.group_title_info;
      Group groupTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleInfo == null) {
        break missingId;
      }

      id = R2.Id.guideline_vertical_50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      // Looking up a SimpleDraweeView needs nothing from Fresco; only inflating one does.
      id = R2.Id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.Id.iv_avatar_title;
      SimpleDraweeView ivAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTitle == null) {
        break missingId;
      }

      id = R2.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R2.Id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R2.Id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R2.Id.line_upgrade;
      View lineUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (lineUpgrade == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class carrying this id passes this step.
      id = R2.Id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R2.Id.rv_more_user;
      RecyclerView rvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreUser == null) {
        break missingId;
      }

      // Both lists are required here even though the binding configures neither of them.
      id = R2.Id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R2.Id.tv_call_data_title;
      TextView tvCallDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDataTitle == null) {
        break missingId;
      }

      id = R2.Id.tv_choose_reason;
      TextView tvChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseReason == null) {
        break missingId;
      }

      id = R2.Id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R2.Id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R2.Id.tv_duration_label;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R2.Id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R2.Id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R2.Id.tv_gift_label;
      TextView tvGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLabel == null) {
        break missingId;
      }

      id = R2.Id.tv_gift_unit;
      TextView tvGiftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftUnit == null) {
        break missingId;
      }

      id = R2.Id.tv_goddess;
      TextView tvGoddess = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddess == null) {
        break missingId;
      }

      id = R2.Id.tv_goddess_desc;
      TextView tvGoddessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessDesc == null) {
        break missingId;
      }

      id = R2.Id.tv_goddess_label;
      TextView tvGoddessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessLabel == null) {
        break missingId;
      }

      id = R2.Id.tv_goddess_tip;
      TextView tvGoddessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessTip == null) {
        break missingId;
      }

      id = R2.Id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R2.Id.tv_income_label;
      TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R2.Id.tv_income_unit;
      TextView tvIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeUnit == null) {
        break missingId;
      }

      id = R2.Id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R2.Id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R2.Id.tv_more_user;
      TextView tvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUser == null) {
        break missingId;
      }

      id = R2.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R2.Id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R2.Id.tv_rate_1;
      TextView tvRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate1 == null) {
        break missingId;
      }

      id = R2.Id.tv_rate_2;
      TextView tvRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate2 == null) {
        break missingId;
      }

      id = R2.Id.tv_rate_3;
      TextView tvRate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate3 == null) {
        break missingId;
      }

      id = R2.Id.tv_rate_desc;
      TextView tvRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDesc == null) {
        break missingId;
      }

      id = R2.Id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R2.Id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R2.Id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R2.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R2.Id.tv_time_tip_1;
      TextView tvTimeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip1 == null) {
        break missingId;
      }

      id = R2.Id.tv_too_short;
      TextView tvTooShort = ViewBindings.findChildViewById(rootView, id);
      if (tvTooShort == null) {
        break missingId;
      }

      id = R2.Id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R2.Id.tv_upgrade_1;
      TextView tvUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade1 == null) {
        break missingId;
      }

      id = R2.Id.tv_upgrade_2;
      TextView tvUpgrade2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade2 == null) {
        break missingId;
      }

      // Last of the TextView lookups; reaching it means every earlier id in the sequence was
      // present with a compatible type.
      id = R2.Id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      id = R2.Id.view_call_data_line;
      View viewCallDataLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCallDataLine == null) {
        break missingId;
      }

      id = R2.Id.view_girl_top_bg;
      View viewGirlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGirlTopBg == null) {
        break missingId;
      }

      id = R2.Id.view_goddess_line;
      View viewGoddessLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGoddessLine == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when the layout is otherwise complete. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityP2pSettlementBinding((ConstraintLayout) rootView, barrierBottom,
          barrierCallDataBottom, barrierRate3Bottom, bgContainer, bgGoddess, bgRate, bgRateReason,
          groupGirlTop, groupGoddess, groupIncome, groupManTime, groupMoreUser, groupRate,
          groupReason, groupTitleInfo, guidelineVertical50, ivAvatar, ivAvatarTitle, ivClose,
          lineLeft, lineRight, lineUpgrade, llTitle, rvMoreUser, rvReason, tvCallDataTitle,
          tvChooseReason, tvDiscount, tvDuration, tvDurationLabel, tvFollow, tvGift, tvGiftLabel,
          tvGiftUnit, tvGoddess, tvGoddessDesc, tvGoddessLabel, tvGoddessTip, tvIncome,
          tvIncomeLabel, tvIncomeUnit, tvLevel, tvLevelTitle, tvMoreUser, tvName, tvNameTitle,
          tvRate1, tvRate2, tvRate3, tvRateDesc, tvRateTitle, tvReason, tvRecharge, tvTime,
          tvTimeTip1, tvTooShort, tvUpgrade, tvUpgrade1, tvUpgrade2, tvZero, viewCallDataLine,
          viewGirlTopBg, viewGoddessLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name to make the message
    // readable; it throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, keeps the @NonNull promise of
    // every field: a binding is never returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
