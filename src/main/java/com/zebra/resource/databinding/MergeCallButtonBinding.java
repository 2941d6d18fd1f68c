/*
 * Gives typed access to the call icon and the two price text views of merge_call_button. inflate
 * attaches the layout's views to a parent and binds that parent, so getRoot returns the parent.
 * bind looks up each view by id in order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class MergeCallButtonBinding implements ViewBinding {
  /**
   * This is the bound view, which is the parent when the binding is built through inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnit;

  public MergeCallButtonBinding(@NonNull View rootView, @NonNull ImageView callIcon,
      @NonNull TextView priceText, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.priceText = priceText;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time, since the views must be attached somewhere before
    // bind can find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout.merge_call_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCallButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    // Lookups use the layout ids callIv and priceTv, which differ from the field names; renaming a
    // field does not change what bind searches for.
    id = Resource.AppIds.callIv;
    missingId: {
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = Resource.AppIds.priceTv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Resource.AppIds.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      return new MergeCallButtonBinding(rootView, callIcon, priceText, priceUnit);
    }
    // This point is reached only through a break, with id set to the failed lookup. For example,
    // if priceTv is absent, callIv was found and the message names priceTv.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
