/*
 * Wraps the inflated profile sign-in item so callers reach its child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up each
 * required child in a fixed order and builds the object only when every lookup succeeds; otherwise
 * it throws, naming the first id that was absent. The layout root must be a ConstraintLayout, and
 * it fills both rootView and container, so those two fields always hold the same object. Instances
 * keep no other state, and no field changes after the constructor returns.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGetSuc;

  /**
   * SimpleDraweeView comes from the Fresco image library, as does ivIconBig below.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final SimpleDraweeView ivIconBig;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final ConstraintLayout viewBg;

  public ItemProfileSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull ImageView ivGetSuc, @NonNull SimpleDraweeView ivIcon,
      @NonNull SimpleDraweeView ivIconBig, @NonNull TextView tvDay, @NonNull TextView tvNumber,
      @NonNull TextView tvX, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.container = container;
    this.guideline = guideline;
    this.ivGetSuc = ivGetSuc;
    this.ivIcon = ivIcon;
    this.ivIconBig = ivIconBig;
    this.tvDay = tvDay;
    this.tvNumber = tvNumber;
    this.tvX = tvX;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its root layout_
    // attributes are not turned into LayoutParams until some container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that it can build LayoutParams for the root, and the
    // addView below does any attaching.
    View root = inflater.inflate(AppResources.LayoutRes.item_profile_sign_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so at any break id names exactly the view that
    // failed. For example, if btn_get is found but guideline is not, the break leaves id at
    // IdRes.guideline and the later lookups never run.
    missingId: {
      id = AppResources.IdRes.btn_get;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // instead of the missing-view error.
      Button btnGet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      // This cast, like the one in the return below, throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.IdRes.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_get_suc;
      ImageView ivGetSuc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGetSuc == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_icon;
      SimpleDraweeView ivIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_icon_big;
      SimpleDraweeView ivIconBig = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconBig == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_x;
      TextView tvX = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bg;
      ConstraintLayout viewBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every @NonNull field is really
      // filled.
      return new ItemProfileSignInBinding((ConstraintLayout) rootView, btnGet, container, guideline,
          ivGetSuc, ivIcon, ivIconBig, tvDay, tvNumber, tvX, viewBg);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
