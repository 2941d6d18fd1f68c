/*
 * Delivers each inbound DownLinkDatagram to DatagramDispatcher objects after the base class has
 * notified its DownLinkListener objects. Dispatchers are kept in a copy-on-write list, with one
 * deprecated messageListener served ahead of them. addListener rejects the dispatcher already set
 * as messageListener, so no message reaches it twice.
 */
package app.netty.handler;

import android.util.Log;

import app.netty.DatagramDispatcher;
import app.netty.DebugSwitch;

import com.ac.netty.msg.DownLinkDatagram;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uses the inherited no-argument constructor, so the message type comes from the DownLinkDatagram
 * type argument and auto-release is on.
 */
public class DatagramHandler extends BaseNettyHandler<DownLinkDatagram>{

    public static final String TAG3 = "Netty-DatagramHandler";

    public final CopyOnWriteArrayList<DatagramDispatcher> dispatchers = new CopyOnWriteArrayList<>();

    @Deprecated
    public DatagramDispatcher messageListener;

    @Override
    public void channelRead0(ChannelHandlerContext ctx, DownLinkDatagram msg) throws Exception {
        super.channelRead0(ctx, msg);
        if(DebugSwitch.isDebug()) Log.i(TAG3, String.valueOf(msg));
        // The deprecated single dispatcher receives the message before those in dispatchers.
        if(messageListener != null){
            messageListener.dispatch(msg);
        }
        for(DatagramDispatcher listener : dispatchers){
            listener.dispatch(msg);
        }
    }

    /**
     * 请使用 addListener() 方法替代
     */
    @Deprecated
    public DatagramHandler setMessageListener(DatagramDispatcher messageListener){
        this.messageListener = messageListener;
        return this;
    }

    public DatagramHandler addListener(DatagramDispatcher listener){
        if(listener != null && messageListener == listener){
            throw new RuntimeException("statusListener "+listener+" has already registered by setNettyMessageListener() method");
        }
        // addIfAbsent keeps a dispatcher from being called twice for one message.
        dispatchers.addIfAbsent(listener);
        return this;
    }

    public void removeListener(DatagramDispatcher listener){
        dispatchers.remove(listener);
    }

    public void clearListeners(){
        dispatchers.clear();
    }
}
