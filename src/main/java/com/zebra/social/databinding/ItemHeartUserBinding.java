/*
 * Binds the item_heart_user layout: a ConstraintLayout root with a nickname TextView, a
 * RadioButton and a Fresco SimpleDraweeView. inflate builds the tree and passes its root to bind,
 * which looks up heartNickName, heartRb and heartUserIv in that order. The constructor runs only
 * when all three are found; otherwise bind throws a NullPointerException naming the first missing
 * ID.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.hear.R;

public final class ItemHeartUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heartNickName;

  /**
   * bind only finds this button; any checked state or listener is set outside this class.
   */
  @NonNull
  public final RadioButton heartRb;

  /**
   * Fresco's image view; images are loaded into it through Fresco calls such as setImageURI, not
   * through this binding.
   */
  @NonNull
  public final SimpleDraweeView heartUserIv;

  public ItemHeartUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heartNickName, @NonNull RadioButton heartRb,
      @NonNull SimpleDraweeView heartUserIv) {
    this.rootView = rootView;
    this.heartNickName = heartNickName;
    this.heartRb = heartRb;
    this.heartUserIv = heartUserIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; a non-null parent
    // only supplies LayoutParams unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.item_heart_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartUserBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // If heartRb and heartUserIv are both missing, the exception names heartRb because its lookup
    // runs first.
    missingId: {
      id = R.id.heartNickName;
      TextView heartNickName = ViewBindings.findChildViewById(rootView, id);
      if (heartNickName == null) {
        break missingId;
      }

      id = R.id.heartRb;
      RadioButton heartRb = ViewBindings.findChildViewById(rootView, id);
      if (heartRb == null) {
        break missingId;
      }

      id = R.id.heartUserIv;
      SimpleDraweeView heartUserIv = ViewBindings.findChildViewById(rootView, id);
      if (heartUserIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new ItemHeartUserBinding((ConstraintLayout) rootView, heartNickName, heartRb,
          heartUserIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
