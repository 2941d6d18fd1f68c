/*
 * Turns the fragment_moment layout into one object holding typed references to its
 * ConstraintLayout root and four required children. Both inflate overloads end in bind, which
 * looks up each child by id and then either calls the constructor or throws an exception naming
 * the first id it could not find. The constructor only stores what bind hands it. Callers keep the
 * instance and reach the views through its final fields, and getRoot returns the same root.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moment.R;

public final class FragmentMomentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final MagicIndicator momentIndicator;

  @NonNull
  public final ViewPager momentVp;

  @NonNull
  public final TextView tvMsgDot;

  public FragmentMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsg,
      @NonNull MagicIndicator momentIndicator, @NonNull ViewPager momentVp,
      @NonNull TextView tvMsgDot) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.momentIndicator = momentIndicator;
    this.momentVp = momentVp;
    this.tvMsgDot = tvMsgDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can size the root's layout params
    // for parent without adding it. The add happens by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the id that came back
    // null. For example, if iv_msg is found but momentIndicator is not, the exception names
    // momentIndicator and the last two lookups never run.
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.momentIndicator;
      MagicIndicator momentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (momentIndicator == null) {
        break missingId;
      }

      id = R.id.momentVp;
      ViewPager momentVp = ViewBindings.findChildViewById(rootView, id);
      if (momentVp == null) {
        break missingId;
      }

      id = R.id.tv_msg_dot;
      TextView tvMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDot == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException.
      return new FragmentMomentBinding((ConstraintLayout) rootView, ivMsg, momentIndicator,
          momentVp, tvMsgDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
