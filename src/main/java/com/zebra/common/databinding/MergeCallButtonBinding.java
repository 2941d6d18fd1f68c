/*
 * Binds a merge layout of an ImageView and two TextViews that inflate places directly into a
 * caller-supplied parent. That parent then serves as the binding's root. bind finds callIv,
 * priceTv and priceUnit under that root and throws on the first missing one.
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

public final class MergeCallButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceUnit;

  public MergeCallButtonBinding(@NonNull View rootView, @NonNull ImageView callIv,
      @NonNull TextView priceTv, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.callIv = callIv;
    this.priceTv = priceTv;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCallButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search. If callIv and priceTv exist but priceUnit does not, a break
      // leaves id at priceUnit and the message names it.
      id = Resource.Id.callIv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = Resource.Id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = Resource.Id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      return new MergeCallButtonBinding(rootView, callIv, priceTv, priceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to receive its children, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout2.merge_call_button, parent);
    // bind runs on parent, so getRoot later returns that same container.
    return bind(parent);
  }
}
