/*
 * Binds the chat_message_revoked_view layout, a LinearLayout root holding the TextViews
 * messageText and tvAction. The inflate overloads build the view tree and pass it to bind. bind
 * looks up both ids in order and builds the binding only when each one is found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageRevokedViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageText;

  @NonNull public final TextView tvAction;

  private ChatMessageRevokedViewBinding(
      @NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageRevokedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageRevokedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params while leaving it
    // detached. The root is added afterwards only when attachToParent is set, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_revoked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageRevokedViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in order, so the first absent one is reported. For example, if both
      // messageText and tv_action are missing, the exception names messageText and tv_action is
      // never looked up.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ChatMessageRevokedViewBinding((LinearLayout) rootView, messageText, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
