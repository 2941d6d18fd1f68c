/*
 * Response holding a nullable friendStatus, left null when the JSON omits it.
 */
package com.zebra.login.model;

import androidx.annotation.Keep;

@Keep
public class FollowResp {
    public Integer friendStatus;
}
