/*
 * Binds the back button, title background and title text of merge_common_title to typed fields.
 * inflate attaches the layout into a given parent and then binds that parent, so the parent
 * becomes the root. bind resolves the three ids in order and throws a NullPointerException naming
 * the first view that is absent.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeCommonTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This field is typed as a plain View, so any view class placed under titleBg satisfies bind.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView titleText;

  public MergeCommonTitleBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull View titleBackground, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleBackground = titleBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and then looked up
    // beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout.merge_common_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCommonTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = Resource.AppIds.backBtn;
    missingId: {
      // A view under backBtn that is not an ImageView causes a ClassCastException here instead of
      // a missing-view error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Resource.AppIds.titleBg;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = Resource.AppIds.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MergeCommonTitleBinding(rootView, backButton, titleBackground, titleText);
    }
    // For example, if titleTv is missing, backBtn and titleBg were found, id is titleTv, and the
    // message names that resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
