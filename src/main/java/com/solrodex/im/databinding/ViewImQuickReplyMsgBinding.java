/*
 * Presents the view_im_quick_reply_msg layout as ten typed children under a ConstraintLayout root:
 * a LinearLayout, two Groups, three TextViews, two SleTextButtons and two plain Views. The
 * suffixes 1 and 2 pair a Group, a TextView, a SleTextButton and a background View for each of two
 * rows. Inflate builds the tree and calls bind. Bind resolves every child in declaration order and
 * throws for the first missing id, so a returned binding has no null fields.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodex.im.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ViewImQuickReplyMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a LinearLayout, so the view with id changeBtn must be a LinearLayout or a subclass,
   * not just any clickable view.
   */
  @NonNull
  public final LinearLayout changeBtn;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references. Toggling this
   * field hides or shows those views together, and bind still requires group_message_1 to exist.
   */
  @NonNull
  public final Group groupMessage1;

  @NonNull
  public final Group groupMessage2;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final SleTextButton tvSend1;

  @NonNull
  public final SleTextButton tvSend2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The background Views are plain View, so any view class with ids view_bg_1 and view_bg_2 passes
   * bind.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  /**
   * Pairs of fields share types (two Groups, TextViews, SleTextButtons and Views), so swapping the
   * 1 and 2 arguments compiles but binds the rows crosswise. Bind passes them in field order.
   */
  public ViewImQuickReplyMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeBtn, @NonNull Group groupMessage1, @NonNull Group groupMessage2,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull SleTextButton tvSend1,
      @NonNull SleTextButton tvSend2, @NonNull TextView tvTitle, @NonNull View viewBg1,
      @NonNull View viewBg2) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.groupMessage1 = groupMessage1;
    this.groupMessage2 = groupMessage2;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvSend1 = tvSend1;
    this.tvSend2 = tvSend2;
    this.tvTitle = tvTitle;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImQuickReplyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImQuickReplyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value for bind. A parent is needed only
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_im_quick_reply_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImQuickReplyMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Ten lookups run in order and the first failure stops the rest. For example, a missing
    // tv_send_2 leaves id at R.id.tv_send_2, and tv_title, view_bg_1 and view_bg_2 are never
    // searched. Children are searched only under rootView, so ids shared with other layouts do not
    // interfere.
    missingId: {
      id = R.id.changeBtn;
      LinearLayout changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.group_message_1;
      Group groupMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage1 == null) {
        break missingId;
      }

      id = R.id.group_message_2;
      Group groupMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message_1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_send_1;
      SleTextButton tvSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend1 == null) {
        break missingId;
      }

      id = R.id.tv_send_2;
      SleTextButton tvSend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_1;
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg_2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups. A root of another type passes every
      // child check, then throws a ClassCastException here.
      return new ViewImQuickReplyMsgBinding((ConstraintLayout) rootView, changeBtn, groupMessage1,
          groupMessage2, tvMessage1, tvMessage2, tvSend1, tvSend2, tvTitle, viewBg1, viewBg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
