/*
 * Holds typed references to the views of the activity_bind_bank layout so callers can reach its
 * edit fields, labels, images, helpers and button without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each of the 28 child ids
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * it could not find. Every field is final and set once in the constructor, and getRoot hands back
 * the same layout root each time.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

/**
 * A binding instance is only as valid as the tree it was built from, so it should not be reused
 * after that tree is inflated again.
 */
public final class ActivityBindBankBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText accountNumEt;

  @NonNull
  public final TextView bankAccountNameTag;

  @NonNull
  public final TextView bankAccountNameTv;

  @NonNull
  public final TextView bankNumberTag;

  @NonNull
  public final TextView bankPhoneNumberTag;

  /**
   * A ConstraintLayout Barrier draws nothing and places itself at the outer edge of the views it
   * references, so it moves when those views change size.
   */
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final View bindBankBg;

  @NonNull
  public final TextView bindConfirmBtn;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies that visibility to
   * every view it references, so one call shows or hides the whole set.
   */
  @NonNull
  public final Group bindIdCardGroup;

  /**
   * Space from androidx.legacy takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space bindSpace;

  @NonNull
  public final TextView bindTips1;

  @NonNull
  public final TextView bindTips2;

  @NonNull
  public final View idCardBackBg;

  @NonNull
  public final ImageView idCardBackIcon;

  /**
   * Fresco image view; the same view type is used for idCardPortraitIv below.
   */
  @NonNull
  public final SimpleDraweeView idCardBackIv;

  @NonNull
  public final TextView idCardBackTips;

  @NonNull
  public final View idCardBackUploadBg;

  @NonNull
  public final TextView idCardBackUploadingTv;

  @NonNull
  public final View idCardPortraitBg;

  @NonNull
  public final ImageView idCardPortraitIcon;

  @NonNull
  public final SimpleDraweeView idCardPortraitIv;

  @NonNull
  public final TextView idCardPortraitTips;

  @NonNull
  public final View idCardPortraitUploadBg;

  @NonNull
  public final TextView idCardPortraitUploadingTv;

  @NonNull
  public final TextView idCardTag;

  @NonNull
  public final TextView idCardTips;

  @NonNull
  public final EditText phoneNumEt;

  /**
   * Second Barrier, found by the id topBarrier; like barrierLabel it is positioned only by the
   * views it references.
   */
  @NonNull
  public final Barrier topBarrier;

  public ActivityBindBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountNumEt, @NonNull TextView bankAccountNameTag,
      @NonNull TextView bankAccountNameTv, @NonNull TextView bankNumberTag,
      @NonNull TextView bankPhoneNumberTag, @NonNull Barrier barrierLabel,
      @NonNull View bindBankBg, @NonNull TextView bindConfirmBtn, @NonNull Group bindIdCardGroup,
      @NonNull Space bindSpace, @NonNull TextView bindTips1, @NonNull TextView bindTips2,
      @NonNull View idCardBackBg, @NonNull ImageView idCardBackIcon,
      @NonNull SimpleDraweeView idCardBackIv, @NonNull TextView idCardBackTips,
      @NonNull View idCardBackUploadBg, @NonNull TextView idCardBackUploadingTv,
      @NonNull View idCardPortraitBg, @NonNull ImageView idCardPortraitIcon,
      @NonNull SimpleDraweeView idCardPortraitIv, @NonNull TextView idCardPortraitTips,
      @NonNull View idCardPortraitUploadBg, @NonNull TextView idCardPortraitUploadingTv,
      @NonNull TextView idCardTag, @NonNull TextView idCardTips, @NonNull EditText phoneNumEt,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.accountNumEt = accountNumEt;
    this.bankAccountNameTag = bankAccountNameTag;
    this.bankAccountNameTv = bankAccountNameTv;
    this.bankNumberTag = bankNumberTag;
    this.bankPhoneNumberTag = bankPhoneNumberTag;
    this.barrierLabel = barrierLabel;
    this.bindBankBg = bindBankBg;
    this.bindConfirmBtn = bindConfirmBtn;
    this.bindIdCardGroup = bindIdCardGroup;
    this.bindSpace = bindSpace;
    this.bindTips1 = bindTips1;
    this.bindTips2 = bindTips2;
    this.idCardBackBg = idCardBackBg;
    this.idCardBackIcon = idCardBackIcon;
    this.idCardBackIv = idCardBackIv;
    this.idCardBackTips = idCardBackTips;
    this.idCardBackUploadBg = idCardBackUploadBg;
    this.idCardBackUploadingTv = idCardBackUploadingTv;
    this.idCardPortraitBg = idCardPortraitBg;
    this.idCardPortraitIcon = idCardPortraitIcon;
    this.idCardPortraitIv = idCardPortraitIv;
    this.idCardPortraitTips = idCardPortraitTips;
    this.idCardPortraitUploadBg = idCardPortraitUploadBg;
    this.idCardPortraitUploadingTv = idCardPortraitUploadingTv;
    this.idCardTag = idCardTag;
    this.idCardTips = idCardTips;
    this.phoneNumEt = phoneNumEt;
    this.topBarrier = topBarrier;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; a non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(AppResources.LayoutRes.activity_bind_bank, parent, false);
    // Adding the view only after inflation means bind always receives the layout root itself,
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout that contains every id looked up below; any other
   * view ends in an exception instead of a binding.
   */
  @NonNull
  public static ActivityBindBankBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set. The label and the later String both use the name missingId without
    // clashing, as Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one. For example, with both accountNumEt and phoneNumEt gone, only the
      // accountNumEt id is reported.
      id = AppResources.IdRes.accountNumEt;
      EditText accountNumEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.bankAccountNameTag;
      TextView bankAccountNameTag = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.bankAccountNameTv;
      TextView bankAccountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.bankNumberTag;
      TextView bankNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.bankPhoneNumberTag;
      TextView bankPhoneNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (bankPhoneNumberTag == null) {
        break missingId;
      }

      // The resource id is barrier_label while the field is barrierLabel, so renaming the id in
      // the layout means changing this line, not the field.
      id = AppResources.IdRes.barrier_label;
      Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindBankBg;
      View bindBankBg = ViewBindings.findChildViewById(rootView, id);
      if (bindBankBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindConfirmBtn;
      TextView bindConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindConfirmBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindIdCardGroup;
      Group bindIdCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (bindIdCardGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindSpace;
      Space bindSpace = ViewBindings.findChildViewById(rootView, id);
      if (bindSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindTips1;
      TextView bindTips1 = ViewBindings.findChildViewById(rootView, id);
      if (bindTips1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.bindTips2;
      TextView bindTips2 = ViewBindings.findChildViewById(rootView, id);
      if (bindTips2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackBg;
      View idCardBackBg = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackIcon;
      ImageView idCardBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackIv;
      SimpleDraweeView idCardBackIv = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackTips;
      TextView idCardBackTips = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackUploadBg;
      View idCardBackUploadBg = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackUploadBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardBackUploadingTv;
      TextView idCardBackUploadingTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackUploadingTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitBg;
      View idCardPortraitBg = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitIcon;
      ImageView idCardPortraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitIv;
      SimpleDraweeView idCardPortraitIv = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitTips;
      TextView idCardPortraitTips = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitUploadBg;
      View idCardPortraitUploadBg = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitUploadBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardPortraitUploadingTv;
      TextView idCardPortraitUploadingTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardPortraitUploadingTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardTag;
      TextView idCardTag = ViewBindings.findChildViewById(rootView, id);
      if (idCardTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.idCardTips;
      TextView idCardTips = ViewBindings.findChildViewById(rootView, id);
      if (idCardTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.phoneNumEt;
      EditText phoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast runs last, so a root that has every
      // id but is not a ConstraintLayout fails with ClassCastException instead of the exception
      // below.
      return new ActivityBindBankBinding((ConstraintLayout) rootView, accountNumEt,
          bankAccountNameTag, bankAccountNameTv, bankNumberTag, bankPhoneNumberTag, barrierLabel,
          bindBankBg, bindConfirmBtn, bindIdCardGroup, bindSpace, bindTips1, bindTips2, idCardBackBg,
          idCardBackIcon, idCardBackIv, idCardBackTips, idCardBackUploadBg, idCardBackUploadingTv,
          idCardPortraitBg, idCardPortraitIcon, idCardPortraitIv, idCardPortraitTips,
          idCardPortraitUploadBg, idCardPortraitUploadingTv, idCardTag, idCardTips, phoneNumEt,
          topBarrier);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message points
    // at the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a named id, instead of returning a partial binding, makes a mismatch
    // between layout and code show up at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
