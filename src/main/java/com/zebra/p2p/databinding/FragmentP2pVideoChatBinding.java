/*
 * Gives typed access to the views of the p2p video chat screen, including a nested binding for an
 * included balance warning layout. A caller inflates the layout or passes an inflated root to
 * bind, and bind then checks eighteen child ids in a fixed order. bind stops at the first id with
 * no view and throws with that id's resource name. When all are found it builds the nested
 * binding, casts the root to FrameLayout and passes everything to the constructor. The result
 * holds only these final references, and getRoot returns the FrameLayout root.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.ui.GestureContainer;

import p2p.R;

public final class FragmentP2pVideoChatBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to FrameLayout; getRoot returns the same reference.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarDraweeView;

    /**
     * A binding object rather than a view, so the children of the included warning layout are
     * reached through its own fields.
     */
    @NonNull
    public final ViewBalanceWarningBinding balanceWarning;

    @NonNull
    public final FrameLayout bigAnimationContainer;

    @NonNull
    public final ImageView commentView;

    @NonNull
    public final ImageView exitView;

    @NonNull
    public final ImageView followView;

    @NonNull
    public final ConstraintLayout fullScreenVideoContainer;

    /**
     * Typed as the app's GestureContainer, so the view with this id must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final GestureContainer gestureContainer;

    @NonNull
    public final SimpleDraweeView giftView;

    @NonNull
    public final TextView incomeView;

    @NonNull
    public final ConstraintLayout interactiveContainer;

    @NonNull
    public final ImageView moreView;

    @NonNull
    public final ImageView muteView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View smallScreenVideoMask;

    @NonNull
    public final ImageView speakerView;

    @NonNull
    public final TextView timerView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores the references as given with no checks; bind is the path that ensures each one was
     * found.
     */
    public FragmentP2pVideoChatBinding(@NonNull FrameLayout rootView,
        @NonNull SimpleDraweeView avatarDraweeView,
        @NonNull ViewBalanceWarningBinding balanceWarning,
        @NonNull FrameLayout bigAnimationContainer, @NonNull ImageView commentView,
        @NonNull ImageView exitView, @NonNull ImageView followView,
        @NonNull ConstraintLayout fullScreenVideoContainer,
        @NonNull GestureContainer gestureContainer, @NonNull SimpleDraweeView giftView,
        @NonNull TextView incomeView, @NonNull ConstraintLayout interactiveContainer,
        @NonNull ImageView moreView, @NonNull ImageView muteView, @NonNull TextView nameView,
        @NonNull View smallScreenVideoMask, @NonNull ImageView speakerView,
        @NonNull TextView timerView, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.avatarDraweeView = avatarDraweeView;
        this.balanceWarning = balanceWarning;
        this.bigAnimationContainer = bigAnimationContainer;
        this.commentView = commentView;
        this.exitView = exitView;
        this.followView = followView;
        this.fullScreenVideoContainer = fullScreenVideoContainer;
        this.gestureContainer = gestureContainer;
        this.giftView = giftView;
        this.incomeView = incomeView;
        this.interactiveContainer = interactiveContainer;
        this.moreView = moreView;
        this.muteView = muteView;
        this.nameView = nameView;
        this.smallScreenVideoMask = smallScreenVideoMask;
        this.speakerView = speakerView;
        this.timerView = timerView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root has no LayoutParams from a container
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentP2pVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentP2pVideoChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false here so that the returned view is the layout root needed by
        // bind; parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_p2p_video_chat, parent, false);
        // Requires a non-null parent when true, because addView is called on it with no null
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentP2pVideoChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is stored before its search, so a break leaves id holding the one lookup
            // that just failed.
            id = R.id.avatar_draweeview;
            SimpleDraweeView avatarDraweeView = ViewBindings.findChildViewById(rootView, id);
            if (avatarDraweeView == null) {
                break missingId;
            }

            id = R.id.balance_warning_view;
            // Only found here as a plain View; typed access to it comes from the nested binding
            // made next.
            View balanceWarning = ViewBindings.findChildViewById(rootView, id);
            if (balanceWarning == null) {
                break missingId;
            }
            // The nested binding is made at once, before the remaining lookups, so anything it
            // throws surfaces ahead of a missing view further down the list.
            ViewBalanceWarningBinding binding_balanceWarning = ViewBalanceWarningBinding.bind(balanceWarning);

            id = R.id.big_animation_container;
            FrameLayout bigAnimationContainer = ViewBindings.findChildViewById(rootView, id);
            if (bigAnimationContainer == null) {
                break missingId;
            }

            id = R.id.comment_view;
            ImageView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.exit_view;
            ImageView exitView = ViewBindings.findChildViewById(rootView, id);
            if (exitView == null) {
                break missingId;
            }

            id = R.id.follow_view;
            ImageView followView = ViewBindings.findChildViewById(rootView, id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.full_screen_video_container;
            ConstraintLayout fullScreenVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenVideoContainer == null) {
                break missingId;
            }

            id = R.id.gesture_container;
            // findChildViewById's result is assigned without a check, so a view of another class
            // under this id fails here with ClassCastException.
            GestureContainer gestureContainer = ViewBindings.findChildViewById(rootView, id);
            if (gestureContainer == null) {
                break missingId;
            }

            id = R.id.gift_view;
            SimpleDraweeView giftView = ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }

            id = R.id.income_View;
            TextView incomeView = ViewBindings.findChildViewById(rootView, id);
            if (incomeView == null) {
                break missingId;
            }

            id = R.id.interactive_container;
            ConstraintLayout interactiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (interactiveContainer == null) {
                break missingId;
            }

            id = R.id.more_view;
            ImageView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.mute_view;
            ImageView muteView = ViewBindings.findChildViewById(rootView, id);
            if (muteView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.small_screen_video_mask;
            View smallScreenVideoMask = ViewBindings.findChildViewById(rootView, id);
            if (smallScreenVideoMask == null) {
                break missingId;
            }

            id = R.id.speaker_view;
            ImageView speakerView = ViewBindings.findChildViewById(rootView, id);
            if (speakerView == null) {
                break missingId;
            }

            id = R.id.timer_view;
            TextView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view; the root must be a FrameLayout
            // or this cast throws.
            return new FragmentP2pVideoChatBinding((FrameLayout) rootView, avatarDraweeView,
                binding_balanceWarning, bigAnimationContainer, commentView, exitView, followView,
                fullScreenVideoContainer, gestureContainer, giftView, incomeView,
                interactiveContainer, moreView, muteView, nameView, smallScreenVideoMask,
                speakerView, timerView, topLayout);
        }
        // For example, if only timer_view is absent, the seventeen earlier checks pass, the break
        // leaves id at R.id.timer_view, and the message ends with its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is an exception, never a null return, so each returned binding has all of
        // its fields filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
