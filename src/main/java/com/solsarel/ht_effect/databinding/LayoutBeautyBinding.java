/*
 * Gives typed access to the ten views of the beauty panel. Its LinearLayout root contains a
 * Button, two image views, a pager, a scrolling indicator, a custom bar view, two LinearLayouts, a
 * RelativeLayout and a spacer view. inflate builds the tree from layout_beauty and delegates to
 * bind, which resolves each child by id in declaration order and stops at the first one not found.
 * The resulting object only caches references: reading a field does no lookup, and the fields keep
 * pointing at the views present when bind ran.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtBarView;

public final class LayoutBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alternateIndicatorView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HtBarView htBar;

  @NonNull
  public final SViewPager htPager;

  @NonNull
  public final AppCompatImageView returnIv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final AppCompatImageView shutterIv;

  @NonNull
  public final View strut;

  @NonNull
  public final ScrollIndicatorView topIndicatorView;

  @NonNull
  public final LinearLayout tvReset;

  /**
   * Parameter order follows the alphabetical field order and must match the argument order used in
   * bind. Swapping two same-typed parameters, such as returnIv and shutterIv, would still compile
   * but bind the wrong views.
   */
  public LayoutBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull Button alternateIndicatorView, @NonNull LinearLayout container,
      @NonNull HtBarView htBar, @NonNull SViewPager htPager, @NonNull AppCompatImageView returnIv,
      @NonNull RelativeLayout rlBottom, @NonNull AppCompatImageView shutterIv,
      @NonNull View strut, @NonNull ScrollIndicatorView topIndicatorView,
      @NonNull LinearLayout tvReset) {
    this.rootView = rootView;
    this.alternateIndicatorView = alternateIndicatorView;
    this.container = container;
    this.htBar = htBar;
    this.htPager = htPager;
    this.returnIv = returnIv;
    this.rlBottom = rlBottom;
    this.shutterIv = shutterIv;
    this.strut = strut;
    this.topIndicatorView = topIndicatorView;
    this.tvReset = tvReset;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the returned root has no parent unless
   * attachToParent is true. In that case parent must be non-null for addView.
   */
  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // The block either returns a complete binding or breaks with id holding the first absent view,
    // for example tv_reset if the other nine are found. There is no partial result.
    missingId: {
      id = R.id.alternate_indicator_view;
      Button alternateIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (alternateIndicatorView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.return_iv;
      AppCompatImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.shutter_iv;
      AppCompatImageView shutterIv = ViewBindings.findChildViewById(rootView, id);
      if (shutterIv == null) {
        break missingId;
      }

      id = R.id.strut;
      View strut = ViewBindings.findChildViewById(rootView, id);
      if (strut == null) {
        break missingId;
      }

      id = R.id.top_indicator_view;
      ScrollIndicatorView topIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      LinearLayout tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutBeautyBinding((LinearLayout) rootView, alternateIndicatorView, container,
          htBar, htPager, returnIv, rlBottom, shutterIv, strut, topIndicatorView, tvReset);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // layout child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
