/*
 * Holds the views of the dialog_im_heart layout: a ConstraintLayout root with eleven required
 * children. These are two SimpleDraweeView images, a RecyclerView, an ImageView and seven
 * TextViews. inflate builds the tree and optionally attaches it, and bind resolves each child by
 * id, throwing a NullPointerException that names the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.facebook.drawee.view.SimpleDraweeView;

// ViewBinding for dialog_im_heart.xml
public final class DialogImHeartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A Fresco SimpleDraweeView, as is otherHeadView, for image loading.
   */
  @NonNull
  public final SimpleDraweeView myHeadView;

  @NonNull
  public final SimpleDraweeView otherHeadView;

  /**
   * Only the view is bound here; adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView duText;

  @NonNull
  public final TextView heartText;

  @NonNull
  public final TextView heartLevelText;

  @NonNull
  public final TextView howAddHeartLevelText;

  @NonNull
  public final TextView interactionDayText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView warningTipText;

  /**
   * Stores all eleven children plus the root without checks; only bind verifies they exist.
   */
  public DialogImHeartBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull SimpleDraweeView myHeadView, @NonNull SimpleDraweeView otherHeadView,
      @NonNull RecyclerView recyclerView, @NonNull TextView duText, @NonNull TextView heartText,
      @NonNull TextView heartLevelText, @NonNull TextView howAddHeartLevelText,
      @NonNull TextView interactionDayText, @NonNull TextView tipText,
      @NonNull TextView warningTipText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.myHeadView = myHeadView;
    this.otherHeadView = otherHeadView;
    this.recyclerView = recyclerView;
    this.duText = duText;
    this.heartText = heartText;
    this.heartLevelText = heartLevelText;
    this.howAddHeartLevelText = howAddHeartLevelText;
    this.interactionDayText = interactionDayText;
    this.tipText = tipText;
    this.warningTipText = warningTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when asked; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogImHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView, so ids shared with other layouts, such as iv_close, tv_tip and
   * tv_warning_tip, resolve to this dialog's own views. Children are checked in declaration order,
   * and only the first missing one is reported.
   */
  @NonNull
  public static DialogImHeartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      SimpleDraweeView myHeadView = ViewBindings.findChildViewById(rootView, id);
      if (myHeadView == null) {
        break missingId;
      }

      id = R.id.iv_other_head;
      SimpleDraweeView otherHeadView = ViewBindings.findChildViewById(rootView, id);
      if (otherHeadView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_du;
      TextView duText = ViewBindings.findChildViewById(rootView, id);
      if (duText == null) {
        break missingId;
      }

      // The generic lookup is cast to TextView on assignment. A view of another type under
      // tv_heart would therefore throw ClassCastException rather than the missing-view error.
      id = R.id.tv_heart;
      TextView heartText = ViewBindings.findChildViewById(rootView, id);
      if (heartText == null) {
        break missingId;
      }

      id = R.id.tv_heart_level;
      TextView heartLevelText = ViewBindings.findChildViewById(rootView, id);
      if (heartLevelText == null) {
        break missingId;
      }

      id = R.id.tv_how_add_heart_level;
      TextView howAddHeartLevelText = ViewBindings.findChildViewById(rootView, id);
      if (howAddHeartLevelText == null) {
        break missingId;
      }

      id = R.id.tv_interaction_day;
      TextView interactionDayText = ViewBindings.findChildViewById(rootView, id);
      if (interactionDayText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_warning_tip;
      TextView warningTipText = ViewBindings.findChildViewById(rootView, id);
      if (warningTipText == null) {
        break missingId;
      }

      return new DialogImHeartBinding((ConstraintLayout) rootView, closeIcon, myHeadView,
          otherHeadView, recyclerView, duText, heartText, heartLevelText, howAddHeartLevelText,
          interactionDayText, tipText, warningTipText);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
