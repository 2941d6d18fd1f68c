package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.zebra.common.model.UserProfile;

import app.util.GsonHelper;

/**
 * The peer's profile card, added locally at the top of a chat (never sent). Its JSON carries the
 * uid and the profile.
 */
public class UserCardAttachment implements MsgAttachment {
    public static final int TYPE = com.solrodex.im.ImAppContext.TYPE_USER_CARD;

    private long uid;
    private UserProfile profile;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public UserProfile getUserProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + TYPE + ",\"uid\":" + uid + ",\"profile\":" + GsonHelper.toJson(profile) + "}";
    }
}
