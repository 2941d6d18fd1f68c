// Stand-in for the NetEase NIM IM SDK: a collected (favourite) item.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CollectInfo implements Serializable {
    private long id;
    private int type;
    private String data;
    private String ext;

    public long getId() { return id; }
    public int getType() { return type; }
    public String getData() { return data; }
    public String getExt() { return ext; }
}
