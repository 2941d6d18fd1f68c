/*
 * Downlink subtype that adds nothing, so it differs from the other downlinks only by class.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

@Keep
public class DownLinkPing extends DownLinkBase {
}
