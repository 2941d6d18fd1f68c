// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKVLogLevel): the log levels KvStore passes on.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
