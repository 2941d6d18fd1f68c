/*
 * Binds the view_gift_preview layout: a ConstraintLayout root with a gift TextView button, four
 * CheckBox toggles, a RecyclerView and a split view. bind resolves them by id in a fixed order and
 * throws a NullPointerException naming the first missing id, so a returned binding has no null
 * field.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGiftPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView giftButton;

    @NonNull
    public final CheckBox hangupButton;

    @NonNull
    public final CheckBox muteMicrophoneButton;

    @NonNull
    public final CheckBox muteSoundButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox switchCameraButton;

    @NonNull
    public final View splitView;

    /**
     * Parameters follow the field order; the four CheckBoxes share a type, so passing them in the
     * wrong order still compiles.
     */
    public ViewGiftPreviewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView giftButton,
                                  @NonNull CheckBox hangupButton,
                                  @NonNull CheckBox muteMicrophoneButton,
                                  @NonNull CheckBox muteSoundButton,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull CheckBox switchCameraButton,
                                  @NonNull View splitView) {
        this.rootView = rootView;
        this.giftButton = giftButton;
        this.hangupButton = hangupButton;
        this.muteMicrophoneButton = muteMicrophoneButton;
        this.muteSoundButton = muteSoundButton;
        this.recyclerView = recyclerView;
        this.switchCameraButton = switchCameraButton;
        this.splitView = splitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewGiftPreviewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. parent must not be
        // null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.view_gift_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so on a break id names the view that was not found, and
        // later lookups are not attempted.
        missingId:
        {
            id = R.id.giftBtn;
            // Lookups run in the order giftBtn, hangupBtn, muteMicrophone, muteSound, rv,
            // switchCameraBtn, view_split; if several ids are missing, only the first in this
            // order is reported.
            final TextView giftButton = ViewBindings.findChildViewById(rootView, id);
            if (giftButton == null) {
                break missingId;
            }

            id = R.id.hangupBtn;
            final CheckBox hangupButton = ViewBindings.findChildViewById(rootView, id);
            if (hangupButton == null) {
                break missingId;
            }

            id = R.id.muteMicrophone;
            final CheckBox muteMicrophoneButton = ViewBindings.findChildViewById(rootView, id);
            if (muteMicrophoneButton == null) {
                break missingId;
            }

            id = R.id.muteSound;
            final CheckBox muteSoundButton = ViewBindings.findChildViewById(rootView, id);
            if (muteSoundButton == null) {
                break missingId;
            }

            id = R.id.rv;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.switchCameraBtn;
            final CheckBox switchCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) {
                break missingId;
            }

            id = R.id.view_split;
            final View splitView = ViewBindings.findChildViewById(rootView, id);
            if (splitView == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing id is reported before
            // a wrong root type can cause ClassCastException.
            return new ViewGiftPreviewBinding((ConstraintLayout) rootView, giftButton, hangupButton,
                    muteMicrophoneButton, muteSoundButton, recyclerView, switchCameraButton, splitView);
        }
        // getResourceName turns the integer id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
