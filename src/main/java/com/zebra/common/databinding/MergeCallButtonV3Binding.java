/*
 * Binds a merge layout with one ImageView, iv, and one TextView, tv, inflated directly into a
 * caller's parent. bind then finds both under that parent and throws on the first one that is
 * missing.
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

public final class MergeCallButtonV3Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public MergeCallButtonV3Binding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCallButtonV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being searched, so if iv is found and tv is not, the exception reports
      // tv's resource name.
      id = Resource.Id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = Resource.Id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new MergeCallButtonV3Binding(rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeCallButtonV3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because a merge layout cannot be inflated without a container to
    // receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout2.merge_call_button_v3, parent);
    // The parent itself becomes rootView.
    return bind(parent);
  }
}
