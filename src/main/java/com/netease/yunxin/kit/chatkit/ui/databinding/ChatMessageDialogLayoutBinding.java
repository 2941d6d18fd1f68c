/*
 * Binds the message dialog layout, a ConstraintLayout root with a scroll view and a message text
 * view, to typed fields. inflate builds the view tree and passes its root to bind, which checks
 * the two child ids in turn. bind returns the binding, or throws naming the first id that is
 * missing.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageDialogLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout dialogContainer;

  @NonNull public final ScrollView dialogScrollview;

  @NonNull public final TextView message;

  private ChatMessageDialogLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer,
      @NonNull ScrollView dialogScrollview,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogScrollview = dialogScrollview;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so passing true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // dialogContainer is the root itself, so it is never looked up and can never be the id named
      // in the error. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      // The scroll view is checked before the message text, so if both are absent the error names
      // the scroll view.
      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ChatMessageDialogLayoutBinding((ConstraintLayout) rootView, dialogContainer,
          dialogScrollview, message);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
