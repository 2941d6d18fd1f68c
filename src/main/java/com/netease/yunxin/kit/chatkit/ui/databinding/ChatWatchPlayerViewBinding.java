/*
 * Binds the chat_watch_player_view layout: a SurfaceView for video, a play button, a linear
 * progress indicator with an action icon, progress and total time labels, and a ConstraintLayout
 * Group over the progress controls. Unlike the other bindings, inflate requires a parent and
 * inflates the layout straight into it. The parent itself then becomes the binding's root, and
 * bind searches the parent's subtree for the seven children. A returned binding holds all seven
 * views non-null, since bind throws on the first id it cannot find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatWatchPlayerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent container the caller supplied, not an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final ImageView videoProgressAction;

  /**
   * A Group is a ConstraintLayout helper rather than a drawn container. Its lookup still needs the
   * id present under the root like any other view.
   */
  @NonNull
  public final Group videoProgressLayout;

  @NonNull
  public final TextView videoProgressTime;

  @NonNull
  public final TextView videoTotalTime;

  @NonNull
  public final SurfaceView videoView;

  private ChatWatchPlayerViewBinding(@NonNull View rootView, @NonNull ImageView videoPlay,
      @NonNull LinearProgressIndicator videoProgress,
      @NonNull ImageView videoProgressAction, @NonNull Group videoProgressLayout,
      @NonNull TextView videoProgressTime, @NonNull TextView videoTotalTime,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoProgressAction = videoProgressAction;
    this.videoProgressLayout = videoProgressLayout;
    this.videoProgressTime = videoProgressTime;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout is always inflated into an existing ViewGroup.
   */
  @NonNull
  public static ChatWatchPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly despite the annotation, so a null parent fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The binding is then made
    // over parent, so its children are found among the parent's descendants.
    inflater.inflate(R.layout.chat_watch_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatWatchPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_action;
      ImageView videoProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressAction == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      Group videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      TextView videoProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View. Any container that holds the
      // seven ids can be bound.
      return new ChatWatchPlayerViewBinding(rootView, videoPlay, videoProgress, videoProgressAction,
          videoProgressLayout, videoProgressTime, videoTotalTime, videoView);
    }
    // Only the first id found missing, in the order video_play to video_view, is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
