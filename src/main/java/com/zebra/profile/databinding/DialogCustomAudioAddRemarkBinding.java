/*
 * Binds the dialog_custom_audio_add_remark layout, a ConstraintLayout root with one EditText, four
 * TextViews and two plain Views. inflate builds the tree and calls bind; bind finds the seven
 * children by id, throws on the first that is absent, and otherwise passes all of them to the
 * constructor. The result only stores references: it sets no text, listeners or input filters,
 * which remain the caller's job.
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

public final class DialogCustomAudioAddRemarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; read input from here, not from the TextViews.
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
   * Holds the view found under R.id.tv_words, so the field name differs from the id name.
   */
  @NonNull
  public final TextView wordsText;

  /**
   * viewLine1 and viewLine2 are typed only as View, so bind accepts any view type under
   * R.id.view_line_1 and R.id.view_line_2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Assigns fields as given; passing null here is not checked, unlike the bind path.
   */
  public DialogCustomAudioAddRemarkBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCustomAudioAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved; pass the
    // container through the other overload when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAudioAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater itself, so root is always the layout's own root
    // view and safe to hand to bind.
    View root = inflater.inflate(R.layout.dialog_custom_audio_add_remark, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAudioAddRemarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run from et_content down to view_line_2; if both tv_add and tv_title are missing,
      // the exception names tv_add.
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

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new DialogCustomAudioAddRemarkBinding((ConstraintLayout) rootView, etContent, tvAdd,
          tvCancel, tvTitle, wordsText, viewLine1, viewLine2);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
