// Stand-in for the Aliyun player SDK's InfoCode enum (only codes the stand-in player reports).
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart
}
