/*
 * Gives typed access to the views of an incoming p2p call notice: accept and hang-up buttons, the
 * caller's name, price and gender-age texts, images and a TextureView for video. A caller inflates
 * the layout or passes an inflated root to bind. bind checks nine ids in a fixed order and throws
 * at the first one with no view; otherwise it casts the root to ConstraintLayout and builds the
 * binding. getRoot returns that root.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class FragmentZbP2pCallNotifyBinding implements ViewBinding {
    /**
     * The layout root as cast by bind; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView bgDecor;

    @NonNull
    public final TextView callAcceptBtn;

    @NonNull
    public final TextView callHangupBtn;

    @NonNull
    public final TextView callOppositeName;

    @NonNull
    public final TextView callPriceTv;

    @NonNull
    public final ImageView freeTip;

    @NonNull
    public final SimpleDraweeView oppositeUserIv;

    @NonNull
    public final TextView genderAgeTv;

    /**
     * A TextureView shows content through a SurfaceTexture that exists only after the view is
     * attached to a hardware-accelerated window, so it cannot be drawn into straight after
     * binding.
     */
    @NonNull
    public final TextureView videoTexture;

    /**
     * Takes the references as given, with no checks; bind is where each one is confirmed present.
     */
    public FragmentZbP2pCallNotifyBinding(@NonNull ConstraintLayout rootView,
        @NonNull SimpleDraweeView bgDecor, @NonNull TextView callAcceptBtn,
        @NonNull TextView callHangupBtn, @NonNull TextView callOppositeName,
        @NonNull TextView callPriceTv, @NonNull ImageView freeTip,
        @NonNull SimpleDraweeView oppositeUserIv, @NonNull TextView genderAgeTv,
        @NonNull TextureView videoTexture) {
        this.rootView = rootView;
        this.bgDecor = bgDecor;
        this.callAcceptBtn = callAcceptBtn;
        this.callHangupBtn = callHangupBtn;
        this.callOppositeName = callOppositeName;
        this.callPriceTv = callPriceTv;
        this.freeTip = freeTip;
        this.oppositeUserIv = oppositeUserIv;
        this.genderAgeTv = genderAgeTv;
        this.videoTexture = videoTexture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no LayoutParams and is left unattached.
     */
    @NonNull
    public static FragmentZbP2pCallNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZbP2pCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so that the inflater returns the layout root for bind; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_zb_p2p_call_notify, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZbP2pCallNotifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bgDecor;
            SimpleDraweeView bgDecor = ViewBindings.findChildViewById(rootView, id);
            if (bgDecor == null) {
                break missingId;
            }

            id = R.id.callAcceptBtn;
            TextView callAcceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (callAcceptBtn == null) {
                break missingId;
            }

            id = R.id.callHangupBtn;
            TextView callHangupBtn = ViewBindings.findChildViewById(rootView, id);
            if (callHangupBtn == null) {
                break missingId;
            }

            id = R.id.callOppositeName;
            TextView callOppositeName = ViewBindings.findChildViewById(rootView, id);
            if (callOppositeName == null) {
                break missingId;
            }

            id = R.id.callPriceTv;
            TextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (callPriceTv == null) {
                break missingId;
            }

            id = R.id.free_tip;
            ImageView freeTip = ViewBindings.findChildViewById(rootView, id);
            if (freeTip == null) {
                break missingId;
            }

            id = R.id.oppositeUserIv;
            SimpleDraweeView oppositeUserIv = ViewBindings.findChildViewById(rootView, id);
            if (oppositeUserIv == null) {
                break missingId;
            }

            // The id tvGenderAge fills the field genderAgeTv, so the field and the layout id
            // differ in word order.
            id = R.id.tvGenderAge;
            TextView genderAgeTv = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeTv == null) {
                break missingId;
            }

            id = R.id.video_texture;
            TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
            if (videoTexture == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or
            // this cast throws.
            return new FragmentZbP2pCallNotifyBinding((ConstraintLayout) rootView, bgDecor,
                callAcceptBtn, callHangupBtn, callOppositeName, callPriceTv, freeTip, oppositeUserIv,
                genderAgeTv, videoTexture);
        }
        // For example, if free_tip and video_texture are both absent, the break happens at
        // free_tip, so only that id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
