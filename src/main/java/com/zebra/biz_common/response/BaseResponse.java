/*
 * Plain response envelope that Gson reads from the JSON fields code and msg. The subscribers in
 * this package use it to tell success from failure.
 */
package com.zebra.biz_common.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.GsonHelper;

public class BaseResponse {

    /**
     * 操作结果码
     * 10000	- 成功
     * 30001	- token错误或已失效
     * 100021	- 用户被封禁
     */
    @Expose
    @SerializedName("code")
    public int code;

    /**
     * 详细错误信息
     */
    @Expose
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only 10000 counts as success; every other code, including 30001 and 100021, goes to the
     * failure path in BaseResponseSubscriber.onNext.
     */
    public boolean isSuccess() {
        return code == 10000;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Serializes this object to JSON through GsonHelper, so printed responses show the same
        // fields as the wire format.
        return GsonHelper.toJson(this);
    }
}
