/*
 * Keeps a connection alive by writing an UpLinkPing, built from the constructor's ids, channel and
 * version, at a fixed interval once the channel becomes active. The pings come from a dedicated
 * thread started in channelActive, not from the channel's event loop. Inbound DownLinkPing replies
 * only reach base listeners and the debug log. Removing the handler interrupts that thread and
 * closes the channel.
 */
package app.netty.handler;

import android.util.Log;

import app.netty.DebugSwitch;

import com.ac.netty.msg.DownLinkPing;
import com.ac.netty.msg.UpLinkPing;

import io.netty.channel.ChannelHandlerContext;

public class PingHandler extends BaseNettyHandler<DownLinkPing>{
    public static final String TAG5 = "Netty-PingHandler";
    /**
     * 5 * 1000 = 5000 ms; the first ping goes out one full interval after activation, not
     * immediately.
     */
    public static final long PING_INTERVAL_MS = 5 * 1000;
    public final long streamId, groupId, sid;
    public final int channel, version;
    public Thread pingThread;

    public PingHandler(long sid, long streamId, long groupId, int channel, int version){
        super(true);
        this.sid = sid;
        this.streamId = streamId;
        this.groupId = groupId;
        this.channel = channel;
        this.version = version;
    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // One ping object is built once and written again on every pass.
        final UpLinkPing ping = new UpLinkPing();
        ping.setSid(sid);
        ping.setStreamId(streamId);
        ping.setGroupId(groupId);
        ping.setVersion(version);
        ping.setChannel(channel);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends only through interruption, either seen by this check or thrown
                    // from sleep into the catch below.
                    while(!Thread.interrupted()){
                        Thread.sleep(PING_INTERVAL_MS);
                        ctx.channel().writeAndFlush(ping);
                    }
                }catch(Exception e){
                    Log.w(TAG5, "[ignore]Netty socket closed.", e);
                }
            }
        };
        pingThread = new Thread(r, "netty-ping-thread");
        pingThread.start();
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, DownLinkPing msg) throws Exception {
        super.channelRead0(ctx, msg);
        if(DebugSwitch.isDebug()) Log.i(TAG5, String.valueOf(msg));
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Log.w(TAG5, "handlerRemoved");
        if(pingThread != null){
            // Interrupting stops the ping loop before the channel is closed.
            pingThread.interrupt();
        }
        ctx.channel().close();
    }
}
