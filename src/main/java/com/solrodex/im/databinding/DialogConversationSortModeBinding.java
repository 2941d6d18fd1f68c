/*
 * Holds the views of the dialog_conversation_sort_mode layout: a LinearLayout root and three
 * SleTextButton children. inflate creates the view tree and optionally attaches it, then bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.freddy.silhouette.widget.button.SleTextButton;

// ViewBinding for dialog_conversation_sort_mode.xml
public final class DialogConversationSortModeBinding implements ViewBinding {
  /**
   * The inflated layout root, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SleTextButton tvDefault;

  @NonNull
  public final SleTextButton tvHeart;

  @NonNull
  public final SleTextButton tvOnlineStatus;

  /**
   * Stores the views as given without checks; only bind verifies that each one was found.
   */
  public DialogConversationSortModeBinding(@NonNull LinearLayout root,
      @NonNull SleTextButton defaultButton, @NonNull SleTextButton heartButton,
      @NonNull SleTextButton onlineStatusButton) {
    this.root = root;
    this.tvDefault = defaultButton;
    this.tvHeart = heartButton;
    this.tvOnlineStatus = onlineStatusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConversationSortModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout's own root, then adds it
   * to parent by hand. Passing attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogConversationSortModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_sort_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order tv_default, tv_heart, tv_online_status. Each null result breaks out of
   * the labelled block with id still holding the missing one, and rootView must be a LinearLayout
   * or the final cast fails.
   */
  @NonNull
  public static DialogConversationSortModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_default;
      SleTextButton defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      SleTextButton heartButton = ViewBindings.findChildViewById(rootView, id);
      if (heartButton == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      SleTextButton onlineStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusButton == null) {
        break missingId;
      }

      return new DialogConversationSortModeBinding((LinearLayout) rootView, defaultButton,
          heartButton, onlineStatusButton);
    }
    // getResourceName yields the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
