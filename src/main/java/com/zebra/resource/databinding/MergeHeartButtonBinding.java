/*
 * Binds the two image views of merge_heart_button to typed fields. inflate attaches the layout
 * into a parent and then binds that parent, making it the root. bind finds the icon and then the
 * text image by id, and throws a NullPointerException naming the first one absent.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeHeartButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView heartTextImage;

  /**
   * Both parameters are ImageView, so the compiler cannot catch them being swapped; bind passes
   * the heartIcon view first and the heartTextImg view second.
   */
  public MergeHeartButtonBinding(@NonNull View rootView, @NonNull ImageView heartIcon,
      @NonNull ImageView heartTextImage) {
    this.rootView = rootView;
    this.heartIcon = heartIcon;
    this.heartTextImage = heartTextImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeHeartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and looked up beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout.merge_heart_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeHeartButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = Resource.AppIds.heartIcon;
    missingId: {
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = Resource.AppIds.heartTextImg;
      ImageView heartTextImage = ViewBindings.findChildViewById(rootView, id);
      if (heartTextImage == null) {
        break missingId;
      }

      return new MergeHeartButtonBinding(rootView, heartIcon, heartTextImage);
    }
    // If heartTextImg is the view missing, heartIcon was found, so id holds heartTextImg and the
    // message names it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
