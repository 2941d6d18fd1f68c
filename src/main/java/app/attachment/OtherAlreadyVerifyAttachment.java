package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The local tip that the peer has already passed the real-person check. */
public class OtherAlreadyVerifyAttachment implements MsgAttachment {
    public static final int TYPE = com.solrodex.im.ImAppContext.TYPE_OTHER_ALREADY_VERIFY;

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + TYPE + "}";
    }
}
