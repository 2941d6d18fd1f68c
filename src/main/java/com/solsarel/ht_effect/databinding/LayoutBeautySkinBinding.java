/*
 * Collects the fourteen child views of the skin-beauty panel into final public fields. Its
 * LinearLayout root holds a pager, a scroll indicator, a custom bar view, seven image views, a
 * LinearLayout, a RelativeLayout and two plain divider views. inflate creates the tree from
 * layout_beauty_skin and hands it to bind, which checks the ids one after another and throws at
 * the first absent one. Callers read views from the fields; nothing is looked up again after
 * construction.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtBarView;

public final class LayoutBeautySkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divide;

  @NonNull
  public final HtBarView htBar;

  @NonNull
  public final SViewPager htPager;

  @NonNull
  public final ScrollIndicatorView indicatorView;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Takes the root followed by the fourteen children in alphabetical field order, and bind passes
   * them in that same order. Because seven parameters share the ImageView type, the compiler would
   * not catch a reordering here.
   */
  public LayoutBeautySkinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divide, @NonNull HtBarView htBar, @NonNull SViewPager htPager,
      @NonNull ScrollIndicatorView indicatorView, @NonNull ImageView ivBlue,
      @NonNull ImageView ivClean, @NonNull ImageView ivGreen, @NonNull ImageView ivRed,
      @NonNull ImageView ivSelected1, @NonNull ImageView ivSelected2,
      @NonNull ImageView ivSelected3, @NonNull View line, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.container = container;
    this.divide = divide;
    this.htBar = htBar;
    this.htPager = htPager;
    this.indicatorView = indicatorView;
    this.ivBlue = ivBlue;
    this.ivClean = ivClean;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.line = line;
    this.topView = topView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether addView runs after inflation; the inflater itself never
   * attaches. With attachToParent false, the caller gets a detached root that carries the parent's
   * layout params when a parent is given.
   */
  @NonNull
  public static LayoutBeautySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beauty_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautySkinBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Fourteen lookups run in field order, and each writes id first. For instance, a layout that
    // has the first ten children but lacks iv_selected2 leaves id at iv_selected2 when the block
    // breaks.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.ht_bar;
      HtBarView htBar = ViewBindings.findChildViewById(rootView, id);
      if (htBar == null) {
        break missingId;
      }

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

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_selected1;
      ImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected3;
      ImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutBeautySkinBinding((LinearLayout) rootView, container, divide, htBar, htPager,
          indicatorView, ivBlue, ivClean, ivGreen, ivRed, ivSelected1, ivSelected2, ivSelected3,
          line, topView);
    }
    // Only the break path reaches here, so id is always the missing view's id and never a leftover
    // from a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
