package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.o0_2;

import com.zebra.resource.AppR;

import i3.c_2;
import i3.d_2;

/**
 * Binding for merge_common_title. bind requires backBtn, titleBg and titleTv and throws
 * NullPointerException naming the first one missing.
 */
public final class MergeCommonTitleBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final ImageView backButton;

  @o0_2
  public final View titleBackground;

  @o0_2
  public final TextView titleText;

  /**
   * backButton is an ImageView and so also fits the View parameter titleBackground. Swapping those
   * two compiles but binds the wrong views.
   */
  public MergeCommonTitleBinding(@o0_2 View rootView, @o0_2 ImageView backButton,
      @o0_2 View titleBackground, @o0_2 TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleBackground = titleBackground;
    this.titleText = titleText;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MergeCommonTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent) {
    // parent becomes the binding's root, so it is checked first; nothing is inflated when it is
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppR.Layout.merge_common_title, parent);
    return bind(parent);
  }

  @o0_2
  public static MergeCommonTitleBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = AppR.AppIds.backBtn;
    missingId: {
      ImageView backButton = d_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppR.AppIds.titleBg;
      View titleBackground = d_2.a(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = AppR.AppIds.titleTv;
      TextView titleText = d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MergeCommonTitleBinding(rootView, backButton, titleBackground, titleText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
