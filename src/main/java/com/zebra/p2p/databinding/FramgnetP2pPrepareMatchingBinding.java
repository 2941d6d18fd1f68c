/*
 * Binds the framgnet_p2p_prepare_matching layout, exposing its root ConstraintLayout and thirteen
 * child views as final fields: images, four avatar slots, two text views and three plain views.
 * The one-argument inflate delegates to the parent-aware inflate, which inflates the layout,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the children one by
 * one in declaration order and stops at the first absent id. In that case it throws a
 * NullPointerException carrying that id's resource name instead of returning a partly filled
 * object.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import p2p.R;

public final class FramgnetP2pPrepareMatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivBreatheLight;

  @NonNull
  public final SimpleDraweeView ivMyHead;

  @NonNull
  public final ImageView ivScan;

  /**
   * Each of the four avatar slots is its own field with its own id; code that treats them alike
   * must name all four, as there is no array or list of them.
   */
  @NonNull
  public final SimpleDraweeView matchingUser1;

  @NonNull
  public final SimpleDraweeView matchingUser2;

  @NonNull
  public final SimpleDraweeView matchingUser3;

  @NonNull
  public final SimpleDraweeView matchingUser4;

  @NonNull
  public final TextView tvVideoCoin;

  @NonNull
  public final TextView tvVoiceCoin;

  /**
   * Typed as plain View, together with the two wave views below, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewWave;

  @NonNull
  public final View viewWaveStroke;

  /**
   * Assigns every reference unchecked; bind performs the null checks before it calls this.
   */
  public FramgnetP2pPrepareMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView ivBreatheLight,
      @NonNull SimpleDraweeView ivMyHead, @NonNull ImageView ivScan,
      @NonNull SimpleDraweeView matchingUser1, @NonNull SimpleDraweeView matchingUser2,
      @NonNull SimpleDraweeView matchingUser3, @NonNull SimpleDraweeView matchingUser4,
      @NonNull TextView tvVideoCoin, @NonNull TextView tvVoiceCoin, @NonNull View viewLine,
      @NonNull View viewWave, @NonNull View viewWaveStroke) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivBreatheLight = ivBreatheLight;
    this.ivMyHead = ivMyHead;
    this.ivScan = ivScan;
    this.matchingUser1 = matchingUser1;
    this.matchingUser2 = matchingUser2;
    this.matchingUser3 = matchingUser3;
    this.matchingUser4 = matchingUser4;
    this.tvVideoCoin = tvVideoCoin;
    this.tvVoiceCoin = tvVoiceCoin;
    this.viewLine = viewLine;
    this.viewWave = viewWave;
    this.viewWaveStroke = viewWaveStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgnetP2pPrepareMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgnetP2pPrepareMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false argument keeps the inflater from adding
    // the view, which the next lines do instead.
    View root = inflater.inflate(R.layout.framgnet_p2p_prepare_matching, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgnetP2pPrepareMatchingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this labeled block skips the return below and leads straight to the exception
    // for the id that failed.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_breathe_light;
      ImageView ivBreatheLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheLight == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      SimpleDraweeView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The four avatar slots are checked one after another, so a layout lacking matchingUser3
      // fails there even if matchingUser4 exists.
      id = R.id.matchingUser1;
      SimpleDraweeView matchingUser1 = ViewBindings.findChildViewById(rootView, id);
      if (matchingUser1 == null) {
        break missingId;
      }

      id = R.id.matchingUser2;
      SimpleDraweeView matchingUser2 = ViewBindings.findChildViewById(rootView, id);
      if (matchingUser2 == null) {
        break missingId;
      }

      id = R.id.matchingUser3;
      SimpleDraweeView matchingUser3 = ViewBindings.findChildViewById(rootView, id);
      if (matchingUser3 == null) {
        break missingId;
      }

      id = R.id.matchingUser4;
      SimpleDraweeView matchingUser4 = ViewBindings.findChildViewById(rootView, id);
      if (matchingUser4 == null) {
        break missingId;
      }

      id = R.id.tv_video_coin;
      TextView tvVideoCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCoin == null) {
        break missingId;
      }

      id = R.id.tv_voice_coin;
      TextView tvVoiceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCoin == null) {
        break missingId;
      }

      // The three plain View children are found through the same lookup; no narrower type is
      // required of them.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_wave;
      View viewWave = ViewBindings.findChildViewById(rootView, id);
      if (viewWave == null) {
        break missingId;
      }

      id = R.id.view_wave_stroke;
      View viewWaveStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewWaveStroke == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast needs the root to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new FramgnetP2pPrepareMatchingBinding((ConstraintLayout) rootView, backBtn,
          ivBreatheLight, ivMyHead, ivScan, matchingUser1, matchingUser2, matchingUser3,
          matchingUser4, tvVideoCoin, tvVoiceCoin, viewLine, viewWave, viewWaveStroke);
    }
    // id still holds the id of the lookup that broke out, since each id is set right before its
    // lookup; the message names only that first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
