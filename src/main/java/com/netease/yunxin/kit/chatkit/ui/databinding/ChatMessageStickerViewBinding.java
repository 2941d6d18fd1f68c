/*
 * Binds the chat_message_sticker_view layout, whose ConstraintLayout root holds the ImageView
 * thumbnail. The inflate overloads delegate to bind, which finds thumbnail by id and throws
 * NullPointerException with the resource name when it is absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageStickerViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView thumbnail;

  private ChatMessageStickerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageStickerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching the root.
    // Attachment follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_message_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageStickerViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatMessageStickerViewBinding((ConstraintLayout) rootView, thumbnail);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
