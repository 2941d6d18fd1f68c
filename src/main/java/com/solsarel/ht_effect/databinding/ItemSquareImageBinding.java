/*
 * Holds typed references to the three children of the square-image item: a ConstraintLayout root
 * with two image views and a text view. inflate creates the view tree and passes it to bind, which
 * looks up each child by id and builds the holder. If any child is missing, the whole binding
 * fails with an exception naming that id.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

public final class ItemSquareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgMaker;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemSquareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgMaker, @NonNull AppCompatImageView ivPreview,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bgMaker = bgMaker;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a given parent only shapes the layout
    // params. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareImageBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // The labeled block runs its lookups in a fixed order, so the first absent child decides the
    // reported id. For example, with bg_maker present and iv_preview missing, id is left at
    // iv_preview when the break fires.
    missingId: {
      id = R.id.bg_maker;
      AppCompatImageView bgMaker = ViewBindings.findChildViewById(rootView, id);
      if (bgMaker == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSquareImageBinding((ConstraintLayout) rootView, bgMaker, ivPreview, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
