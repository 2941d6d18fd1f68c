/*
 * Holds the issue text and contact string sent as a feedback request body.
 */
package com.zebra.account.feedback;

import androidx.annotation.Keep;

@Keep
public class Feedback {
    public String issue;
    public String contact;
}
