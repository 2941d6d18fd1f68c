/*
 * Holds one fetch outcome: data on success, or a code and message, tagged by status.
 */
package com.zebra.biz_common.vm;

import androidx.annotation.NonNull;

public class FetchResult2<RESULT> {
    public RESULT data;
    public int code;
    public String message;
    @NonNull
    public ResultStatus status;

    public enum ResultStatus {
        SUCCESS,
        FAILED
    }
}
