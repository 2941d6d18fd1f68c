// Stand-in for MMKV (com.tencent.mmkv): log levels (the stand-in logs nothing).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
