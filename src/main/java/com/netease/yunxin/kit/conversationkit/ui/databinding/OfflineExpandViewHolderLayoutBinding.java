package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

/**
 * Binding for offline_expand_view_holder_layout. The rootView field and getRoot() always hold the
 * same ConstraintLayout instance, which is the inflated root.
 */
public final class OfflineExpandViewHolderLayoutBinding implements c_2 {
    @o0_2
    private final ConstraintLayout rootView_;

    @o0_2
    public final ContactAvatarView avatarView;

    @o0_2
    public final TextView conversationNameTv;

    @o0_2
    public final ImageView ivExpand;

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final View viewUnread;

    private OfflineExpandViewHolderLayoutBinding(@o0_2 ConstraintLayout rootView_,
            @o0_2 ContactAvatarView avatarView, @o0_2 TextView conversationNameTv,
            @o0_2 ImageView ivExpand, @o0_2 ConstraintLayout rootView,
            @o0_2 View viewUnread) {
        this.rootView_ = rootView_;
        this.avatarView = avatarView;
        this.conversationNameTv = conversationNameTv;
        this.ivExpand = ivExpand;
        this.rootView = rootView;
        this.viewUnread = viewUnread;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @o0_2
    public static OfflineExpandViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static OfflineExpandViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only. Attaching is done manually, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.offline_expand_view_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static OfflineExpandViewHolderLayoutBinding bind(@o0_2 View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar_view;
            ContactAvatarView avatarView = (ContactAvatarView) d_2.a(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = (TextView) d_2.a(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = (ImageView) d_2.a(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            // The root is used as rootView directly, with no id lookup. The cast runs before
            // view_unread is checked, so a root of another type throws ClassCastException even if
            // view_unread is also missing.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.view_unread;
            // There is no cast, so a view of any type with this id is accepted.
            View viewUnread = d_2.a(rootView, id);
            if (viewUnread == null) {
                break missingId;
            }

            return new OfflineExpandViewHolderLayoutBinding((ConstraintLayout) rootView, avatarView,
                    conversationNameTv, ivExpand, rootView2, viewUnread);
        }
        // Reports the first missing id in check order as "<package>:id/<name>".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
