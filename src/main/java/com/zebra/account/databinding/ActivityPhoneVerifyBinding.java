/*
 * Holds typed references to the ten child views of the phone verification layout, under its
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the new view to
 * bind, and bind can also be called directly on an inflated view. bind looks up each child by id
 * in declaration order, then builds the instance; the first id it cannot find is reported in a
 * NullPointerException.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Barrier positions itself against the views it references; it is a View, so
   * the id lookup finds it like the other children.
   */
  @NonNull
  public final Barrier inputBottomBarrier;

  @NonNull
  public final View mccSplitLine;

  @NonNull
  public final TextView mccTv;

  @NonNull
  public final ImageView phoneInputClear;

  @NonNull
  public final View phoneNumBottomLine;

  @NonNull
  public final EditText phoneNumEt;

  @NonNull
  public final View smsBottomLine;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references at once.
   */
  @NonNull
  public final Group smsGroup;

  @NonNull
  public final EditText smsNumEt;

  @NonNull
  public final TextView smsSendBtn;

  public ActivityPhoneVerifyBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier inputBottomBarrier, @NonNull View mccSplitLine, @NonNull TextView mccTv,
      @NonNull ImageView phoneInputClear, @NonNull View phoneNumBottomLine,
      @NonNull EditText phoneNumEt, @NonNull View smsBottomLine, @NonNull Group smsGroup,
      @NonNull EditText smsNumEt, @NonNull TextView smsSendBtn) {
    this.root = root;
    this.inputBottomBarrier = inputBottomBarrier;
    this.mccSplitLine = mccSplitLine;
    this.mccTv = mccTv;
    this.phoneInputClear = phoneInputClear;
    this.phoneNumBottomLine = phoneNumBottomLine;
    this.phoneNumEt = phoneNumEt;
    this.smsBottomLine = smsBottomLine;
    this.smsGroup = smsGroup;
    this.smsNumEt = smsNumEt;
    this.smsSendBtn = smsSendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot stays false; attaching happens
    // below on request.
    View root = inflater.inflate(AppResources.LayoutRes.activity_phone_verify, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, with id left on
    // the constant that failed.
    missingId: {
      id = AppResources.IdRes.inputBottomBarrier;
      // The local's declared type is the cast target, so a view of another class under this id
      // throws ClassCastException instead of being treated as missing.
      Barrier inputBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomBarrier == null) {
        break missingId;
      }

      id = AppResources.IdRes.mccSplitLine;
      View mccSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (mccSplitLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.mccTv;
      TextView mccTv = ViewBindings.findChildViewById(rootView, id);
      if (mccTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.phoneInputClear;
      ImageView phoneInputClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputClear == null) {
        break missingId;
      }

      id = AppResources.IdRes.phoneNumBottomLine;
      View phoneNumBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumBottomLine == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore name while the field is camel case; a rename
      // in the layout changes this constant, not the field.
      id = AppResources.IdRes.phone_num_et;
      EditText phoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.smsBottomLine;
      View smsBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (smsBottomLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.smsGroup;
      Group smsGroup = ViewBindings.findChildViewById(rootView, id);
      if (smsGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.smsNumEt;
      EditText smsNumEt = ViewBindings.findChildViewById(rootView, id);
      if (smsNumEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.smsSendBtn;
      TextView smsSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsSendBtn == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ActivityPhoneVerifyBinding((ConstraintLayout) rootView, inputBottomBarrier,
          mccSplitLine, mccTv, phoneInputClear, phoneNumBottomLine, phoneNumEt, smsBottomLine,
          smsGroup, smsNumEt, smsSendBtn);
    }
    // Example: with smsGroup missing, the seven earlier lookups pass, id holds smsGroup's
    // constant, and the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
