/*
 * Binds the chat_alert_dialog_layout layout: a RelativeLayout root holding a title, content text,
 * positive-button text and a View named lineBottom. inflate optionally attaches the inflated root
 * to a parent and passes it to bind. bind looks up the four children in a fixed order and either
 * returns the binding or throws, naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatAlertDialogLayoutBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, and bind's cast requires the layout root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Called only from bind, once all four children have been found non-null.
   */
  private ChatAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineBottom, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogPositive, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent only supplies layout
    // parameters, and addView below does any attaching.
    View root = inflater.inflate(R.layout.chat_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // For example, with line_bottom present but tv_dialog_content absent, id is
    // R.id.tv_dialog_content when the block is left, and the last two lookups never run.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new ChatAlertDialogLayoutBinding((RelativeLayout) rootView, lineBottom,
          tvDialogContent, tvDialogPositive, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
