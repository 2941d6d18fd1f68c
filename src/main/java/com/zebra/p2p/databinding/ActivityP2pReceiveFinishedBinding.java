/*
 * Binds the activity_p2p_receive_finished layout: a ConstraintLayout root with eight required
 * children. These are a background image, a divider, a mask, four text views and a return button.
 * inflate builds the tree and passes the root to bind. bind looks up every child by id and either
 * returns one binding holding them all or throws, naming the first id it could not find. Since
 * every field is @NonNull and final, a binding that exists always has all eight views.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.p2p.R2;

public final class ActivityP2pReceiveFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bgDraweeview;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView incomeHintTitle;

  @NonNull
  public final TextView incomeView;

  /**
   * Also a plain View, found by mask_foreground.
   */
  @NonNull
  public final View maskForeground;

  /**
   * Typed as Button, so the layout must declare a Button or a subclass at return_view.
   */
  @NonNull
  public final Button returnView;

  @NonNull
  public final TextView timerView;

  public ActivityP2pReceiveFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bgDraweeview, @NonNull View divideLine,
      @NonNull TextView hintText, @NonNull TextView incomeHintTitle, @NonNull TextView incomeView,
      @NonNull View maskForeground, @NonNull Button returnView, @NonNull TextView timerView) {
    this.rootView = rootView;
    this.bgDraweeview = bgDraweeview;
    this.divideLine = divideLine;
    this.hintText = hintText;
    this.incomeHintTitle = incomeHintTitle;
    this.incomeView = incomeView;
    this.maskForeground = maskForeground;
    this.returnView = returnView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pReceiveFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pReceiveFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. The tree is attached by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R2.Layout2.activity_p2p_receive_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pReceiveFinishedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in constructor-argument order, from bg_draweeview through timer_view. If
    // hint_text and timer_view are both absent, the exception names hint_text, because that check
    // is reached first and the later checks never run.
    missingId: {
      id = R2.Id.bg_draweeview;
      // The result type is inferred from the local, so a view at this id that is not a
      // SimpleDraweeView fails with a ClassCastException rather than with the missing-view
      // message.
      SimpleDraweeView bgDraweeview = ViewBindings.findChildViewById(rootView, id);
      if (bgDraweeview == null) {
        break missingId;
      }

      id = R2.Id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R2.Id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R2.Id.income_hint_title;
      TextView incomeHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeHintTitle == null) {
        break missingId;
      }

      id = R2.Id.income_view;
      TextView incomeView = ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      id = R2.Id.mask_foreground;
      View maskForeground = ViewBindings.findChildViewById(rootView, id);
      if (maskForeground == null) {
        break missingId;
      }

      id = R2.Id.return_view;
      Button returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R2.Id.timer_view;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root itself must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityP2pReceiveFinishedBinding((ConstraintLayout) rootView, bgDraweeview,
          divideLine, hintText, incomeHintTitle, incomeView, maskForeground, returnView, timerView);
    }
    // Runs only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for a missing view, with its resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
