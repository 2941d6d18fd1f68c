/*
 * Binds the selector_view_holder_layout layout to final references for its LinearLayout root and
 * five children: a ContactAvatarView inside a FrameLayout, a name TextView, an
 * AppCompatRadioButton and an unread TextView. inflate creates the tree and delegates to bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds the children in a fixed order
 * and throws a NullPointerException naming the first absent id. The root LinearLayout is reachable
 * both through getRoot and through the public rootView field, and both refer to the same object.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectorViewHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ContactAvatarView avatarView;

    @NonNull
    public final FrameLayout conversationAvatarFl;

    @NonNull
    public final TextView conversationNameTv;

    /**
     * Typed as AppCompatRadioButton, so the layout must declare this id with that class or a
     * subclass, or bind's cast fails.
     */
    @NonNull
    public final AppCompatRadioButton conversationSelectorCb;

    @NonNull
    public final TextView conversationUnreadTv;

    @NonNull
    public final LinearLayout rootView;

    private SelectorViewHolderLayoutBinding(@NonNull LinearLayout rootView_,
            @NonNull ContactAvatarView avatarView, @NonNull FrameLayout conversationAvatarFl,
            @NonNull TextView conversationNameTv,
            @NonNull AppCompatRadioButton conversationSelectorCb,
            @NonNull TextView conversationUnreadTv, @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.avatarView = avatarView;
        this.conversationAvatarFl = conversationAvatarFl;
        this.conversationNameTv = conversationNameTv;
        this.conversationSelectorCb = conversationSelectorCb;
        this.conversationUnreadTv = conversationUnreadTv;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind needs; a
        // non-null parent is used only for layout params.
        View root = inflater.inflate(R.layout.selector_view_holder_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorViewHolderLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar_view;
            // Each lookup result is cast to its field type, so a view with this id but an
            // incompatible class throws ClassCastException before the null check.
            ContactAvatarView avatarView = (ContactAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.conversation_avatar_fl;
            FrameLayout conversationAvatarFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (conversationAvatarFl == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            id = R.id.conversation_selector_cb;
            AppCompatRadioButton conversationSelectorCb = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (conversationSelectorCb == null) {
                break missingId;
            }

            id = R.id.conversation_unread_tv;
            TextView conversationUnreadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationUnreadTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found; a root of
            // another type throws ClassCastException instead of reporting an id.
            LinearLayout rootView2 = (LinearLayout) rootView;

            // Two casts of the same root are passed, one as rootView_ and one as rootView2 for the
            // public rootView field, so both fields point to one object.
            return new SelectorViewHolderLayoutBinding((LinearLayout) rootView, avatarView,
                    conversationAvatarFl, conversationNameTv, conversationSelectorCb,
                    conversationUnreadTv, rootView2);
        }
        // Example: if avatar_view and conversation_avatar_fl exist but conversation_name_tv is
        // missing, the block is left with id set to R.id.conversation_name_tv. The message then
        // ends with that resource's full name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
