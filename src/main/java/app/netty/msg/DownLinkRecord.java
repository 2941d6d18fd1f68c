package app.netty.msg;

import androidx.annotation.Keep;

import com.ac.netty.msg.DownLinkBase;

/**
 * Downlink type 6: the server's reply to a leave-group frame. Adds nothing to DownLinkBase.
 */
@Keep
public class DownLinkRecord extends DownLinkBase {
}
