/*
 * Holds typed references to every view with an id in the order-manager screen layout, so callers
 * reach them as fields instead of by id lookups. Callers go through inflate, which inflates the
 * layout and may attach it to a parent, then hands the root to bind. bind looks up each required
 * child under the root in a fixed order and builds the instance only when all 30 are found.
 * Otherwise it throws with the resource name of the first id that was missing. The fields are
 * final, so one instance always points at the same views for as long as it is held.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.profile.R;

/**
 * Instances are immutable holders; nothing here changes a view's state, so text, adapters and
 * visibility are set by the caller through these fields.
 */
public final class ActivityOrderManagerBinding implements ViewBinding {
  /**
   * The layout root itself, typed as ConstraintLayout because bind casts the view it receives to
   * that class; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgCallPrice;

  @NonNull
  public final View bgLast;

  @NonNull
  public final View bgLvIntro;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View bgTopSup;

  @NonNull
  public final RecyclerView callPriceRv;

  @NonNull
  public final TextView callPriceTag;

  @NonNull
  public final RecyclerView imPriceRv;

  @NonNull
  public final TextView imPriceTag;

  @NonNull
  public final View lineIntro;

  @NonNull
  public final RecyclerView lvIntroRv;

  @NonNull
  public final Space priceSettingBottomSpace;

  @NonNull
  public final TextView tvCurrLv;

  @NonNull
  public final TextView tvCurrLvLabel;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvCurrTimeLabel;

  @NonNull
  public final TextView tvCurrTimeUnit;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleContent;

  @NonNull
  public final TextView tvLastLv;

  @NonNull
  public final TextView tvLastLvLabel;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeLabel;

  @NonNull
  public final TextView tvLastTimeUnit;

  @NonNull
  public final TextView tvLvIntro;

  @NonNull
  public final TextView tvLvIntroLv;

  @NonNull
  public final TextView tvLvIntroTime;

  @NonNull
  public final TextView tvLvRuleContent;

  @NonNull
  public final TextView tvLvRuleIntro;

  @NonNull
  public final TextView tvLvTimeTip;

  /**
   * Stores each argument as it is, with no lookup or check, so a caller using this directly must
   * pass views from one tree; bind is the path that meets that rule by finding them all under one
   * root.
   */
  public ActivityOrderManagerBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCallPrice,
      @NonNull View bgLast, @NonNull View bgLvIntro, @NonNull View bgTop, @NonNull View bgTopSup,
      @NonNull RecyclerView callPriceRv, @NonNull TextView callPriceTag,
      @NonNull RecyclerView imPriceRv, @NonNull TextView imPriceTag, @NonNull View lineIntro,
      @NonNull RecyclerView lvIntroRv, @NonNull Space priceSettingBottomSpace,
      @NonNull TextView tvCurrLv, @NonNull TextView tvCurrLvLabel, @NonNull TextView tvCurrTime,
      @NonNull TextView tvCurrTimeLabel, @NonNull TextView tvCurrTimeUnit,
      @NonNull TextView tvExample, @NonNull TextView tvExampleContent, @NonNull TextView tvLastLv,
      @NonNull TextView tvLastLvLabel, @NonNull TextView tvLastTime,
      @NonNull TextView tvLastTimeLabel, @NonNull TextView tvLastTimeUnit,
      @NonNull TextView tvLvIntro, @NonNull TextView tvLvIntroLv, @NonNull TextView tvLvIntroTime,
      @NonNull TextView tvLvRuleContent, @NonNull TextView tvLvRuleIntro,
      @NonNull TextView tvLvTimeTip) {
    this.rootView = rootView;
    this.bgCallPrice = bgCallPrice;
    this.bgLast = bgLast;
    this.bgLvIntro = bgLvIntro;
    this.bgTop = bgTop;
    this.bgTopSup = bgTopSup;
    this.callPriceRv = callPriceRv;
    this.callPriceTag = callPriceTag;
    this.imPriceRv = imPriceRv;
    this.imPriceTag = imPriceTag;
    this.lineIntro = lineIntro;
    this.lvIntroRv = lvIntroRv;
    this.priceSettingBottomSpace = priceSettingBottomSpace;
    this.tvCurrLv = tvCurrLv;
    this.tvCurrLvLabel = tvCurrLvLabel;
    this.tvCurrTime = tvCurrTime;
    this.tvCurrTimeLabel = tvCurrTimeLabel;
    this.tvCurrTimeUnit = tvCurrTimeUnit;
    this.tvExample = tvExample;
    this.tvExampleContent = tvExampleContent;
    this.tvLastLv = tvLastLv;
    this.tvLastLvLabel = tvLastLvLabel;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeLabel = tvLastTimeLabel;
    this.tvLastTimeUnit = tvLastTimeUnit;
    this.tvLvIntro = tvLvIntro;
    this.tvLvIntroLv = tvLvIntroLv;
    this.tvLvIntroTime = tvLvIntroTime;
    this.tvLvRuleContent = tvLvRuleContent;
    this.tvLvRuleIntro = tvLvRuleIntro;
    this.tvLvTimeTip = tvLvTimeTip;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can pass the result to a
   * content-view setter without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's layout params are not built against any
   * parent and must be supplied by whoever adds it to a window or container.
   */
  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent's type while leaving the add step to the check below; the root of this call is the
    // inflated layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_order_manager, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so the same lookup serves views inflated elsewhere, such as
    // by an activity's own setContentView.
    return bind(root);
  }

  /**
   * Throws rather than returning null, so a returned binding always has every field filled;
   * rootView must be the ConstraintLayout root of this layout, or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityOrderManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // Each lookup sets id first, then breaks out on null, skipping the constructor. For example,
    // if tv_last_lv is absent, the lookups from bg_call_price through tv_example_content succeed,
    // id becomes R.id.tv_last_lv, the lookup returns null, and the message reports that id.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its generic result is cast to the declared local type, so a view of the wrong class fails
      // here with ClassCastException.
      id = R.id.bg_call_price;
      View bgCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (bgCallPrice == null) {
        break missingId;
      }

      id = R.id.bg_last;
      View bgLast = ViewBindings.findChildViewById(rootView, id);
      if (bgLast == null) {
        break missingId;
      }

      id = R.id.bg_lv_intro;
      View bgLvIntro = ViewBindings.findChildViewById(rootView, id);
      if (bgLvIntro == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bg_top_sup;
      View bgTopSup = ViewBindings.findChildViewById(rootView, id);
      if (bgTopSup == null) {
        break missingId;
      }

      id = R.id.callPriceRv;
      RecyclerView callPriceRv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceRv == null) {
        break missingId;
      }

      id = R.id.callPriceTag;
      TextView callPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTag == null) {
        break missingId;
      }

      id = R.id.imPriceRv;
      RecyclerView imPriceRv = ViewBindings.findChildViewById(rootView, id);
      if (imPriceRv == null) {
        break missingId;
      }

      id = R.id.imPriceTag;
      TextView imPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (imPriceTag == null) {
        break missingId;
      }

      id = R.id.line_intro;
      View lineIntro = ViewBindings.findChildViewById(rootView, id);
      if (lineIntro == null) {
        break missingId;
      }

      id = R.id.lvIntroRv;
      RecyclerView lvIntroRv = ViewBindings.findChildViewById(rootView, id);
      if (lvIntroRv == null) {
        break missingId;
      }

      // Declared as the androidx.legacy Space, so the layout must use that class for this id or
      // the assignment cast fails.
      id = R.id.priceSettingBottomSpace;
      Space priceSettingBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceSettingBottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_curr_lv;
      TextView tvCurrLv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLv == null) {
        break missingId;
      }

      id = R.id.tv_curr_lv_label;
      TextView tvCurrLvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLvLabel == null) {
        break missingId;
      }

      id = R.id.tv_curr_time;
      TextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tv_curr_time_label;
      TextView tvCurrTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_curr_time_unit;
      TextView tvCurrTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_content;
      TextView tvExampleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleContent == null) {
        break missingId;
      }

      id = R.id.tv_last_lv;
      TextView tvLastLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLv == null) {
        break missingId;
      }

      id = R.id.tv_last_lv_label;
      TextView tvLastLvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLvLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time_label;
      TextView tvLastTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_time_unit;
      TextView tvLastTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_lv_intro;
      TextView tvLvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvLvIntro == null) {
        break missingId;
      }

      id = R.id.tv_lv_intro_lv;
      TextView tvLvIntroLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLvIntroLv == null) {
        break missingId;
      }

      id = R.id.tv_lv_intro_time;
      TextView tvLvIntroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLvIntroTime == null) {
        break missingId;
      }

      id = R.id.tv_lv_rule_content;
      TextView tvLvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_lv_rule_intro;
      TextView tvLvRuleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvLvRuleIntro == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local is non-null and the constructor below
      // can run.
      id = R.id.tv_lv_time_tip;
      TextView tvLvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLvTimeTip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many are the
      // same type and a swap would still compile.
      return new ActivityOrderManagerBinding((ConstraintLayout) rootView, bgCallPrice, bgLast,
          bgLvIntro, bgTop, bgTopSup, callPriceRv, callPriceTag, imPriceRv, imPriceTag, lineIntro,
          lvIntroRv, priceSettingBottomSpace, tvCurrLv, tvCurrLvLabel, tvCurrTime, tvCurrTimeLabel,
          tvCurrTimeUnit, tvExample, tvExampleContent, tvLastLv, tvLastLvLabel, tvLastTime,
          tvLastTimeLabel, tvLastTimeUnit, tvLvIntro, tvLvIntroLv, tvLvIntroTime, tvLvRuleContent,
          tvLvRuleIntro, tvLvTimeTip);
    }
    // getResourceName gives the package-qualified name, such as package:id/entry, for a readable
    // message; an id unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
