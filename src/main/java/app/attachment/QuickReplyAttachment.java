package app.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The local quick-reply card (the replies come from QuickReplyManager). */
public class QuickReplyAttachment implements MsgAttachment {
    public static final int TYPE = com.solrodex.im.ImAppContext.TYPE_QUICK_REPLY;

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + TYPE + "}";
    }
}
