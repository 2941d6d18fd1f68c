/*
 * Wraps item_heart_quick_msg, whose whole layout is a single RadioButton, so bind has no children
 * to look up and only casts the root.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zebra.hear.R;

public final class ItemHeartQuickMsgBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public ItemHeartQuickMsgBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart_quick_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartQuickMsgBinding bind(@NonNull View rootView) {
    // There is no child ID to report, so a null root is rejected here with the message "rootView";
    // a non-null root that is not a RadioButton fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHeartQuickMsgBinding((RadioButton) rootView);
  }
}
