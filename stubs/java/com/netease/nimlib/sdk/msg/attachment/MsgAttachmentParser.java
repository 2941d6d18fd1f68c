// Stand-in for the NetEase NIM IM SDK: turns the attachment JSON of a received custom message into an attachment object.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
