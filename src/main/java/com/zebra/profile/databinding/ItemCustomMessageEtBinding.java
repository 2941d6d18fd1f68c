/*
 * Binds the nine required children of the item_custom_message_et layout to final fields under a
 * ConstraintLayout root. These include the IMEEditTextView customMsgEt, its text-count views, a
 * delete image, a label, a process text and viewLine. The Barrier and Space helpers are bound too,
 * so they are as required as the visible views. Both inflate overloads end in bind, which checks
 * each id in a fixed order and throws at the first missing one. Otherwise it passes all nine to
 * the constructor in the same order as the fields.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.ixdeza.widget.IMEEditTextView;
import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomMessageEtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView curTextCount;

  /**
   * A Barrier is a ConstraintLayout helper. Because it is looked up like any other child, a layout
   * without customMsgBarrier makes bind throw.
   */
  @NonNull
  public final Barrier customMsgBarrier;

  @NonNull
  public final ImageView customMsgDelete;

  @NonNull
  public final IMEEditTextView customMsgEt;

  @NonNull
  public final Space customMsgSpace;

  @NonNull
  public final TextView maxTextLen;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProcess;

  /**
   * Typed as plain View here, so it exposes only View methods.
   */
  @NonNull
  public final View viewLine;

  public ItemCustomMessageEtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView curTextCount, @NonNull Barrier customMsgBarrier,
      @NonNull ImageView customMsgDelete, @NonNull IMEEditTextView customMsgEt,
      @NonNull Space customMsgSpace, @NonNull TextView maxTextLen, @NonNull TextView tvLabel,
      @NonNull TextView tvProcess, @NonNull View viewLine) {
    this.rootView = rootView;
    this.curTextCount = curTextCount;
    this.customMsgBarrier = customMsgBarrier;
    this.customMsgDelete = customMsgDelete;
    this.customMsgEt = customMsgEt;
    this.customMsgSpace = customMsgSpace;
    this.maxTextLen = maxTextLen;
    this.tvLabel = tvLabel;
    this.tvProcess = tvProcess;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomMessageEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and detached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomMessageEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the return value is the item root. Attaching goes through
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResources.item_custom_message_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomMessageEtBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // The lookup order is curTextCount, customMsgBarrier, customMsgDelete, customMsgEt,
    // customMsgSpace, maxTextLen, tv_label, tv_process, view_line. Example: if customMsgSpace and
    // tv_label are both absent, id ends at customMsgSpace, so only customMsgSpace is reported and
    // the four later lookups never run.
    missingId: {
      id = IdResources.curTextCount;
      TextView curTextCount = ViewBindings.findChildViewById(rootView, id);
      if (curTextCount == null) {
        break missingId;
      }

      id = IdResources.customMsgBarrier;
      Barrier customMsgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBarrier == null) {
        break missingId;
      }

      id = IdResources.customMsgDelete;
      ImageView customMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (customMsgDelete == null) {
        break missingId;
      }

      id = IdResources.customMsgEt;
      IMEEditTextView customMsgEt = ViewBindings.findChildViewById(rootView, id);
      if (customMsgEt == null) {
        break missingId;
      }

      id = IdResources.customMsgSpace;
      Space customMsgSpace = ViewBindings.findChildViewById(rootView, id);
      if (customMsgSpace == null) {
        break missingId;
      }

      id = IdResources.maxTextLen;
      TextView maxTextLen = ViewBindings.findChildViewById(rootView, id);
      if (maxTextLen == null) {
        break missingId;
      }

      id = IdResources.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = IdResources.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = IdResources.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share the TextView type. Swapping, for example, tvLabel and tvProcess would
      // still compile but assign the wrong views.
      return new ItemCustomMessageEtBinding((ConstraintLayout) rootView, curTextCount,
          customMsgBarrier, customMsgDelete, customMsgEt, customMsgSpace, maxTextLen, tvLabel,
          tvProcess, viewLine);
    }
    // Runs only after a break, so id is the first id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
