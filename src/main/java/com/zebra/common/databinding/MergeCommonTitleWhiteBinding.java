/*
 * Binds the views of the white title-bar layout. The layout is a merge layout, so its children are
 * inflated straight into a caller's ViewGroup instead of under a root of their own. inflateInto
 * inflates into the parent and passes that same parent to bind, which finds the back button,
 * background view and title text by id and keeps the parent as rootView.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * rootView is the ViewGroup that received the merged children, not a view from the layout itself.
 */
public final class MergeCommonTitleWhiteBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  public MergeCommonTitleWhiteBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull View titleBg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCommonTitleWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call. id keeps the last id
    // tried, so the exception names the first view that was not found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MergeCommonTitleWhiteBinding(rootView, backBtn, titleBg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeCommonTitleWhiteBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which is why bind searches
    // parent next.
    inflater.inflate(R.layout.merge_common_title_white, parent);
    return bind(parent);
  }
}
