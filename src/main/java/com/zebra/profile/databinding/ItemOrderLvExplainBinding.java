/*
 * Binds the item_order_lv_explain layout: a ConstraintLayout root with two required TextViews,
 * tv_explain and tv_level. inflate passes the inflated root to bind, which checks tv_explain and
 * then tv_level, and either returns the binding or throws with the name of the first id not found.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderLvExplainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLevel;

  public ItemOrderLvExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExplain, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLvExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLvExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_order_lv_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLvExplainBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_explain breaks out with id equal to R.id.tv_explain, so tv_level is never
    // checked and the message names tv_explain.
    missingId: {
      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemOrderLvExplainBinding((ConstraintLayout) rootView, tvExplain, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
