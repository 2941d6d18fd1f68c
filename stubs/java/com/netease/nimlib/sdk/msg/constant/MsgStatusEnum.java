// Stand-in for the NetEase NIM IM SDK: message states.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum { draft, sending, success, fail, read, unread }
