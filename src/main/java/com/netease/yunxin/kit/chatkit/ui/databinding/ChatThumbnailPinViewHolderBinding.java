/*
 * Keeps typed references to the views of the chat_thumbnail_pin_view_holder layout: a
 * ConstraintLayout root holding a duration label, a play icon, a circular progress indicator, an
 * icon drawn inside that indicator, and the thumbnail image. Both inflate overloads end in bind.
 * bind resolves every child by id once, so callers read the public fields instead of searching the
 * tree again. An instance is built only when all five children are found. Otherwise bind throws,
 * so a returned binding never has a null field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatThumbnailPinViewHolderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its static type is ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ChatThumbnailPinViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView playIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below, so parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null or addView
    // cannot run.
    View root = inflater.inflate(R.layout.chat_thumbnail_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Binding any other
      // root throws ClassCastException, but only after all five lookups have succeeded.
      return new ChatThumbnailPinViewHolderBinding((ConstraintLayout) rootView, duration, playIcon,
          progressBar, progressBarInsideIcon, thumbnail);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that int into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
