/*
 * Binds the activity_simple_video layout to typed fields. inflate builds the view tree, and bind
 * looks up the play image and the video texture by id, failing fast if either is missing. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextureView videoTexture;

    public ActivitySimpleVideoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivPlay,
                                      @NonNull TextureView videoTexture) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.videoTexture = videoTexture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so layout params come from it, but never attaches there. Attaching
        // is done below by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Resource.Layout2.activity_simple_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, on a break, it still names the view that was
            // not found.
            id = Resource.Id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = Resource.Id.video_texture;
            TextureView videoTexture = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (videoTexture == null) {
                break missingId;
            }

            return new ActivitySimpleVideoBinding((ConstraintLayout) rootView, ivPlay, videoTexture);
        }
        // Reached only through a break; turns the numeric id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
