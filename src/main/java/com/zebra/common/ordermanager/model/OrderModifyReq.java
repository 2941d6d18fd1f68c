package com.zebra.common.ordermanager.model;

import androidx.annotation.Keep;

/**
 * price card modify req bean
 */
@Keep
public class OrderModifyReq {

    /**
     * Both fields are primitives, so an unset field is sent as 0 rather than left out.
     */
    public int type;
    public int priceId;
}
