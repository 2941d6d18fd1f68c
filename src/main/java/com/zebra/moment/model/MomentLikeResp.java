/*
 * Like result with the postsLiked state and the updated likeNum, mapped by field name.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

@Keep
public class MomentLikeResp {

    public int postsLiked;
    public long likeNum;

}
