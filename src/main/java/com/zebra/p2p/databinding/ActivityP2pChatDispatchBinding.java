/*
 * Wraps the activity_p2p_chat_dispatch layout, whose root FrameLayout is itself the container.
 * Binding therefore needs no child lookup and cannot fail for a missing view. inflate builds the
 * tree and passes its root to bind.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.p2p.R2;

public final class ActivityP2pChatDispatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityP2pChatDispatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pChatDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pChatDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout parameters,
    // while the addView below does the attaching.
    View root = inflater.inflate(R2.Layout2.activity_p2p_chat_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pChatDispatchBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when given null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same FrameLayout, and a root of any other type throws a
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityP2pChatDispatchBinding((FrameLayout) rootView, container);
  }
}
