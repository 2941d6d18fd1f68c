/*
 * Binds the item_comment_title layout, a ConstraintLayout root with three required TextViews and
 * one plain View. The inflate overloads delegate to bind, which looks up the four ids in order. It
 * either builds the binding through the constructor, which only stores the references, or throws
 * an exception naming the first id not found.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moment.R;

public final class ItemCommentTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTip;

  /**
   * Held as a bare View, so callers can change its visibility or size but nothing type-specific.
   */
  @NonNull
  public final View viewTop;

  public ItemCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLabel, @NonNull TextView tvTip,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvCommentNum = tvCommentNum;
    this.tvLabel = tvLabel;
    this.tvTip = tvTip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind casts.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_comment_num and tv_label resolve but tv_tip does not, id still equals
    // R.id.tv_tip at the break, so that id is named and view_top is not searched.
    missingId: {
      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The three TextView arguments are interchangeable by type, so only their order ties each
      // one to its field. The root must also be a ConstraintLayout, or the cast throws.
      return new ItemCommentTitleBinding((ConstraintLayout) rootView, tvCommentNum, tvLabel, tvTip,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
