package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import c.o0_2;

import com.zebra.resource.AppR;

import i3.c_2;
import i3.d_2;

/**
 * Binding for the merge_accost layout. bind builds an instance only once all eleven child views
 * are found, so an instance from bind has every field set.
 */
public final class MergeAccostBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final ImageView accostArrow;

  @o0_2
  public final TextView accostArrowText;

  @o0_2
  public final ImageView accostDefaultText;

  @o0_2
  public final ImageView accostVideoText;

  @o0_2
  public final ImageView accostVoiceText;

  @o0_2
  public final ImageView bgAccostDefault;

  @o0_2
  public final ImageView bgAccostVideo;

  @o0_2
  public final ImageView bgAccostVoice;

  @o0_2
  public final Group groupAccostVideo;

  @o0_2
  public final Group groupAccostVoice;

  @o0_2
  public final Group groupQuickAccost;

  /**
   * Arguments are positional and seven of them are ImageView, so swapping two of those still
   * compiles but binds the wrong views. Keep this order in step with the call in bind.
   */
  public MergeAccostBinding(@o0_2 View rootView, @o0_2 ImageView accostArrow,
      @o0_2 TextView accostArrowText, @o0_2 ImageView accostDefaultText,
      @o0_2 ImageView accostVideoText, @o0_2 ImageView accostVoiceText,
      @o0_2 ImageView bgAccostDefault, @o0_2 ImageView bgAccostVideo, @o0_2 ImageView bgAccostVoice,
      @o0_2 Group groupAccostVideo, @o0_2 Group groupAccostVoice, @o0_2 Group groupQuickAccost) {
    this.rootView = rootView;
    this.accostArrow = accostArrow;
    this.accostArrowText = accostArrowText;
    this.accostDefaultText = accostDefaultText;
    this.accostVideoText = accostVideoText;
    this.accostVoiceText = accostVoiceText;
    this.bgAccostDefault = bgAccostDefault;
    this.bgAccostVideo = bgAccostVideo;
    this.bgAccostVoice = bgAccostVoice;
    this.groupAccostVideo = groupAccostVideo;
    this.groupAccostVoice = groupAccostVoice;
    this.groupQuickAccost = groupQuickAccost;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates merge_accost into parent and then binds parent itself, so getRoot() on the result
   * returns the parent passed in, not a new view.
   */
  @o0_2
  public static MergeAccostBinding inflate(@o0_2 LayoutInflater inflater, @o0_2 ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppR.Layout.merge_accost, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException if rootView lacks any of the eleven views, for example when it did
   * not receive merge_accost.
   */
  @o0_2
  public static MergeAccostBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = AppR.AppIds.accostArrow;
    // Each id is set before its lookup, so a break leaves id naming the view that failed. Lookups
    // run in this order, so only the first missing view is reported.
    missingId: {
      ImageView accostArrow = d_2.a(rootView, id);
      if (accostArrow == null) {
        break missingId;
      }

      id = AppR.AppIds.accostArrowText;
      TextView accostArrowText = d_2.a(rootView, id);
      if (accostArrowText == null) {
        break missingId;
      }

      id = AppR.AppIds.accostDefaultText;
      ImageView accostDefaultText = d_2.a(rootView, id);
      if (accostDefaultText == null) {
        break missingId;
      }

      id = AppR.AppIds.accostVideoText;
      ImageView accostVideoText = d_2.a(rootView, id);
      if (accostVideoText == null) {
        break missingId;
      }

      id = AppR.AppIds.accostVoiceText;
      ImageView accostVoiceText = d_2.a(rootView, id);
      if (accostVoiceText == null) {
        break missingId;
      }

      id = AppR.AppIds.bgAccostDefault;
      ImageView bgAccostDefault = d_2.a(rootView, id);
      if (bgAccostDefault == null) {
        break missingId;
      }

      id = AppR.AppIds.bgAccostVideo;
      ImageView bgAccostVideo = d_2.a(rootView, id);
      if (bgAccostVideo == null) {
        break missingId;
      }

      id = AppR.AppIds.bgAccostVoice;
      ImageView bgAccostVoice = d_2.a(rootView, id);
      if (bgAccostVoice == null) {
        break missingId;
      }

      // The three ConstraintLayout Group views are required like any other child. A layout without
      // them fails here.
      id = AppR.AppIds.groupAccostVideo;
      Group groupAccostVideo = d_2.a(rootView, id);
      if (groupAccostVideo == null) {
        break missingId;
      }

      id = AppR.AppIds.groupAccostVoice;
      Group groupAccostVoice = d_2.a(rootView, id);
      if (groupAccostVoice == null) {
        break missingId;
      }

      id = AppR.AppIds.groupQuickAccost;
      Group groupQuickAccost = d_2.a(rootView, id);
      if (groupQuickAccost == null) {
        break missingId;
      }

      return new MergeAccostBinding(rootView, accostArrow, accostArrowText, accostDefaultText,
          accostVideoText, accostVoiceText, bgAccostDefault, bgAccostVideo, bgAccostVoice,
          groupAccostVideo, groupAccostVoice, groupQuickAccost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
