/*
 * Relays a Netty channel's lifecycle and inbound DownLinkAuth messages to registered
 * ConnectionStateListener objects, on top of the DownLinkListener callbacks the base handler
 * fires. On activation and deactivation the base class notifies its own listeners first, then each
 * listener here gets onConnected or onDisconnected. Each received auth message is reported through
 * onError with its mid and code. Removing the handler from the pipeline closes the whole channel.
 */
package app.netty.handler;

import android.util.Log;

import app.netty.ConnectionStateListener;
import app.netty.DebugSwitch;

import com.ac.netty.msg.DownLinkAuth;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.CopyOnWriteArrayList;

public class AuthHandler extends BaseNettyHandler<DownLinkAuth> {
    public static final String TAG2 = "Netty-AuthHandler";

    /**
     * Copy-on-write, so each callback loop walks a snapshot and listeners may be added or removed
     * meanwhile without breaking iteration.
     */
    public final CopyOnWriteArrayList<ConnectionStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public AuthHandler(){
        super(true);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        if(stateListeners != null){
            for(ConnectionStateListener listener:stateListeners){
                listener.onConnected();
            }
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        if(stateListeners != null){
            for(ConnectionStateListener listener:stateListeners){
                listener.onDisconnected();
            }
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Unlike the base class, base listeners are not told here; the exception is only logged
        // and passed on to the next handler in the pipeline.
        Log.w(TAG2, "exceptionCaught: ");
        cause.printStackTrace();
        ctx.fireExceptionCaught(cause);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, DownLinkAuth msg) throws Exception {
        super.channelRead0(ctx, msg);
        if(DebugSwitch.isDebug()) Log.i(TAG2, "channelRead0: " + msg);
        if(stateListeners != null){
            for(ConnectionStateListener listener: stateListeners){
                // Every auth reply goes to onError, whatever its code.
                listener.onError(msg.getMid(), msg.getCode());
            }
        }
    }

    public AuthHandler addListener(ConnectionStateListener listener){
        // addIfAbsent means a listener registered twice still gets one callback per event.
        stateListeners.addIfAbsent(listener);
        return this;
    }

    public void removeListener(ConnectionStateListener listener){
        stateListeners.remove(listener);
    }

    public void clearListeners(){
        stateListeners.clear();
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Log.w(TAG2, "handlerRemoved: ");
        ctx.channel().close();
    }
}
