// Stand-in for the NetEase NIM IM SDK: attachment of a call record message (type 1 = audio, 2 = video).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class NetCallAttachment implements MsgAttachment {
    private int type;
    private int status;
    private long duration;

    public NetCallAttachment() {
    }

    public NetCallAttachment(String attach) {
        try {
            JSONObject o = new JSONObject(attach);
            type = o.optInt("type");
            status = o.optInt("status");
            duration = o.optLong("duration");
        } catch (Exception ignored) {
        }
    }

    public int getType() { return type; }
    public int getStatus() { return status; }
    public long getDuration() { return duration; }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("type", type).put("status", status).put("duration", duration).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
