/*
 * Binds the about-us layout to typed view references. inflate builds the tree from
 * AppResources.LayoutRes.activity_about_us, attaches it to a parent if asked, and hands the root
 * to bind. bind looks up fourteen child views by AppResources.IdRes id in a fixed order and calls
 * the constructor only when every one is found. The instance keeps only these public final
 * references, so callers read the fields directly and use getRoot for the whole tree.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config3.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a layout whose
   * top element is any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final TextView aboutCopyRight2;

  @NonNull
  public final TextView aboutCopyRights;

  @NonNull
  public final TextView aboutLlegal;

  @NonNull
  public final ImageView aboutSlogon;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View aboutUsBg;

  @NonNull
  public final ImageView aboutUsLogo;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final ImageView userAgreementArrow;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView versionCheck;

  @NonNull
  public final ImageView versionCheckArrow;

  @NonNull
  public final View versionRedDot;

  /**
   * Stores each reference as given, with no checks; bind is the path that ensures none is null.
   */
  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutCopyRight2,
      @NonNull TextView aboutCopyRights, @NonNull TextView aboutLlegal,
      @NonNull ImageView aboutSlogon, @NonNull View aboutUsBg, @NonNull ImageView aboutUsLogo,
      @NonNull TextView appVersionTv, @NonNull ImageView privacyArrow, @NonNull TextView privacyTv,
      @NonNull ImageView userAgreementArrow, @NonNull TextView userAgreementTv,
      @NonNull TextView versionCheck, @NonNull ImageView versionCheckArrow,
      @NonNull View versionRedDot) {
    this.rootView_ = rootView;
    this.aboutCopyRight2 = aboutCopyRight2;
    this.aboutCopyRights = aboutCopyRights;
    this.aboutLlegal = aboutLlegal;
    this.aboutSlogon = aboutSlogon;
    this.aboutUsBg = aboutUsBg;
    this.aboutUsLogo = aboutUsLogo;
    this.appVersionTv = appVersionTv;
    this.privacyArrow = privacyArrow;
    this.privacyTv = privacyTv;
    this.userAgreementArrow = userAgreementArrow;
    this.userAgreementTv = userAgreementTv;
    this.versionCheck = versionCheck;
    this.versionCheckArrow = versionCheckArrow;
    this.versionRedDot = versionRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit that parent without
    // adding the view yet.
    View root = inflater.inflate(AppResources.LayoutRes.activity_about_us, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned fields are the same in
    // both cases.
    return bind(root);
  }

  /**
   * Works on any root of this layout, not only one produced by inflate; lookups search the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor; the block cannot
    // be left any other way, because it ends in a return.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that came back
      // null; for example, if aboutLlegal is absent, the first two lookups succeed and the error
      // names the aboutLlegal id.
      id = AppResources.IdRes.aboutCopyRight2;
      TextView aboutCopyRight2 = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyRight2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutCopyRights;
      TextView aboutCopyRights = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyRights == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutLlegal;
      TextView aboutLlegal = ViewBindings.findChildViewById(rootView, id);
      if (aboutLlegal == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutSlogon;
      ImageView aboutSlogon = ViewBindings.findChildViewById(rootView, id);
      if (aboutSlogon == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutUsBg;
      View aboutUsBg = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.aboutUsLogo;
      ImageView aboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLogo == null) {
        break missingId;
      }

      id = AppResources.IdRes.appVersionTv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.privacyArrow;
      ImageView privacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.userAgreementArrow;
      ImageView userAgreementArrow = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.userAgreementTv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.versionCheck;
      TextView versionCheck = ViewBindings.findChildViewById(rootView, id);
      if (versionCheck == null) {
        break missingId;
      }

      id = AppResources.IdRes.versionCheckArrow;
      ImageView versionCheckArrow = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.versionRedDot;
      View versionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (versionRedDot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return a view.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutCopyRight2,
          aboutCopyRights, aboutLlegal, aboutSlogon, aboutUsBg, aboutUsLogo, appVersionTv,
          privacyArrow, privacyTv, userAgreementArrow, userAgreementTv, versionCheck,
          versionCheckArrow, versionRedDot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException instead if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever holds a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
