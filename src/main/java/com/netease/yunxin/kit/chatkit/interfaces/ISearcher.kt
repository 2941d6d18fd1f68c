package com.netease.yunxin.kit.chatkit.interfaces

import com.netease.nimlib.sdk.search.model.RecordHitInfo

/**
 * The nullable return lets an implementation report that query has no hit in target.
 */
interface ISearcher {
    /**
     * add interface to search keyword in target
     * @param target: search string
     * @param query: key word
     */
    fun search(
        target: String,
        query: String
    ): RecordHitInfo?
}
