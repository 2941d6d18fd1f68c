// Stand-in for the NetEase NIM IM SDK: a message attachment; toJson gives the form sent to the server.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
