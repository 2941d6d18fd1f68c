package app.netty.handler;

import android.util.Log;

import app.netty.DownLinkListener;

import com.ac.netty.msg.DownLinkBase;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseNettyHandler <T extends DownLinkBase> extends SimpleChannelInboundHandler<T> {

    public static final String TAG = "Netty-ChannelHandler";

    /**
     * Copy-on-write, so the callback loops iterate a snapshot and registration from another thread
     * or from inside a callback does not disturb them.
     */
    public final CopyOnWriteArrayList<DownLinkListener> listeners = new CopyOnWriteArrayList<>();

    @Deprecated
    public DownLinkListener statusListener;

    public BaseNettyHandler() {
        this(true);
    }

    /**
     * When autoRelease is true, SimpleChannelInboundHandler releases a reference-counted message
     * after channelRead0 returns, so listeners must not hold its content past the callback.
     */
    public BaseNettyHandler(boolean autoRelease) {
        super(autoRelease);
    }

    /**
     * Messages are matched against this class instead of the resolved type parameter; those that
     * don't match skip channelRead0 and pass to the next handler.
     */
    public BaseNettyHandler(Class<? extends T> inboundMessageType) {
        this(inboundMessageType, true);
    }

    public BaseNettyHandler(Class<? extends T> inboundMessageType, boolean autoRelease) {
        super(inboundMessageType, autoRelease);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, T base) throws Exception {
        if(statusListener != null && base != null){
            statusListener.onConnectState(base.getCode(),base);
        }
        if(base != null){
            for(DownLinkListener listener:listeners){
                if(listener != null){
                    listener.onConnectState(base.getCode(),base);
                }
            }
        }
    }

    public BaseNettyHandler<T> addListener(DownLinkListener listener){
        // A null listener passes this check and is stored once; the dispatch loops skip null
        // entries.
        if(listener != null && statusListener == listener){
            throw new RuntimeException("statusListener "+listener+" has already registered by setNettyStatusListener() method");
        }
        listeners.addIfAbsent(listener);

        return this;
    }

    public BaseNettyHandler<T> addListeners(List<DownLinkListener> list){
        if(list != null){
            // The whole list is checked before anything is added, so a rejected list leaves
            // listeners unchanged.
            for(DownLinkListener listener: list){
                if(listener != null && statusListener == listener){
                    throw new RuntimeException("statusListener "+listener+" has already registered by setNettyStatusListener() method");
                }
            }
        }
        if(list != null){
            // addAllAbsent skips entries already registered and repeats within the list itself.
            listeners.addAllAbsent(list);
        }
        return this;
    }

    public void removeListeners(List<DownLinkListener> list){
        if(list != null){
            for(DownLinkListener listener : list){
                listeners.remove(listener);
            }
        }
    }

    public void removeListener(DownLinkListener listener){
        listeners.remove(listener);
    }

    /**
     * 连接建立时回调
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.w(TAG, "channelActive()");
        for(DownLinkListener listener:listeners){
            if(listener != null){
                listener.onStateChanged(1);
            }
        }
    }

    /**
     * 连接断开时回调
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.w(TAG, "channelInactive()");
        for(DownLinkListener listener:listeners){
            if(listener != null){
                listener.onStateChanged(2);
            }
        }
    }

    /**
     * 请使用 addListener() 方法替代
     */
    @Deprecated
    public BaseNettyHandler<T> setStatusListener(DownLinkListener statusListener){
        this.statusListener = statusListener;
        return this;
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        Log.w(TAG, "handlerRemoved()");
        ctx.channel().close();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // super forwards the exception down the pipeline before the listeners are told.
        super.exceptionCaught(ctx, cause);
        Log.e(TAG, "handlerException", cause);
        for(DownLinkListener listener:listeners){
            if(listener != null){
                listener.onError(cause);
            }
        }
    }
}
