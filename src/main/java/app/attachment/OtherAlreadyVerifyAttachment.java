package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The local tip that the peer has already passed the real-person check. */
public class OtherAlreadyVerifyAttachment implements MsgAttachment {
    public static final String TYPE = "other_already_verify";

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + TYPE + "\"}";
    }
}
