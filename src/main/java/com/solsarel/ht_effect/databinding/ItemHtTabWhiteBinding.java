/*
 * Wraps a layout whose root is a single AppCompatTextView, so getRoot hands callers the text view
 * directly and no child lookup is needed. Both inflate overloads end in bind, which only
 * null-checks and casts the root.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solsarel.ht_effect.R;

public final class ItemHtTabWhiteBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  public ItemHtTabWhiteBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHtTabWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a given parent only supplies layout params. The addView
   * call below does the attaching, which means parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemHtTabWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ht_tab_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHtTabWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHtTabWhiteBinding((AppCompatTextView) rootView);
  }
}
