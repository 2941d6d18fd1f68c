/*
 * Holds the header fields that both the DownLinkBase and UpLinkBase hierarchies inherit, with
 * plain getters and setters. These fields are a type, the numeric ids streamId, groupId, sid and
 * rid, a send time, a mid string, a version and a channel. sendTime defaults to the creation time
 * and platform is fixed, so a new header needs only its other fields set. toString renders the
 * fields as a JSON-like fragment, which DownLinkBase nests in its own output.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

import config.SocketConfig;

@Keep
public class NettyHeader  implements SocketConfig {
    /**
     * Header-level type, separate from the type field that DownLinkBase and the UpLink subclasses
     * declare. Changing one does not change the other.
     */
    private int mType;
    private long streamId;
    private long groupId;
    private long sid;
    private long rid;
    /**
     * Taken when the object is constructed, not when it is sent. A header built early and sent
     * later keeps the older time unless setSendTime is called.
     */
    private long sendTime = System.currentTimeMillis();
    private String mid;
    private int version;
    private int channel;
    /**
     * Final and has no setter, so every header reports android.
     */
    private final String platform = "android";

    public int getChannel() {
        return channel;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getMType() {
        return mType;
    }

    public String getMid() {
        return mid;
    }

    public long getRid() {
        return rid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getSid() {
        return sid;
    }

    public long getStreamId() {
        return streamId;
    }

    public int getVersion() {
        return version;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // mid is inserted without quotes, while channel is quoted even though it is an int; for
        // example, channel 3 yields "channel":"3".
        return "\"NettyHeader\":{" +
                "\"mType\":" + mType +
                ", \"streamId\":" + streamId +
                ", \"groupId\":" + groupId +
                ", \"sid\":" + sid +
                ", \"rid\":" + rid +
                ", \"sendTime\":" + sendTime +
                ", \"mid\":" + mid +
                ", \"version\":" + version +
                ", \"platform\":\"" + platform + "\"" +
                ", \"channel\":\"" + channel + "\"" +
                '}';
    }

    public String getPlatform() {
        return platform;
    }
}
