/*
 * Wraps the fragment_chat_setting_dialog layout: a ConstraintLayout root holding a MagicIndicator,
 * a RelativeLayout title bar, a TextView and a ViewPager. The inflate overloads build the tree and
 * pass it to bind, which finds the four children by id and stores them in final fields. The
 * binding sets no adapter, navigator or listener on the indicator or the pager, so callers have to
 * configure them after inflation.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatSettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.indicator; holding it here does not link it to viewPager.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvModify;

  /**
   * Holds the pager under R.id.viewPager, which starts with no adapter set by this class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references unchecked; only bind guarantees they exist.
   */
  public FragmentChatSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvModify, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.tvModify = tvModify;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields proper layout params while still returning
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_chat_setting_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSettingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run indicator, titleBar, tv_modify, viewPager; if titleBar and viewPager are both
      // missing, the exception names titleBar.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all four lookups succeeded.
      return new FragmentChatSettingDialogBinding((ConstraintLayout) rootView, indicator, titleBar,
          tvModify, viewPager);
    }
    // Reached only through a break; id holds the failed lookup, which becomes a readable resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
