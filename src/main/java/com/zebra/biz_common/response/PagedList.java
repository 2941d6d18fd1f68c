/*
 * Holds one page of items together with the record count across all pages.
 */
package com.zebra.biz_common.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList<T> {

    /**
     * 记录总数
     */
    @SerializedName("total")
    @Expose
    public int total;

    /**
     * 分页列表数据
     */
    @SerializedName("list")
    public List<T> list;

    public int getTotal() {
        return total;
    }

    public boolean hasItems() {
        // False for both a null list and an empty one; for example, list [] gives false while
        // total may still be above zero.
        return list != null && list.size() > 0;
    }

}
