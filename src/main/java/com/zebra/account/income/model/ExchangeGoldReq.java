/*
 * Request model holding only the productId of the chosen exchange item.
 */
package com.zebra.account.income.model;

import androidx.annotation.Keep;

@Keep
public class ExchangeGoldReq {
    public String productId;
}
