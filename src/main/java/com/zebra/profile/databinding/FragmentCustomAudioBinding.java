/*
 * Binds the fragment_custom_audio layout: a ConstraintLayout root and twelve required children,
 * among them a RecyclerView inside a PageRefreshLayout container, a nested ConstraintLayout and
 * several recording-related views. Both inflate overloads create the tree and hand it to bind,
 * which resolves each child by id, throws on the first that is absent, and otherwise passes all
 * twelve to the constructor. Fields are final and only store references; the class sets no
 * adapter, listener or visibility, so any state these views show comes from callers.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * SleTextButton comes from the silhouette library; bind finds it under R.id.addMsgBtn.
   */
  @NonNull
  public final SleTextButton addMsgBtn;

  /**
   * A nested ConstraintLayout found by id, separate from rootView; both share the type, but only
   * rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Holds the view under R.id.iv_record, so the field name does not match the id.
   */
  @NonNull
  public final ImageView recordIcon;

  /**
   * Typed only as View, as is recordView and viewShadow; any subtype-specific use needs a cast.
   */
  @NonNull
  public final View recordWave;

  /**
   * Found under R.id.refresh; this field is the only one of its type here, and bind does not
   * configure it.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Holds the RecyclerView under R.id.rv, with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAudioSeconds;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLongPressTip;

  /**
   * Comes from R.id.view_record, whose name is the reverse of the field name.
   */
  @NonNull
  public final View recordView;

  @NonNull
  public final View viewShadow;

  /**
   * Stores all thirteen references as given, with no null or type checks; bind is the path that
   * verifies them.
   */
  public FragmentCustomAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton addMsgBtn, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView recordIcon, @NonNull View recordWave,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvAudioSeconds, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvLongPressTip, @NonNull View recordView, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.addMsgBtn = addMsgBtn;
    this.clBottom = clBottom;
    this.recordIcon = recordIcon;
    this.recordWave = recordWave;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAudioSeconds = tvAudioSeconds;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvLongPressTip = tvLongPressTip;
    this.recordView = recordView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root view and never the parent.
    View root = inflater.inflate(R.layout.fragment_custom_audio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Twelve lookups run in this fixed order; if both iv_record and tv_cancel are absent, the
      // exception names iv_record.
      id = R.id.addMsgBtn;
      SleTextButton addMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMsgBtn == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      // Only View is required here, so any view type under R.id.record_button_wave passes the
      // lookup.
      id = R.id.record_button_wave;
      View recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_audio_seconds;
      TextView tvAudioSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSeconds == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_long_press_tip;
      TextView tvLongPressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressTip == null) {
        break missingId;
      }

      id = R.id.view_record;
      View recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // though all twelve children were found.
      return new FragmentCustomAudioBinding((ConstraintLayout) rootView, addMsgBtn, clBottom,
          recordIcon, recordWave, refreshLayout, rv, tvAudioSeconds, tvCancel, tvComplete,
          tvLongPressTip, recordView, viewShadow);
    }
    // id still holds the last lookup, the one that returned null, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
