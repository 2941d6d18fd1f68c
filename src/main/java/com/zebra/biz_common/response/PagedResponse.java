/*
 * Response whose result is a PagedList, with accessors that pass through to it and treat a missing
 * result as no data.
 */
package com.zebra.biz_common.response;

import java.util.List;

public class PagedResponse<T> extends DataResponse<PagedList<T>> {

    /**
     * 获得数据列表
     */
    public List<T> getList() {
        if (getResult() == null) {
            return null;
        }
        return getResult().list;
    }

    /**
     * A missing result gives a total of 0 rather than throwing.
     */
    public int getTotal() {
        if (getResult() == null) {
            return 0;
        }
        return getResult().total;
    }

    public boolean hasItems() {
        return getResult() != null && getResult().hasItems();
    }
}
