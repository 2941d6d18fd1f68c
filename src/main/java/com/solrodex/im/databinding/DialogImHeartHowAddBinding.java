/*
 * Holds the views of the dialog_im_heart_how_add layout: a ConstraintLayout root with two
 * ImageViews and three TextViews. inflate builds the tree and optionally attaches it before
 * binding, and bind finds the children by id. A missing child makes bind throw a
 * NullPointerException naming the first one not found.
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

// ViewBinding for dialog_im_heart_how_add.xml
public final class DialogImHeartHowAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView howAddTipText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView warningTipText;

  /**
   * Stores the five children and the root without checks; only bind guarantees none is null.
   */
  public DialogImHeartHowAddBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgImage,
      @NonNull ImageView closeIcon, @NonNull TextView howAddTipText, @NonNull TextView ruleText,
      @NonNull TextView warningTipText) {
    this.root = root;
    this.bgImage = bgImage;
    this.closeIcon = closeIcon;
    this.howAddTipText = howAddTipText;
    this.ruleText = ruleText;
    this.warningTipText = warningTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the root's XML layout_ attributes are ignored until it is added to a
   * container.
   */
  @NonNull
  public static DialogImHeartHowAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root, then adds it to parent only when
   * asked; parent must be non-null then.
   */
  @NonNull
  public static DialogImHeartHowAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_heart_how_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_bg, iv_close, tv_how_add_tip, tv_rule and tv_warning_tip in that order, stopping at
   * the first null. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogImHeartHowAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_how_add_tip;
      TextView howAddTipText = ViewBindings.findChildViewById(rootView, id);
      if (howAddTipText == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.tv_warning_tip;
      TextView warningTipText = ViewBindings.findChildViewById(rootView, id);
      if (warningTipText == null) {
        break missingId;
      }

      return new DialogImHeartHowAddBinding((ConstraintLayout) rootView, bgImage, closeIcon,
          howAddTipText, ruleText, warningTipText);
    }
    // getResourceName gives the "package:type/entry" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
