// Stand-in for the Aliyun player SDK's ErrorCode enum (only codes the stand-in player reports).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_LOADING_TIMEOUT,
    ERROR_SERVER_POP_UNKNOWN;

    public int getValue() {
        return ordinal();
    }
}
