/*
 * Binds the green-screen panel and exposes a LinearLayout root, a pager, a scroll indicator and a
 * divider view as final fields. Unlike the other children, container is not searched for: it is
 * the root itself, so container and getRoot return the same object. inflate builds the tree and
 * hands it to bind, which fails on the first missing id.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.solsarel.ht_effect.R;

public final class LayoutGreenscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SViewPager htPager;

  @NonNull
  public final ScrollIndicatorView indicatorView;

  @NonNull
  public final View line;

  public LayoutGreenscreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SViewPager htPager, @NonNull ScrollIndicatorView indicatorView,
      @NonNull View line) {
    this.rootView = rootView;
    this.container = container;
    this.htPager = htPager;
    this.indicatorView = indicatorView;
    this.line = line;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_greenscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenscreenBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout container = (LinearLayout) rootView;

      // Only three lookups can fail here. Because container comes from the cast above, a root that
      // is not a LinearLayout throws ClassCastException before any id is checked.
      id = R.id.ht_pager;
      SViewPager htPager = ViewBindings.findChildViewById(rootView, id);
      if (htPager == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      ScrollIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new LayoutGreenscreenBinding((LinearLayout) rootView, container, htPager, indicatorView,
          line);
    }
    // Reached only through a break, so id names the first absent view among ht_pager,
    // indicatorView and line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
