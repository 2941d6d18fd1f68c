/*
 * Binds the chat_pin_activity layout, a LinearLayout root holding eight views. They include the
 * BackTitleBar pinTitleBar, the RecyclerView pinRecyclerView, the LinearLayouts pinTopLayout,
 * pinBodyLayout and pinEmptyView, the TextViews emptyTv and pinNetworkErrorTv, and the plain View
 * pinSplitLine. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * all eight ids in a fixed order and constructs the binding only when every one is found. The
 * first missing id is reported in a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPinActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView emptyTv;

  @NonNull public final LinearLayout pinBodyLayout;

  @NonNull public final LinearLayout pinEmptyView;

  @NonNull public final TextView pinNetworkErrorTv;

  @NonNull public final RecyclerView pinRecyclerView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View pinSplitLine;

  @NonNull public final BackTitleBar pinTitleBar;

  @NonNull public final LinearLayout pinTopLayout;

  private ChatPinActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView emptyTv,
      @NonNull LinearLayout pinBodyLayout,
      @NonNull LinearLayout pinEmptyView,
      @NonNull TextView pinNetworkErrorTv,
      @NonNull RecyclerView pinRecyclerView,
      @NonNull View pinSplitLine,
      @NonNull BackTitleBar pinTitleBar,
      @NonNull LinearLayout pinTopLayout) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.pinBodyLayout = pinBodyLayout;
    this.pinEmptyView = pinEmptyView;
    this.pinNetworkErrorTv = pinNetworkErrorTv;
    this.pinRecyclerView = pinRecyclerView;
    this.pinSplitLine = pinSplitLine;
    this.pinTitleBar = pinTitleBar;
    this.pinTopLayout = pinTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPinActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it but leaves it detached. It
    // is attached only when attachToParent is true, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.chat_pin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPinActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. For example, if empty_tv is found but
      // pin_body_layout and pin_top_layout are missing, the break happens at pin_body_layout and
      // the exception names it.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pin_body_layout;
      LinearLayout pinBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinBodyLayout == null) {
        break missingId;
      }

      id = R.id.pin_empty_view;
      LinearLayout pinEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pinEmptyView == null) {
        break missingId;
      }

      id = R.id.pin_network_error_tv;
      TextView pinNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (pinNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.pin_recycler_view;
      RecyclerView pinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinRecyclerView == null) {
        break missingId;
      }

      id = R.id.pin_split_line;
      View pinSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (pinSplitLine == null) {
        break missingId;
      }

      id = R.id.pin_title_bar;
      BackTitleBar pinTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pinTitleBar == null) {
        break missingId;
      }

      id = R.id.pin_top_layout;
      LinearLayout pinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTopLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ChatPinActivityBinding((LinearLayout) rootView, emptyTv, pinBodyLayout,
          pinEmptyView, pinNetworkErrorTv, pinRecyclerView, pinSplitLine, pinTitleBar,
          pinTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
