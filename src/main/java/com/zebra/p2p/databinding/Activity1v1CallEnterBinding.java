/*
 * Binds the activity_1v1_call_enter layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks below the root for the cancel text and the video
 * and voice rows, and throws if any of them is absent. The root FrameLayout is held twice, as
 * rootView and rootLayout, and both fields point to the same object. Callers either inflate a
 * fresh tree or call bind on a tree they already have. All fields are final and set once in the
 * constructor.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.p2p.R2;

public final class Activity1v1CallEnterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout videoView;

  @NonNull
  public final LinearLayout voiceView;

  @NonNull
  public final FrameLayout rootLayout;

  public Activity1v1CallEnterBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelView,
      @NonNull LinearLayout videoView, @NonNull LinearLayout voiceView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.videoView = videoView;
    this.voiceView = voiceView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1v1CallEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1v1CallEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout parameters shape the root. Attaching is done by the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R2.Layout2.activity_1v1_call_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1v1CallEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order. If both the video and the voice rows are missing, the message
    // names item_1v1_call_video, because that check comes first.
    missingId: {
      id = R2.Id.item_1v1_call_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R2.Id.item_1v1_call_video;
      LinearLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R2.Id.item_1v1_call_voice;
      LinearLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself. A root of any other type than
      // FrameLayout fails here with a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new Activity1v1CallEnterBinding((FrameLayout) rootView, cancelView, videoView,
          voiceView, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
