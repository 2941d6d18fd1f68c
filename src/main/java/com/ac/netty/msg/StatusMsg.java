/*
 * Immutable holder of a single int status code, which is fixed at construction.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

import config.SocketConfig;

@Keep
public class StatusMsg implements SocketConfig {
    public final int code;
    public StatusMsg(int code){
        this.code = code;
    }

}
