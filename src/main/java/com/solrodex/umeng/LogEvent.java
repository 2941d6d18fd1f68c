/*
 * Event name plus its parameters packed into one string, sent by reportEvent.
 */
package com.solrodex.umeng;

import androidx.annotation.Keep;

@Keep
public class LogEvent {
    public String event;
    public String params;
}
