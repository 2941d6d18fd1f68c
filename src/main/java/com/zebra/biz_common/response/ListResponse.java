/*
 * Response whose result is a JSON array, with null-aware access to that list.
 */
package com.zebra.biz_common.response;

import java.util.List;

/**
 * 列表响应
 */
public class ListResponse<T> extends DataResponse<List<T>> {

    /**
     * 获得数据列表
     */
    public List<T> getList() {
        if (getResult() == null) {
            return null;
        }
        return getResult();
    }

    /**
     * 获得列表数据个数
     */
    public int getSize() {
        // A missing result counts as zero items, so callers can size a list without a null check.
        if (getResult() == null) {
            return 0;
        }
        return getResult().size();
    }
}
