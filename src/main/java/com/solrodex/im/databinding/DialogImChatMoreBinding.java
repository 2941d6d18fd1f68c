/*
 * Holds the views of the dialog_im_chat_more layout: a LinearLayout root with two SleTextButton
 * children. inflate builds the tree and optionally attaches it, and bind resolves both children,
 * throwing a NullPointerException that names the first missing id.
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

// ViewBinding for dialog_im_chat_more.xml
public final class DialogImChatMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SleTextButton blackButton;

  @NonNull
  public final SleTextButton reportButton;

  /**
   * Stores the views without checks; bind is the only path that verifies both buttons exist.
   */
  public DialogImChatMoreBinding(@NonNull LinearLayout root, @NonNull SleTextButton blackButton,
      @NonNull SleTextButton reportButton) {
    this.root = root;
    this.blackButton = blackButton;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the layout root is returned, then adds it to parent only when asked;
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogImChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_black is checked before tv_report, so if both are absent only tv_black is reported.
   * rootView must be a LinearLayout.
   */
  @NonNull
  public static DialogImChatMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_black;
      SleTextButton blackButton = ViewBindings.findChildViewById(rootView, id);
      if (blackButton == null) {
        break missingId;
      }

      id = R.id.tv_report;
      SleTextButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      return new DialogImChatMoreBinding((LinearLayout) rootView, blackButton, reportButton);
    }
    // The resource name includes package and type, so the error points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
