/*
 * Plain data holder carrying a single order string field.
 */
package com.solrodex.pay.model;

import androidx.annotation.Keep;

@Keep
public class PayInfo {
    public String orderStr;
}
