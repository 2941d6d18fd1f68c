/*
 * Wraps the indicator tab layout, whose root is a single ImageView with no children, so binding is
 * only a cast of that root. inflate uses the same inflate-then-optionally-add path as the other
 * bindings.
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

public final class LayoutIndicatorTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public LayoutIndicatorTabBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_indicator_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorTabBinding bind(@NonNull View rootView) {
    // Fails with a named NullPointerException when the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException.
    return new LayoutIndicatorTabBinding((ImageView) rootView);
  }
}
