/*
 * Wraps the view tree of the fragment_audio_call layout so callers reach each of its views through
 * a typed final field instead of looking each one up by id. Both inflate overloads create the tree
 * and then pass it to bind. bind finds every required view under the root and gives them all to
 * the constructor, which only stores them. A missing view stops binding with an exception that
 * names its resource, so a binding object exists only when every field is non-null. rootView and
 * rootContainer end up as the same ConstraintLayout.
 */
package com.zebra.p2p.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;

import app.p2p.R;

/**
 * Instances hold only final references and do nothing beyond getRoot; create them through inflate
 * or bind so that the presence checks run first.
 */
public final class FragmentAudioCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptCallHintView;

  @NonNull
  public final ImageView acceptCallView;

  @NonNull
  public final SimpleDraweeView avatarDraweeView;

  @NonNull
  public final SimpleDraweeView bgDraweeView;

  @NonNull
  public final TextView callHintView;

  @NonNull
  public final TextView cancelCallHintView;

  @NonNull
  public final ImageView cancelCallView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View maskForeground;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView notDisturbHintView;

  @NonNull
  public final ImageView notDisturbView;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees each
   * argument is non-null.
   */
  public FragmentAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptCallHintView, @NonNull ImageView acceptCallView,
      @NonNull SimpleDraweeView avatarDraweeView, @NonNull SimpleDraweeView bgDraweeView,
      @NonNull TextView callHintView, @NonNull TextView cancelCallHintView,
      @NonNull ImageView cancelCallView, @NonNull ConstraintLayout rootContainer,
      @NonNull View maskForeground, @NonNull TextView nameView,
      @NonNull TextView notDisturbHintView, @NonNull ImageView notDisturbView) {
    this.rootView = rootView;
    this.acceptCallHintView = acceptCallHintView;
    this.acceptCallView = acceptCallView;
    this.avatarDraweeView = avatarDraweeView;
    this.bgDraweeView = bgDraweeView;
    this.callHintView = callHintView;
    this.cancelCallHintView = cancelCallHintView;
    this.cancelCallView = cancelCallView;
    this.rootContainer = rootContainer;
    this.maskForeground = maskForeground;
    this.nameView = nameView;
    this.notDisturbHintView = notDisturbHintView;
    this.notDisturbView = notDisturbView;
  }

  /**
   * Satisfies ViewBinding by returning the top view that inflate created or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false stops
    // the inflater from attaching. Attaching is done separately below so that the inflater returns
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_audio_call, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioCallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id before it searches, so on any break id still holds the id that was not
    // found, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.accept_call_hint_view;
      // The result type follows the variable, so a view with this id but of another type fails
      // here with a ClassCastException rather than returning null.
      TextView acceptCallHintView = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallHintView == null) {
        break missingId;
      }

      id = R.id.accept_call_view;
      ImageView acceptCallView = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallView == null) {
        break missingId;
      }

      id = R.id.avatar_draweeview;
      SimpleDraweeView avatarDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarDraweeView == null) {
        break missingId;
      }

      id = R.id.bg_draweeview;
      SimpleDraweeView bgDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (bgDraweeView == null) {
        break missingId;
      }

      id = R.id.call_hint_view;
      TextView callHintView = ViewBindings.findChildViewById(rootView, id);
      if (callHintView == null) {
        break missingId;
      }

      id = R.id.cancel_call_hint_view;
      TextView cancelCallHintView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallHintView == null) {
        break missingId;
      }

      id = R.id.cancel_call_view;
      ImageView cancelCallView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallView == null) {
        break missingId;
      }

      // This casts the root itself and does no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining views are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.mask_foreground;
      View maskForeground = ViewBindings.findChildViewById(rootView, id);
      if (maskForeground == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.not_disturb_hint_view;
      TextView notDisturbHintView = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbHintView == null) {
        break missingId;
      }

      id = R.id.not_disturb_view;
      ImageView notDisturbView = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root is passed both as rootView and as
      // rootContainer.
      return new FragmentAudioCallBinding((ConstraintLayout) rootView, acceptCallHintView,
          acceptCallView, avatarDraweeView, bgDraweeView, callHintView, cancelCallHintView,
          cancelCallView, rootContainer, maskForeground, nameView, notDisturbHintView,
          notDisturbView);
    }
    // Example: if accept_call_view is absent, id is R.id.accept_call_view, and getResourceName
    // yields a name of the form package:id/accept_call_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
