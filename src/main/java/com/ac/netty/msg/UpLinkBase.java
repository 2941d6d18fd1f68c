/*
 * Uplink base that adds nothing to the inherited NettyHeader fields.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

import config.SocketConfig;

@Keep
public class UpLinkBase extends NettyHeader implements SocketConfig  {


}
