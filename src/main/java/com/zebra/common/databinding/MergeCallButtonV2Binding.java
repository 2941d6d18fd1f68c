/*
 * Binds the views that merge_call_button_v2 places inside a caller-supplied parent: an ImageView
 * and two TextViews with the ids callIv, priceTv and priceUnit. bind uses the same ids and order
 * as the binding for merge_call_button. The two differ only in the layout resource that inflate
 * loads.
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

/** 呼叫按钮 */
public final class MergeCallButtonV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceUnit;

  public MergeCallButtonV2Binding(@NonNull View rootView, @NonNull ImageView callIv,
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
  public static MergeCallButtonV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the exception names the first view
      // absent from the root. For example, it names priceTv when callIv is found but priceTv is
      // not.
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

      return new MergeCallButtonV2Binding(rootView, callIv, priceTv, priceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeCallButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, since merged children must be inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout2.merge_call_button_v2, parent);
    // Searching parent makes the caller's container the binding's root.
    return bind(parent);
  }
}
