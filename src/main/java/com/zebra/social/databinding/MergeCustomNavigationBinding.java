/*
 * View binding for the custom navigation layout, which holds three tabs (home, IM, profile), each
 * with a click area, a radio button and a check box, plus a profile header image and two red-point
 * text views. inflate() adds the layout's children straight into a caller-supplied parent and then
 * calls bind() on that parent. bind() looks up every child by ID beneath the given root and either
 * returns a binding holding direct references or throws on the first ID it cannot find. Callers
 * then read the public fields instead of repeating findViewById.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.hear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MergeCustomNavigationBinding implements ViewBinding {
  /**
   * Whatever view bind() was given; after inflate() this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View navHomeClick;

  @NonNull
  public final AppCompatRadioButton navHomeIv;

  @NonNull
  public final AppCompatCheckBox navHomeTv;

  @NonNull
  public final View navImClick;

  @NonNull
  public final AppCompatRadioButton navImIv;

  @NonNull
  public final TextView navImRedPoint;

  @NonNull
  public final AppCompatCheckBox navImTv;

  @NonNull
  public final View navProfileClick;

  @NonNull
  public final SimpleDraweeView navProfileHeader;

  @NonNull
  public final AppCompatRadioButton navProfileIv;

  @NonNull
  public final TextView navProfileRedPoint;

  @NonNull
  public final AppCompatCheckBox navProfileTv;

  public MergeCustomNavigationBinding(@NonNull View rootView, @NonNull View navHomeClick,
      @NonNull AppCompatRadioButton navHomeIv, @NonNull AppCompatCheckBox navHomeTv,
      @NonNull View navImClick, @NonNull AppCompatRadioButton navImIv,
      @NonNull TextView navImRedPoint, @NonNull AppCompatCheckBox navImTv,
      @NonNull View navProfileClick, @NonNull SimpleDraweeView navProfileHeader,
      @NonNull AppCompatRadioButton navProfileIv, @NonNull TextView navProfileRedPoint,
      @NonNull AppCompatCheckBox navProfileTv) {
    this.rootView = rootView;
    this.navHomeClick = navHomeClick;
    this.navHomeIv = navHomeIv;
    this.navHomeTv = navHomeTv;
    this.navImClick = navImClick;
    this.navImIv = navImIv;
    this.navImRedPoint = navImRedPoint;
    this.navImTv = navImTv;
    this.navProfileClick = navProfileClick;
    this.navProfileHeader = navProfileHeader;
    this.navProfileIv = navProfileIv;
    this.navProfileRedPoint = navProfileRedPoint;
    this.navProfileTv = navProfileTv;
  }

  /**
   * Returns the view passed to bind(), so after inflate() it is the parent the caller already
   * owns.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCustomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this fails fast with the parameter name before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why the next
    // line binds against parent rather than against the view this call returns.
    inflater.inflate(R.layout.merge_custom_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCustomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup records its ID and breaks out to the throw below, and the
    // return runs only if all twelve views are found. Lookups run in field order, so only the
    // first missing ID is reported; if navImIv and navProfileTv are both absent, the message names
    // navImIv.
    missingId: {
      View navHomeClick = ViewBindings.findChildViewById(rootView, R.id.navHomeClick);
      if (navHomeClick == null) {
        id = R.id.navHomeClick;
        break missingId;
      }

      // The cast assumes the view with this ID has this type; a view of another type raises
      // ClassCastException here instead of the missing-view error.
      AppCompatRadioButton navHomeIv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.navHomeIv);
      if (navHomeIv == null) {
        id = R.id.navHomeIv;
        break missingId;
      }

      AppCompatCheckBox navHomeTv = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.navHomeTv);
      if (navHomeTv == null) {
        id = R.id.navHomeTv;
        break missingId;
      }

      View navImClick = ViewBindings.findChildViewById(rootView, R.id.navImClick);
      if (navImClick == null) {
        id = R.id.navImClick;
        break missingId;
      }

      AppCompatRadioButton navImIv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.navImIv);
      if (navImIv == null) {
        id = R.id.navImIv;
        break missingId;
      }

      TextView navImRedPoint = (TextView) ViewBindings.findChildViewById(rootView, R.id.navImRedPoint);
      if (navImRedPoint == null) {
        id = R.id.navImRedPoint;
        break missingId;
      }

      AppCompatCheckBox navImTv = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.navImTv);
      if (navImTv == null) {
        id = R.id.navImTv;
        break missingId;
      }

      View navProfileClick = ViewBindings.findChildViewById(rootView, R.id.navProfileClick);
      if (navProfileClick == null) {
        id = R.id.navProfileClick;
        break missingId;
      }

      SimpleDraweeView navProfileHeader = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.navProfileHeader);
      if (navProfileHeader == null) {
        id = R.id.navProfileHeader;
        break missingId;
      }

      AppCompatRadioButton navProfileIv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.navProfileIv);
      if (navProfileIv == null) {
        id = R.id.navProfileIv;
        break missingId;
      }

      TextView navProfileRedPoint = (TextView) ViewBindings.findChildViewById(rootView, R.id.navProfileRedPoint);
      if (navProfileRedPoint == null) {
        id = R.id.navProfileRedPoint;
        break missingId;
      }

      AppCompatCheckBox navProfileTv = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.navProfileTv);
      if (navProfileTv == null) {
        id = R.id.navProfileTv;
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new MergeCustomNavigationBinding(rootView, navHomeClick, navHomeIv, navHomeTv,
          navImClick, navImIv, navImRedPoint, navImTv, navProfileClick, navProfileHeader,
          navProfileIv, navProfileRedPoint, navProfileTv);
    }
    // Converts the numeric ID into its full resource name, package:type/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
