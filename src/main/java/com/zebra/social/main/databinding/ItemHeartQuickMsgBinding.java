/*
 * Binds item_heart_quick_msg, whose root is a LinearLayout rather than a ConstraintLayout. It
 * holds six required children: a SimpleDraweeView, two plain Views, a nested LinearLayout and two
 * TextViews. Both inflate overloads end in bind, which resolves the six ids one after another and
 * returns the binding only when all are present. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeartQuickMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  /**
   * lineAudio and lineImage are typed as plain View, so only base View members are reachable on
   * them without a cast.
   */
  @NonNull
  public final View lineAudio;

  @NonNull
  public final View lineImage;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvContent;

  public ItemHeartQuickMsgBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull View lineAudio, @NonNull View lineImage,
      @NonNull LinearLayout llAudio, @NonNull TextView tvAudioTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lineAudio = lineAudio;
    this.lineImage = lineImage;
    this.llAudio = llAudio;
    this.tvAudioTime = tvAudioTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params without
    // attaching it. Attaching is left to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_heart_quick_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartQuickMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The six lookups run in a fixed order. For example, if only tv_audio_time and tv_content are
    // missing, the first four succeed, the fifth breaks out of the block, and tv_audio_time is the
    // name reported.
    missingId: {
      id = AppResources.IdRes.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_audio;
      View lineAudio = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_image;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike most of these bindings, this one casts the root to LinearLayout. A layout whose
      // root is any other type fails here with ClassCastException.
      return new ItemHeartQuickMsgBinding((LinearLayout) rootView, ivImage, lineAudio, lineImage,
          llAudio, tvAudioTime, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
