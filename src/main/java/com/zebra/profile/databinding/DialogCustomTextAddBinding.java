/*
 * Binds the dialog_custom_text_add layout: a ConstraintLayout root with one EditText, four
 * TextViews and two plain Views. Each inflate overload creates the tree and calls bind, which
 * looks up all seven children by id and either builds the binding or throws naming the first child
 * that is missing. The binding sets nothing on the views; filling them in and wiring listeners are
 * left to callers.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomTextAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one editable view here; user input is read from this field.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view under R.id.tv_words, whose name does not match the field name.
   */
  @NonNull
  public final TextView wordsText;

  /**
   * Both divider fields are plain View references, so no subtype is required under
   * R.id.view_line_1 or R.id.view_line_2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Takes the references as given, with no null checks; only bind enforces that each child exists.
   */
  public DialogCustomTextAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull TextView wordsText, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.wordsText = wordsText;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTextAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTextAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, so root is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_custom_text_add, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTextAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The search order is fixed; with tv_cancel and view_line_2 both absent, tv_cancel is the id
      // reported.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView wordsText = ViewBindings.findChildViewById(rootView, id);
      if (wordsText == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogCustomTextAddBinding((ConstraintLayout) rootView, etContent, tvAdd, tvCancel,
          tvTitle, wordsText, viewLine1, viewLine2);
    }
    // The integer id is resolved to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
