/*
 * Holds typed references to the root and twelve child views of the fragment_nearby_list layout.
 * These are a RecyclerView inside a SmartRefreshLayout with an empty-state view, a ScrollView,
 * head and map images, title and description texts, an open button and two wave views. inflate
 * creates the tree and hands it to bind. bind checks the children in field order and throws on the
 * first one missing.
 */
package com.zebra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R2;

public final class FragmentNearbyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * It has the cl prefix but is typed, and looked up, as a ScrollView.
   */
  @NonNull
  public final ScrollView clLocation;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final RecyclerView suggestRv;

  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvDesc;

  /**
   * bind needs the view under tv_open to be a SleTextButton, the button widget from the silhouette
   * library.
   */
  @NonNull
  public final SleTextButton tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both wave views are plain Views, so bind accepts a view of any type under view_wave_120 and
   * view_wave_90.
   */
  @NonNull
  public final View viewWave120;

  @NonNull
  public final View viewWave90;

  /**
   * Stores the views unchecked. bind is the path that guarantees they are non-null.
   */
  public FragmentNearbyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView clLocation, @NonNull TextView emptyTv, @NonNull LinearLayout emptyView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivMap,
      @NonNull RecyclerView suggestRv, @NonNull SmartRefreshLayout swipeRefreshView,
      @NonNull TextView tvDesc, @NonNull SleTextButton tvOpen, @NonNull TextView tvTitle,
      @NonNull View viewWave120, @NonNull View viewWave90) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.ivHead = ivHead;
    this.ivMap = ivMap;
    this.suggestRv = suggestRv;
    this.swipeRefreshView = swipeRefreshView;
    this.tvDesc = tvDesc;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.viewWave120 = viewWave120;
    this.viewWave90 = viewWave90;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes declared on the root in XML are not applied by
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.fragment_nearby_list, parent, false);
    // The root is attached here, not during inflation, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_open is absent, the eight earlier lookups pass, id stays R2.Id.tv_open and the
   * error names it. tv_title and the wave views are never checked.
   */
  @NonNull
  public static FragmentNearbyListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R2.Id.cl_location;
      // A view of another type under this id makes the assignment throw ClassCastException rather
      // than the missing-view error.
      ScrollView clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R2.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R2.Id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R2.Id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R2.Id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R2.Id.suggestRv;
      RecyclerView suggestRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestRv == null) {
        break missingId;
      }

      id = R2.Id.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R2.Id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R2.Id.tv_open;
      SleTextButton tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R2.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R2.Id.view_wave_120;
      View viewWave120 = ViewBindings.findChildViewById(rootView, id);
      if (viewWave120 == null) {
        break missingId;
      }

      id = R2.Id.view_wave_90;
      View viewWave90 = ViewBindings.findChildViewById(rootView, id);
      if (viewWave90 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of fragment_nearby_list.
      return new FragmentNearbyListBinding((ConstraintLayout) rootView, clLocation, emptyTv,
          emptyView, ivHead, ivMap, suggestRv, swipeRefreshView, tvDesc, tvOpen, tvTitle,
          viewWave120, viewWave90);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
