/*
 * Holds the views of the dialog_fraud_reminder layout: a ConstraintLayout root, an inner
 * ConstraintLayout, three ImageViews, two TextViews and a plain View. inflate builds the tree and
 * optionally attaches it, and bind resolves the seven children by id. A missing child makes bind
 * throw a NullPointerException that names the first missing id.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;

// ViewBinding for dialog_fraud_reminder.xml
public final class DialogFraudReminderBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is not one of the seven looked-up children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView getButton;

  @NonNull
  public final TextView tipText;

  /**
   * Declared as a plain View, so any view type carrying the id view_position satisfies bind.
   */
  @NonNull
  public final View positionView;

  /**
   * Stores the views as given without checks; only bind guarantees they are all present.
   */
  public DialogFraudReminderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull ImageView textIcon, @NonNull ImageView topIcon, @NonNull TextView getButton,
      @NonNull TextView tipText, @NonNull View positionView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.textIcon = textIcon;
    this.topIcon = topIcon;
    this.getButton = getButton;
    this.tipText = tipText;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static DialogFraudReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it manually. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogFraudReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fraud_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in declaration order; the first null result breaks out of the block with id
   * naming it, so only that one is reported. rootView must be a ConstraintLayout for the final
   * cast.
   */
  @NonNull
  public static DialogFraudReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view_position;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      return new DialogFraudReminderBinding((ConstraintLayout) rootView, contentLayout, closeIcon,
          textIcon, topIcon, getButton, tipText, positionView);
    }
    // getResourceName turns the id into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
