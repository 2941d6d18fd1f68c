/*
 * Binds the phone-login layout by keeping a direct reference to each of its child views, so
 * callers skip repeated id lookups. A binding comes either from inflate, which inflates the layout
 * and then hands the root to bind, or from bind on a root that is already inflated. bind resolves
 * sixteen required children by id and either returns a fully populated instance or throws on the
 * first one that is absent. Every field is final and set once in the constructor, and getRoot
 * exposes the ConstraintLayout root so a host can attach the whole hierarchy.
 */
package com.zebra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.zebra.login.LoginResource;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView countryNumText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Space loginTopSpace;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Space phoneSpace;

  @NonNull
  public final TextView sendSmsButton;

  @NonNull
  public final SeparatedEditText smsCodeInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatCheckBox userAgreementCheckBox;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Parameters arrive in the order bind resolves the views, which differs from the field order, so
   * a new argument must be added at the matching position in both the signature and the call in
   * bind.
   */
  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView logoImage, @NonNull TextView loginText,
      @NonNull Space loginTopSpace, @NonNull AppCompatCheckBox userAgreementCheckBox,
      @NonNull TextView userAgreementText, @NonNull ImageView clearButton,
      @NonNull EditText codeInput, @NonNull TextView countryNumText, @NonNull View divider,
      @NonNull EditText phoneInput, @NonNull SeparatedEditText smsCodeInput,
      @NonNull Space phoneSpace, @NonNull TextView titleText, @NonNull TextView sendSmsButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.countryNumText = countryNumText;
    this.clearButton = clearButton;
    this.divider = divider;
    this.hintText = hintText;
    this.loginText = loginText;
    this.loginTopSpace = loginTopSpace;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.phoneSpace = phoneSpace;
    this.sendSmsButton = sendSmsButton;
    this.smsCodeInput = smsCodeInput;
    this.titleText = titleText;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.userAgreementText = userAgreementText;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params; the root is then
   * added by hand when attachToParent is true. That path needs a non-null parent, because a null
   * parent with attachToParent true fails on addView.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but not attaching keeps the return value as the inflated root
    // itself, which bind requires; attaching here would return the parent instead.
    View root = inflater.inflate(LoginResource.Layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. The first lookup that returns
   * null stops the search, so at most one missing id is ever reported even if several are absent.
   */
  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Leaving this block normally is impossible, because it ends in a return; only a break reaches
    // the error code below, with id still holding the lookup that failed.
    missingId: {
      id = LoginResource.Id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = LoginResource.Id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = LoginResource.Id.login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = LoginResource.Id.login_by_phone_top_space;
      Space loginTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (loginTopSpace == null) {
        break missingId;
      }

      id = LoginResource.Id.login_user_agreement_cb;
      AppCompatCheckBox userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = LoginResource.Id.login_user_agreement_tv;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_country_num;
      TextView countryNumText = ViewBindings.findChildViewById(rootView, id);
      if (countryNumText == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_line;
      // The divider is kept as a plain View, so any view type under this id binds without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_phone_num;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_sms_num;
      // The SMS code field has its own widget type, so the view under this id must be that class
      // for the assignment to succeed.
      SeparatedEditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_space;
      Space phoneSpace = ViewBindings.findChildViewById(rootView, id);
      if (phoneSpace == null) {
        break missingId;
      }

      id = LoginResource.Id.phone_login_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LoginResource.Id.sms_send_btn;
      TextView sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = LoginResource.Id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here, even when every child was found.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, backButton, logoImage, loginText, loginTopSpace, userAgreementCheckBox, userAgreementText, clearButton, codeInput, countryNumText, divider, phoneInput, smsCodeInput, phoneSpace, titleText, sendSmsButton, hintText);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message reads as
    // a package, type and entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
