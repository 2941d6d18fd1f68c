/*
 * Gives typed access to the views of the video call screen, such as accept and cancel buttons,
 * hint texts, avatar and background images. A caller inflates the layout or passes an inflated
 * root to bind. bind checks eleven child ids in order and throws at the first one with no view.
 * The one exception is containerLayout, which is the root itself and is never looked up. The
 * result holds only final references, and getRoot returns the ConstraintLayout root.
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

import p2p.R;

public final class FragmentVideoCallBinding implements ViewBinding {
    /**
     * The layout root; containerLayout below refers to this same object.
     */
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
     * Filled from the root view, not from a child lookup, so it is identical to rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final View maskForeground;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView notDisturbHintView;

    @NonNull
    public final ImageView notDisturbView;

    /**
     * Assigns the references without checks; only bind guarantees that each was found.
     */
    public FragmentVideoCallBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView acceptCallHintView, @NonNull ImageView acceptCallView,
        @NonNull SimpleDraweeView avatarDraweeView, @NonNull SimpleDraweeView bgDraweeView,
        @NonNull TextView callHintView, @NonNull TextView cancelCallHintView,
        @NonNull ImageView cancelCallView, @NonNull ConstraintLayout containerLayout,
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
        this.containerLayout = containerLayout;
        this.maskForeground = maskForeground;
        this.nameView = nameView;
        this.notDisturbHintView = notDisturbHintView;
        this.notDisturbView = notDisturbView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams and stays unattached until the caller adds it.
     */
    @NonNull
    public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false here so that the inflater returns the layout root, which bind
        // expects; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
        // When true, parent must not be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoCallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.accept_call__hint_view;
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

            // The root is used directly because findChildViewById searches only below the root and
            // would never return it; since no lookup is done, id is not changed and this step can
            // never cause the throw.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

            // Reached only when all eleven lookups succeed; the same root cast is applied again,
            // so containerLayout and rootView hold one object.
            return new FragmentVideoCallBinding((ConstraintLayout) rootView, acceptCallHintView,
                acceptCallView, avatarDraweeView, bgDraweeView, callHintView, cancelCallHintView,
                cancelCallView, containerLayout, maskForeground, nameView, notDisturbHintView,
                notDisturbView);
        }
        // For example, if mask_foreground is absent, id still holds R.id.mask_foreground, since
        // the containerLayout step just before it never updates id, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so every returned binding has all thirteen fields
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
