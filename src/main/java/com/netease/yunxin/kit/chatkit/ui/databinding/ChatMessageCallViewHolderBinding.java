/*
 * Binds the call message layout to typed fields: a LinearLayout root holding an incoming icon, an
 * outgoing icon and a text view. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id and either returns the binding or throws, naming the first
 * id it could not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageCallViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView chatMessageCallIconIn;

  @NonNull public final ImageView chatMessageCallIconOut;

  @NonNull public final TextView chatMessageCallText;

  private ChatMessageCallViewHolderBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView chatMessageCallIconIn,
      @NonNull ImageView chatMessageCallIconOut,
      @NonNull TextView chatMessageCallText) {
    this.rootView = rootView;
    this.chatMessageCallIconIn = chatMessageCallIconIn;
    this.chatMessageCallIconOut = chatMessageCallIconOut;
    this.chatMessageCallText = chatMessageCallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageCallViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageCallViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is done by the addView
    // below, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.chat_message_call_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageCallViewHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    // Ids are checked in field order (icon in, icon out, text), so when several are absent the
    // error names the earliest one.
    missingId: {
      id = R.id.chat_message_call_icon_in;
      ImageView chatMessageCallIconIn = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconIn == null) {
        break missingId;
      }

      id = R.id.chat_message_call_icon_out;
      ImageView chatMessageCallIconOut = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconOut == null) {
        break missingId;
      }

      id = R.id.chat_message_call_text;
      TextView chatMessageCallText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChatMessageCallViewHolderBinding((LinearLayout) rootView, chatMessageCallIconIn,
          chatMessageCallIconOut, chatMessageCallText);
    }
    // This is reached only by a break, with id holding the view that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
