/*
 * Binds the offline_expand_view_holder_layout layout to final references for its ConstraintLayout
 * root, a ContactAvatarView, a name TextView, an expand ImageView and an unread marker View.
 * inflate builds the tree and passes it to bind, which can also be called on an existing tree.
 * bind looks up four children in order and throws a NullPointerException naming the first id it
 * cannot find. The root is exposed twice, through getRoot and through the public rootView field,
 * and both refer to the same object.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineExpandViewHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ContactAvatarView avatarView;

    @NonNull
    public final TextView conversationNameTv;

    @NonNull
    public final ImageView ivExpand;

    /**
     * Receives rootView2 from bind, which is the root itself, so this is another reference to the
     * view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind accepts any view class carrying the view_unread id without
     * casting.
     */
    @NonNull
    public final View viewUnread;

    private OfflineExpandViewHolderLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ContactAvatarView avatarView, @NonNull TextView conversationNameTv,
            @NonNull ImageView ivExpand, @NonNull ConstraintLayout rootView,
            @NonNull View viewUnread) {
        this.rootView_ = rootView_;
        this.avatarView = avatarView;
        this.conversationNameTv = conversationNameTv;
        this.ivExpand = ivExpand;
        this.rootView = rootView;
        this.viewUnread = viewUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static OfflineExpandViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineExpandViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root rather than the parent depends on passing false here; a
        // given parent still provides layout params.
        View root = inflater.inflate(R.layout.offline_expand_view_holder_layout, parent, false);
        // A null parent with attachToParent true throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineExpandViewHolderLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar_view;
            ContactAvatarView avatarView = (ContactAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            // This cast leaves id unchanged, and it throws ClassCastException if the root is not a
            // ConstraintLayout, before view_unread is ever checked.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.view_unread;
            View viewUnread = ViewBindings.findChildViewById(rootView, id);
            if (viewUnread == null) {
                break missingId;
            }

            return new OfflineExpandViewHolderLayoutBinding((ConstraintLayout) rootView, avatarView,
                    conversationNameTv, ivExpand, rootView2, viewUnread);
        }
        // Example: with the first three children present and view_unread absent, id holds
        // R.id.view_unread here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
