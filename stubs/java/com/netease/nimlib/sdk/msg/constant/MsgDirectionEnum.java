// Stand-in for the NetEase NIM IM SDK: message direction.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum { Out, In }
