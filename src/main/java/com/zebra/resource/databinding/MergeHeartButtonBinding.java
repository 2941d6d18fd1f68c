package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import c.o0_2;

import com.zebra.resource.AppR;

import i3.c_2;
import i3.d_2;

/**
 * Binding for merge_heart_button. heartTextImg is exposed as heartTextImage.
 */
public final class MergeHeartButtonBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final ImageView heartIcon;

  @o0_2
  public final ImageView heartTextImage;

  /**
   * Both parameters are ImageView, so swapping them compiles but puts the text image in heartIcon.
   */
  public MergeHeartButtonBinding(@o0_2 View rootView, @o0_2 ImageView heartIcon,
      @o0_2 ImageView heartTextImage) {
    this.rootView = rootView;
    this.heartIcon = heartIcon;
    this.heartTextImage = heartTextImage;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MergeHeartButtonBinding inflate(@o0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, then binds parent, so getRoot returns parent.
    inflater.inflate(AppR.Layout.merge_heart_button, parent);
    return bind(parent);
  }

  @o0_2
  public static MergeHeartButtonBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = AppR.AppIds.heartIcon;
    missingId: {
      ImageView heartIcon = d_2.a(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = AppR.AppIds.heartTextImg;
      ImageView heartTextImage = d_2.a(rootView, id);
      if (heartTextImage == null) {
        break missingId;
      }

      return new MergeHeartButtonBinding(rootView, heartIcon, heartTextImage);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
