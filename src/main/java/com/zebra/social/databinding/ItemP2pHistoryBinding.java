/*
 * Holds the seven child views of the item_p2p_history layout under a ConstraintLayout root: date
 * and duration text, an online indicator, a Fresco image, a user name and two call buttons.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * the children up in declaration order and builds the binding only when every one is found. A
 * missing child ends bind with a NullPointerException naming its ID, and a child of an unexpected
 * class ends it with a ClassCastException.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.hear.R;

public final class ItemP2pHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view inflated with this ID must be one; a plain TextView
   * there would fail the cast in bind, unlike callDuration and userName, which accept any
   * TextView.
   */
  @NonNull
  public final AppCompatTextView callDate;

  @NonNull
  public final TextView callDuration;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View itemOnline;

  /**
   * Fresco's image view; images reach it through Fresco calls, not through this binding.
   */
  @NonNull
  public final SimpleDraweeView itemP2pHistoryIv;

  @NonNull
  public final TextView userName;

  /**
   * The two call buttons are plain ImageViews; this class attaches no click listeners to them.
   */
  @NonNull
  public final ImageView videoCallBtn;

  @NonNull
  public final ImageView voiceCallBtn;

  public ItemP2pHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView callDate, @NonNull TextView callDuration,
      @NonNull View itemOnline, @NonNull SimpleDraweeView itemP2pHistoryIv,
      @NonNull TextView userName, @NonNull ImageView videoCallBtn,
      @NonNull ImageView voiceCallBtn) {
    this.rootView = rootView;
    this.callDate = callDate;
    this.callDuration = callDuration;
    this.itemOnline = itemOnline;
    this.itemP2pHistoryIv = itemP2pHistoryIv;
    this.userName = userName;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_p2p_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss, so if userName and voiceCallBtn are both missing, the
    // message names userName.
    missingId: {
      id = R.id.callDate;
      AppCompatTextView callDate = ViewBindings.findChildViewById(rootView, id);
      if (callDate == null) {
        break missingId;
      }

      id = R.id.callDuration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.itemP2pHistoryIv;
      SimpleDraweeView itemP2pHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (itemP2pHistoryIv == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoCallBtn;
      ImageView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      ImageView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemP2pHistoryBinding((ConstraintLayout) rootView, callDate, callDuration,
          itemOnline, itemP2pHistoryIv, userName, videoCallBtn, voiceCallBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing videoCallBtn
    // gives a message ending in :id/videoCallBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
