/*
 * Serializable pair of public int settings, ctime and a deprecated count, read and written
 * directly.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChatUpConfig implements Serializable {
    public int ctime;

    @Deprecated
    public int count;
}
