/*
 * Holds comment and like totals, mapped from JSON by field name.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

@Keep
public class MomentCommentTitle {

    public long commentNum;
    public long likeNum;

}
