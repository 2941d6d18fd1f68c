/*
 * Handles inbound DownLinkRecord messages only through the base listener callbacks, and closes the
 * channel when removed from the pipeline, without calling the base handlerRemoved.
 */
package app.netty.handler;

import android.util.Log;

import app.netty.msg.DownLinkRecord;

import io.netty.channel.ChannelHandlerContext;

public class LeaveGroupHandler extends BaseNettyHandler<DownLinkRecord>{

    public static final String TAG4 = "Netty-LeaveGroupHandler";

    public LeaveGroupHandler() {
        super(true);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Log.w(TAG4, "handlerRemoved: ");
        ctx.channel().close();
    }
}
