// Stand-in for the NetEase NIM IM SDK: audio record formats.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR(".amr"), AAC(".aac");

    private final String suffix;

    RecordType(String suffix) { this.suffix = suffix; }

    public String getFileSuffix() { return suffix; }
}
