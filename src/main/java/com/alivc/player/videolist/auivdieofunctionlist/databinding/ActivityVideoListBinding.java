/*
 * Wraps the inflated activity_video_list layout, whose root is a FrameLayout. Both inflate
 * overloads end in bind, which looks up the VideoListView child by its id. If it finds the child,
 * bind returns an instance holding the root and that child; if not, it throws.
 */
package com.alivc.player.videolist.auivdieofunctionlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.player.videolist.auivdieofunctionlist.R;
import com.alivc.player.videolist.auivideofunctionlist.VideoListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoListView auiVideoListView;

    private ActivityVideoListBinding(@NonNull FrameLayout rootView,
                                     @NonNull VideoListView auiVideoListView) {
        this.rootView = rootView;
        this.auiVideoListView = auiVideoListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the inflated layout's own root reaches bind,
        // then adds it to the parent here only when asked.
        View root = inflater.inflate(R.layout.activity_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup leave early by break and fall through to one
        // shared error path; a successful lookup returns from inside the block.
        missingId: {
            id = R.ViewId.aui_video_list_view;
            VideoListView auiVideoListView = (VideoListView) ViewBindings.findChildViewById(rootView, id);
            if (auiVideoListView == null) {
                break missingId;
            }

            return new ActivityVideoListBinding((FrameLayout) rootView, auiVideoListView);
        }
        // Turns the numeric id into its resource name so the exception says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
