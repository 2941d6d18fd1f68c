/*
 * Binds a merge title bar layout of a back ImageView, a background View and a TextView, inflated
 * straight into the caller's parent, which becomes the root. The fields backButton and titleText
 * hold the views found under the ids backBtn and titleTv. titleBg keeps the name of its id.
 */
package com.zebra.common.databinding;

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

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the layout ids while the fields use longer names, so backBtn is stored
   * in backButton and titleTv in titleText.
   */
  public MergeCommonTitleBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull View titleBg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backButton = backBtn;
    this.titleBg = titleBg;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If backBtn and titleBg resolve but titleTv does not, id is left at titleTv and the
      // exception names that resource.
      id = Resource.Id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = Resource.Id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = Resource.Id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MergeCommonTitleBinding(rootView, backBtn, titleBg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, as merged children need a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout2.merge_common_title, parent);
    return bind(parent);
  }
}
