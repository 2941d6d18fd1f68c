/*
 * Comment request body; Gson sends momentId under the JSON key postsId.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MomentCommentReq {

    @SerializedName("postsId")
    public long momentId;
    public String content;
    public long commentId;

}
