// Stand-in for the NetEase NIM IM SDK: attachment of a received custom message when no parser is registered
// (or the parser returned null): it keeps the attachment JSON as is.
package com.netease.nimlib.sdk.msg.attachment;

public class RawAttachment implements MsgAttachment {
    private final String json;

    public RawAttachment(String json) {
        this.json = json;
    }

    @Override
    public String toJson(boolean send) {
        return json;
    }
}
