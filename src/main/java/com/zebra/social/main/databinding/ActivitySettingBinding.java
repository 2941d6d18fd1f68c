/*
 * Binds the settings layout to typed references for fifteen child views: labels, arrow images, a
 * SwitchCompat, and plain Views. inflate builds the tree from
 * AppResources.LayoutRes.activity_setting and calls bind. bind finds each child by id in a fixed
 * order and passes all of them with the root to the constructor. If any lookup fails it throws
 * instead, naming that id, so a returned binding always has every field set.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.config3.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ImageView aboutArrow;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final ImageView accountArrow;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView arrowBlock;

  @NonNull
  public final TextView blockTv;

  @NonNull
  public final TextView dndTips;

  /**
   * Typed as SwitchCompat, so checked-state methods are available without a cast.
   */
  @NonNull
  public final SwitchCompat doNotDisturbSwitch;

  @NonNull
  public final TextView doNotDisturbTv;

  /**
   * Declared as a TextView, not a Button, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final View settingBottomBg;

  @NonNull
  public final TextView tvUploadLog;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Found by the same IdRes.versionRedDot id as the about-us binding uses; that is allowed because
   * each lookup searches only under its own root.
   */
  @NonNull
  public final View versionRedDot;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameter order must match the call in bind, where many arguments share TextView or ImageView,
   * so a swap compiles but points a field at the wrong view.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull TextView aboutTv, @NonNull ImageView accountArrow, @NonNull TextView accountTv,
      @NonNull ImageView arrowBlock, @NonNull TextView blockTv, @NonNull TextView dndTips,
      @NonNull SwitchCompat doNotDisturbSwitch, @NonNull TextView doNotDisturbTv,
      @NonNull TextView logoutBtn, @NonNull View settingBottomBg, @NonNull TextView tvUploadLog,
      @NonNull TextView tvUploadStatus, @NonNull View versionRedDot, @NonNull TextView versionTv) {
    this.rootView_ = rootView;
    this.aboutArrow = aboutArrow;
    this.aboutTv = aboutTv;
    this.accountArrow = accountArrow;
    this.accountTv = accountTv;
    this.arrowBlock = arrowBlock;
    this.blockTv = blockTv;
    this.dndTips = dndTips;
    this.doNotDisturbSwitch = doNotDisturbSwitch;
    this.doNotDisturbTv = doNotDisturbTv;
    this.logoutBtn = logoutBtn;
    this.settingBottomBg = settingBottomBg;
    this.tvUploadLog = tvUploadLog;
    this.tvUploadStatus = tvUploadStatus;
    this.versionRedDot = versionRedDot;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is handled by the flag below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_setting, parent, false);
    // With a true flag, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  /**
   * Lookups search the root's descendants, not the root itself; the root is instead cast and
   * stored as rootView_.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error code below,
    // skipping the constructor.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the failing one; for
      // example, with only doNotDisturbSwitch absent, seven lookups pass and the eighth id is
      // reported.
      id = AppResources.IdRes.aboutArrow;
      ImageView aboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.accountArrow;
      ImageView accountArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.arrowBlock;
      ImageView arrowBlock = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlock == null) {
        break missingId;
      }

      id = AppResources.IdRes.blockTv;
      TextView blockTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.dndTips;
      TextView dndTips = ViewBindings.findChildViewById(rootView, id);
      if (dndTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.doNotDisturbSwitch;
      SwitchCompat doNotDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSwitch == null) {
        break missingId;
      }

      id = AppResources.IdRes.doNotDisturbTv;
      TextView doNotDisturbTv = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingBottomBg;
      View settingBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvUploadLog;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.versionRedDot;
      View versionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (versionRedDot == null) {
        break missingId;
      }

      id = AppResources.IdRes.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutArrow, aboutTv,
          accountArrow, accountTv, arrowBlock, blockTv, dndTips, doNotDisturbSwitch,
          doNotDisturbTv, logoutBtn, settingBottomBg, tvUploadLog, tvUploadStatus, versionRedDot,
          versionTv);
    }
    // getResourceName gives the id's package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
