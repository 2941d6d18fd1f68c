/*
 * Wraps a tab layout whose root is a single ImageView, so binding is just a null check and a cast,
 * with no child lookups.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsarel.ht_effect.R;

public final class LayoutGreenscreenIndicatorTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public LayoutGreenscreenIndicatorTabBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenscreenIndicatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenscreenIndicatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_greenscreen_indicator_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenscreenIndicatorTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGreenscreenIndicatorTabBinding((ImageView) rootView);
  }
}
