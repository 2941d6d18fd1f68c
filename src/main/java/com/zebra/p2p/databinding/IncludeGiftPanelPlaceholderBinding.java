/*
 * Binds the include_gift_panel_placeholder layout, whose root FrameLayout is the only view
 * exposed. It is exposed twice, as rootView and as layout. inflate feeds the inflated root to
 * bind, which does no child lookups and only checks for null and casts.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import p2p.R;

public final class IncludeGiftPanelPlaceholderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  public IncludeGiftPanelPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGiftPanelPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGiftPanelPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves adding to the next lines, so the root joins parent only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.include_gift_panel_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGiftPanelPlaceholderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layout, so rootView and layout refer to the same FrameLayout
    // object; the cast throws a ClassCastException if the root is another type.
    FrameLayout layout = (FrameLayout) rootView;

    return new IncludeGiftPanelPlaceholderBinding((FrameLayout) rootView, layout);
  }
}
