/*
 * Collects typed references to the eleven views of the merge_accost layout so callers do not
 * repeat id lookups. inflate adds the layout's views into a caller-supplied parent and then calls
 * bind on that same parent. bind finds each child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first missing view ends the search with a
 * NullPointerException naming its resource. All fields are final, so the references cannot change
 * after construction.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeAccostBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when the binding comes from inflate, it is the parent
   * ViewGroup itself, not a view created by inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accostArrow;

  @NonNull
  public final TextView accostArrowText;

  /**
   * bind requires an ImageView under this id, as it does for the video and voice entries that
   * follow.
   */
  @NonNull
  public final ImageView accostDefaultText;

  @NonNull
  public final ImageView accostVideoText;

  @NonNull
  public final ImageView accostVoiceText;

  @NonNull
  public final ImageView bgAccostDefault;

  @NonNull
  public final ImageView bgAccostVideo;

  @NonNull
  public final ImageView bgAccostVoice;

  /**
   * These are ConstraintLayout Group handles; visibility set on a Group is applied to the views it
   * references, and those references are declared in the layout, not here.
   */
  @NonNull
  public final Group groupAccostVideo;

  @NonNull
  public final Group groupAccostVoice;

  @NonNull
  public final Group groupQuickAccost;

  /**
   * The constructor stores the references unchecked; bind is the path that guarantees each one is
   * non-null, and its argument order must match this parameter list.
   */
  public MergeAccostBinding(@NonNull View rootView, @NonNull ImageView accostArrow,
      @NonNull TextView accostArrowText, @NonNull ImageView accostDefaultText,
      @NonNull ImageView accostVideoText, @NonNull ImageView accostVoiceText,
      @NonNull ImageView bgAccostDefault, @NonNull ImageView bgAccostVideo, @NonNull ImageView bgAccostVoice,
      @NonNull Group groupAccostVideo, @NonNull Group groupAccostVoice, @NonNull Group groupQuickAccost) {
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
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAccostBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, because the annotation is not enforced at run time and the
    // inflated views need a parent to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent, so bind can
    // then find them among parent's descendants.
    inflater.inflate(Resource.Layout.merge_accost, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAccostBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = Resource.AppIds.accostArrow;
    // The labeled block lets every failed lookup jump to the single error path with one break;
    // reaching the return means all eleven views were found.
    missingId: {
      // The target type is inferred from the assignment, so a view with this id that is not an
      // ImageView fails with ClassCastException rather than producing null.
      ImageView accostArrow = ViewBindings.findChildViewById(rootView, id);
      if (accostArrow == null) {
        break missingId;
      }

      id = Resource.AppIds.accostArrowText;
      TextView accostArrowText = ViewBindings.findChildViewById(rootView, id);
      if (accostArrowText == null) {
        break missingId;
      }

      id = Resource.AppIds.accostDefaultText;
      ImageView accostDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (accostDefaultText == null) {
        break missingId;
      }

      id = Resource.AppIds.accostVideoText;
      ImageView accostVideoText = ViewBindings.findChildViewById(rootView, id);
      if (accostVideoText == null) {
        break missingId;
      }

      id = Resource.AppIds.accostVoiceText;
      ImageView accostVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (accostVoiceText == null) {
        break missingId;
      }

      id = Resource.AppIds.bgAccostDefault;
      ImageView bgAccostDefault = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostDefault == null) {
        break missingId;
      }

      id = Resource.AppIds.bgAccostVideo;
      ImageView bgAccostVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostVideo == null) {
        break missingId;
      }

      id = Resource.AppIds.bgAccostVoice;
      ImageView bgAccostVoice = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostVoice == null) {
        break missingId;
      }

      id = Resource.AppIds.groupAccostVideo;
      Group groupAccostVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupAccostVideo == null) {
        break missingId;
      }

      id = Resource.AppIds.groupAccostVoice;
      Group groupAccostVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupAccostVoice == null) {
        break missingId;
      }

      id = Resource.AppIds.groupQuickAccost;
      Group groupQuickAccost = ViewBindings.findChildViewById(rootView, id);
      if (groupQuickAccost == null) {
        break missingId;
      }

      return new MergeAccostBinding(rootView, accostArrow, accostArrowText, accostDefaultText,
          accostVideoText, accostVoiceText, bgAccostDefault, bgAccostVideo, bgAccostVoice,
          groupAccostVideo, groupAccostVoice, groupQuickAccost);
    }
    // The recorded id becomes its full resource name for the message. For example, if
    // accostVideoText is the first view absent, the three earlier lookups succeed and the message
    // names accostVideoText's id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
