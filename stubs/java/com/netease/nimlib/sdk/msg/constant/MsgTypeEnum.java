// Stand-in for the NetEase NIM IM SDK: message types.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Lacks the SDK's per-type prompt text (getSendMessageTip).
 */
public enum MsgTypeEnum {
    undef(-1), text(0), image(1), audio(2), video(3), location(4), file(6), avchat(7), notification(5),
    tip(10), robot(11), nrtc_netcall(12), custom(100), appCustom(101), qiyuCustom(102);

    private final int value;

    MsgTypeEnum(int value) { this.value = value; }

    public int getValue() { return value; }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum e : values()) if (e.value == value) return e;
        return undef;
    }
}
