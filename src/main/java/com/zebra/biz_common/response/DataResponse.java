/*
 * Adds a typed payload, read from the JSON field result, to the shared code and message. result
 * stays null when the field is absent.
 */
package com.zebra.biz_common.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 数据响应
 */
public class DataResponse<T> extends BaseResponse {

    /**
     * 结果数据
     */
    @Expose
    @SerializedName("result")
    public T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }


}
