/*
 * Wraps a RecentContact as a list item whose identity is its contact id. When no contact is
 * attached, values come from the fields Gson fills from the keys uid, nick and portrait. Getters
 * read the contact first. The constructor and setContact copy the contact's id and nick into the
 * local fields and set the inherited paramKey and param. equals and hashCode both go through
 * getContactId, so two items with the same contact id are treated as one.
 */
package com.netease.yunxin.kit.conversationkit.ui.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;

import java.util.Objects;

@Keep
public class InteractionInfo extends BaseBean {
    @SerializedName("uid")
    public String id = "-1";
    @SerializedName("nick")
    private String name = "";
    @SerializedName("portrait")
    private String avatar = "";
    private RecentContact recentContact;
    public int online;
    public int unreadCount1;

    public double heartScore = 0;
    public boolean showHeartScore = false;

    public InteractionInfo() {
    }

    public InteractionInfo(RecentContact recentContact) {
        this.recentContact = recentContact;
        if (recentContact != null) {
            this.id = recentContact.getContactId();
            this.name = recentContact.getFromNick();
        }
        // param takes id after the copy: the contact id, or "-1" when recentContact is null.
        this.paramKey = "chat_account_id";
        this.param = id;
    }


    /**
     * Replaces the contact but leaves avatar untouched; with null, the old id and name stay.
     */
    public void setContact(RecentContact recentContact) {
        this.recentContact = recentContact;
        if (recentContact != null) {
            this.id = recentContact.getContactId();
            this.name = recentContact.getFromNick();
        }

        this.paramKey = "chat_account_id";
        this.param = id;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public String getAvatar() {
        // TextUtils.isEmpty also covers null, so callers always get a String.
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getContactId() {
        // Contact id first; otherwise id, and "0" only when id is null or empty.
        return recentContact == null ? TextUtils.isEmpty(id) ? "0" : id : recentContact.getContactId();
    }

    public String getFromNick() {
        return recentContact == null ? TextUtils.isEmpty(name) ? "" : name : recentContact.getFromNick();
    }

    public String getContent() {
        return recentContact == null ? "" : recentContact.getContent();
    }

    public long getTime() {
        return recentContact == null ? 0 : recentContact.getTime();
    }

    public int getUnreadCount() {
        return recentContact == null ? 0 : recentContact.getUnreadCount();
    }

    public String getParamKey() {
        return "chat_account_id";
    }

    public String getParam() {
        return getContactId();
    }

    /**
     * Because the hash follows the contact, calling setContact with another contact changes it, so
     * remove the item from hash-based collections before that call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getContactId());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof InteractionInfo))
            return false;

        InteractionInfo other = (InteractionInfo) obj;
        return TextUtils.equals(this.getContactId(), other.getContactId());
    }
}
