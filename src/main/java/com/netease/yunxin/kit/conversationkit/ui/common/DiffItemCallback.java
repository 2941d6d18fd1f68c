/*
 * Supplies DiffUtil with the rules for comparing two InteractionInfo items, so a list update
 * redraws only the rows that changed.
 */
package com.netease.yunxin.kit.conversationkit.ui.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.netease.yunxin.kit.conversationkit.ui.model.InteractionInfo;

public class DiffItemCallback extends DiffUtil.ItemCallback<InteractionInfo> {
    /**
     * Identity is the contact id alone, so a new message from the same contact updates its row
     * instead of removing and reinserting it.
     */
    @Override
    public boolean areItemsTheSame(@NonNull InteractionInfo oldItem, @NonNull InteractionInfo newItem) {
        return TextUtils.equals(oldItem.getContactId(), newItem.getContactId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull InteractionInfo oldItem, @NonNull InteractionInfo newItem) {
        // Any change to nick, avatar, content, unread count or time forces a rebind;
        // TextUtils.equals treats two null strings as equal.
        return TextUtils.equals(oldItem.getContactId(), newItem.getContactId()) &&
                TextUtils.equals(oldItem.getFromNick(), newItem.getFromNick()) &&
                TextUtils.equals(oldItem.getAvatar(), newItem.getAvatar()) &&
                TextUtils.equals(oldItem.getContent(), newItem.getContent()) &&
                oldItem.getUnreadCount() == newItem.getUnreadCount() &&
                oldItem.getTime() == newItem.getTime();
    }
}
