/*
 * Holds an ID-card name, ID number and integer comparison type.
 */
package com.zebra.verify.model;

import androidx.annotation.Keep;

@Keep
public class GetTokenReq {
    public String idCardName;
    public String idCardNumber;
    public int comparisonType;
}
