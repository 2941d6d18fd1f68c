package com.zebra.account.contacts.api

import com.zebra.account.contacts.model.ContactBean
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface ContactsApi {

    /**
     * type: 1 friends, 2 people I follow, 3 my fans. offset counts items, as in the other lists.
     */
    @GET("api/user/friend/list")
    fun getContacts(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
    ): Observable<DataResponse<List<ContactBean>>>
}
