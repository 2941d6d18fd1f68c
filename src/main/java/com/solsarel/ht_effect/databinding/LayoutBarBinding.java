/*
 * Binds the bar layout into one object with a public final field per child. Its LinearLayout root
 * holds two text views, two plain views, an image view and a SeekBar. Callers get the object
 * either from inflate, which creates the tree, or from bind on an existing tree; both paths run
 * the same six ordered id lookups. Fields are set once in the constructor, so the holder stays
 * tied to the views it was built from.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

public final class LayoutBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView htBubbleTV;

  @NonNull
  public final View htMiddleV;

  @NonNull
  public final TextView htNumberTV;

  @NonNull
  public final View htProgressV;

  @NonNull
  public final AppCompatImageView htRenderEnableIV;

  @NonNull
  public final SeekBar htSeekBar;

  /**
   * Does no checking of its own; bind is the path that ensures each argument was found under the
   * root.
   */
  public LayoutBarBinding(@NonNull LinearLayout rootView, @NonNull TextView htBubbleTV,
      @NonNull View htMiddleV, @NonNull TextView htNumberTV, @NonNull View htProgressV,
      @NonNull AppCompatImageView htRenderEnableIV, @NonNull SeekBar htSeekBar) {
    this.rootView = rootView;
    this.htBubbleTV = htBubbleTV;
    this.htMiddleV = htMiddleV;
    this.htNumberTV = htNumberTV;
    this.htProgressV = htProgressV;
    this.htRenderEnableIV = htRenderEnableIV;
    this.htSeekBar = htSeekBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Each step stores the id before searching, so after a break id names the missing view.
    // getResourceName then turns that id into the full package:type/name form for the message.
    missingId: {
      id = R.id.htBubbleTV;
      TextView htBubbleTV = ViewBindings.findChildViewById(rootView, id);
      if (htBubbleTV == null) {
        break missingId;
      }

      id = R.id.htMiddleV;
      View htMiddleV = ViewBindings.findChildViewById(rootView, id);
      if (htMiddleV == null) {
        break missingId;
      }

      id = R.id.htNumberTV;
      TextView htNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (htNumberTV == null) {
        break missingId;
      }

      id = R.id.htProgressV;
      View htProgressV = ViewBindings.findChildViewById(rootView, id);
      if (htProgressV == null) {
        break missingId;
      }

      id = R.id.htRenderEnableIV;
      AppCompatImageView htRenderEnableIV = ViewBindings.findChildViewById(rootView, id);
      if (htRenderEnableIV == null) {
        break missingId;
      }

      id = R.id.htSeekBar;
      SeekBar htSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (htSeekBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all children were found.
      return new LayoutBarBinding((LinearLayout) rootView, htBubbleTV, htMiddleV, htNumberTV,
          htProgressV, htRenderEnableIV, htSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
