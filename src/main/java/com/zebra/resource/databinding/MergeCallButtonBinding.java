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
 * Binding for merge_call_button. getRoot returns the parent given to inflate, because bind is
 * called on that parent.
 */
public final class MergeCallButtonBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final ImageView callIcon;

  @o0_2
  public final TextView priceText;

  @o0_2
  public final TextView priceUnit;

  /**
   * priceText and priceUnit are both TextView, so swapping them compiles but binds the wrong
   * views.
   */
  public MergeCallButtonBinding(@o0_2 View rootView, @o0_2 ImageView callIcon,
      @o0_2 TextView priceText, @o0_2 TextView priceUnit) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.priceText = priceText;
    this.priceUnit = priceUnit;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MergeCallButtonBinding inflate(@o0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppR.Layout.merge_call_button, parent);
    return bind(parent);
  }

  @o0_2
  public static MergeCallButtonBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    // Field names differ from the ids: callIv becomes callIcon and priceTv becomes priceText. Only
    // priceUnit keeps its id name.
    id = AppR.AppIds.callIv;
    missingId: {
      ImageView callIcon = d_2.a(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = AppR.AppIds.priceTv;
      TextView priceText = d_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppR.AppIds.priceUnit;
      TextView priceUnit = d_2.a(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      return new MergeCallButtonBinding(rootView, callIcon, priceText, priceUnit);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
