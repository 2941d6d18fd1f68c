/*
 * Gives typed access to the views of the activity_delete_account layout: avatar, nickname, id and
 * phone texts, value labels, agreement checkbox, its text, and the confirm button. inflate creates
 * the view tree and passes its root to bind. bind finds all 14 children in a fixed order and
 * returns a binding with every one set, or throws, naming the first id that is missing. The
 * binding only holds references, so it sets no text and no checked state on any view.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccountDiamond;

  @NonNull
  public final TextView deleteAccountDiamondValue;

  @NonNull
  public final TextView deleteAccountGold;

  @NonNull
  public final TextView deleteAccountGoldValue;

  @NonNull
  public final TextView deleteAccountNick;

  /**
   * Fresco image view, so an image is loaded into it rather than drawn from a bitmap held here.
   */
  @NonNull
  public final SimpleDraweeView deleteAccountPortrait;

  @NonNull
  public final TextView deleteAccountTips;

  @NonNull
  public final TextView deleteConfirmBtn;

  @NonNull
  public final TextView deleteIdTv;

  @NonNull
  public final View deleteInfoBg;

  @NonNull
  public final TextView deletePhoneNumTv;

  /**
   * Space from androidx.legacy reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space deleteSpaceBottom;

  /**
   * bind leaves the checkbox in whatever checked state the layout gives it; callers read it
   * through isChecked.
   */
  @NonNull
  public final AppCompatCheckBox userAgreementCb;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * Assigns each argument to its final field with no null checks; bind only calls this once every
   * lookup has returned a view.
   */
  public ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccountDiamond, @NonNull TextView deleteAccountDiamondValue,
      @NonNull TextView deleteAccountGold, @NonNull TextView deleteAccountGoldValue,
      @NonNull TextView deleteAccountNick, @NonNull SimpleDraweeView deleteAccountPortrait,
      @NonNull TextView deleteAccountTips, @NonNull TextView deleteConfirmBtn,
      @NonNull TextView deleteIdTv, @NonNull View deleteInfoBg, @NonNull TextView deletePhoneNumTv,
      @NonNull Space deleteSpaceBottom, @NonNull AppCompatCheckBox userAgreementCb,
      @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.deleteAccountDiamond = deleteAccountDiamond;
    this.deleteAccountDiamondValue = deleteAccountDiamondValue;
    this.deleteAccountGold = deleteAccountGold;
    this.deleteAccountGoldValue = deleteAccountGoldValue;
    this.deleteAccountNick = deleteAccountNick;
    this.deleteAccountPortrait = deleteAccountPortrait;
    this.deleteAccountTips = deleteAccountTips;
    this.deleteConfirmBtn = deleteConfirmBtn;
    this.deleteIdTv = deleteIdTv;
    this.deleteInfoBg = deleteInfoBg;
    this.deletePhoneNumTv = deletePhoneNumTv;
    this.deleteSpaceBottom = deleteSpaceBottom;
    this.userAgreementCb = userAgreementCb;
    this.userAgreementTv = userAgreementTv;
  }

  /**
   * Returns the same ConstraintLayout on every call, typed narrower than the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root; a given parent still
    // supplies layout params for that root.
    View root = inflater.inflate(AppResources.LayoutRes.activity_delete_account, parent, false);
    // Attaching by hand afterwards means bind receives the layout root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout containing each id below; otherwise this throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the error names the earliest. For
      // example, with both deleteAccountDiamond and userAgreementTv missing, only
      // deleteAccountDiamond is reported.
      id = AppResources.IdRes.deleteAccountDiamond;
      TextView deleteAccountDiamond = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDiamond == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountDiamondValue;
      TextView deleteAccountDiamondValue = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDiamondValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountGold;
      TextView deleteAccountGold = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountGold == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountGoldValue;
      TextView deleteAccountGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountGoldValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountNick;
      TextView deleteAccountNick = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountNick == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountPortrait;
      SimpleDraweeView deleteAccountPortrait = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountPortrait == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteAccountTips;
      TextView deleteAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteConfirmBtn;
      TextView deleteConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteIdTv;
      TextView deleteIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIdTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteInfoBg;
      View deleteInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.deletePhoneNumTv;
      TextView deletePhoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoneNumTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.deleteSpaceBottom;
      Space deleteSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpaceBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.userAgreementCb;
      AppCompatCheckBox userAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCb == null) {
        break missingId;
      }

      id = AppResources.IdRes.userAgreementTv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Reached only after all 14 lookups returned a view. The root cast runs last, so a root of
      // another type that still has every id fails with ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, deleteAccountDiamond,
          deleteAccountDiamondValue, deleteAccountGold, deleteAccountGoldValue, deleteAccountNick,
          deleteAccountPortrait, deleteAccountTips, deleteConfirmBtn, deleteIdTv, deleteInfoBg,
          deletePhoneNumTv, deleteSpaceBottom, userAgreementCb, userAgreementTv);
    }
    // getResourceName turns the int id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
