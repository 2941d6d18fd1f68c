package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;

import app.archive.Resource;

import q3.c_2;
import q3.d_2;

/**
 * Views of activity_simple_video. Every field is non-null because bind throws when any of them is
 * absent.
 */
public final class ActivitySimpleVideoBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView ivPlay;

    @o0_2
    public final TextureView videoTexture;

    public ActivitySimpleVideoBinding(@o0_2 ConstraintLayout rootView,
                                      @o0_2 ImageView ivPlay,
                                      @o0_2 TextureView videoTexture) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.videoTexture = videoTexture;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ActivitySimpleVideoBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ActivitySimpleVideoBinding inflate(@o0_2 LayoutInflater inflater,
                                                     @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root's layout params are resolved, but attached only
        // below when asked. attachToParent true needs a non-null parent.
        View root = inflater.inflate(Resource.Layout2.activity_simple_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivitySimpleVideoBinding bind(@o0_2 View rootView) {
        // Holds the id being looked up, so after a break it names the first view that was not
        // found.
        int id;
        missingId:
        {
            id = Resource.Id.iv_play;
            ImageView ivPlay = (ImageView) d_2.a(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = Resource.Id.video_texture;
            TextureView videoTexture = (TextureView) d_2.a(rootView, id);
            if (videoTexture == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySimpleVideoBinding((ConstraintLayout) rootView, ivPlay, videoTexture);
        }
        // The message carries the full resource name, for example the name of iv_play when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
