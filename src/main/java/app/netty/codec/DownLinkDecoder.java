/*
 * Turns each inbound buffer into a typed message. The frame is Base64-decoded and parsed once as
 * DownLinkBase to learn its type, then parsed again into the class registered for that type. Types
 * 3 and 4 are passed on directly. Other registered types are dropped if their mid was seen
 * recently, but each one, duplicate or not, gets an acknowledgement written back on the channel.
 */
package app.netty.codec;

import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import app.netty.DebugSwitch;

import com.ac.netty.msg.DownLinkAuth;
import com.ac.netty.msg.DownLinkBase;
import com.ac.netty.msg.DownLinkDatagram;
import com.ac.netty.msg.DownLinkPing;
import com.ac.netty.msg.NettyHeader;
import com.ac.netty.msg.UpLinkMsgAsk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.netty.msg.DownLinkRecord;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明：自定义的消息解码器
 */

public class DownLinkDecoder extends ByteToMessageDecoder {
    public static final String TAG = "Netty-MessageDecoder";
    public final Gson gson;
    /**
     * Maps a message type code to the Gson type used for the second parse. Code 10, 11 and 13 all
     * map to DownLinkDatagram.
     */
    public final SparseArray<TypeToken<?>> typeTokens;
    /**
     * Recently seen mids, oldest first, used for duplicate filtering. Decode keeps this list at no
     * more than 500 entries.
     */
    public final List<String> recentMids = Collections.synchronizedList(new ArrayList<>());

    public DownLinkDecoder() {
        this.gson = new Gson();
        this.typeTokens = new SparseArray<>();
        // 注册认证消息类型
        typeTokens.put(1, TypeToken.get(DownLinkAuth.class));
        //注册心跳消息类型
        typeTokens.put(4, TypeToken.get(DownLinkPing.class));
        typeTokens.put(6, TypeToken.get(DownLinkRecord.class));
        typeTokens.put(10, TypeToken.get(DownLinkDatagram.class));
        typeTokens.put(11, TypeToken.get(DownLinkDatagram.class));
        typeTokens.put(13, TypeToken.get(DownLinkDatagram.class));

        recentMids.clear();
    }

    public boolean containsMid(String mid) {
        if (recentMids.contains(mid)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A later call for the same code replaces the earlier mapping. For example, registerType(3, X)
     * would make type 3 decodable, and it would skip both dedup and acknowledgement.
     */
    public void registerType(int type, Class<?> messageClass) {
        typeTokens.put(type, TypeToken.get(messageClass));
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf byteBuf, List<Object> out) throws Exception {
        // All readable bytes are consumed, so each call treats the whole buffer as one encoded
        // message.
        byte[] data = new byte[byteBuf.readableBytes()];
        byteBuf.readBytes(data);
        // 将收到的byteBuf数据Base64解码后转换成字符串
        String str = new String(Base64.decode(data, Base64.NO_WRAP));
        if (DebugSwitch.isDebug()) {
            Log.i(TAG, "==> " + str);
        }

        // 先解析出消息的基础信息以获取类型
        DownLinkBase messageBase = gson.fromJson(str, new TypeToken<DownLinkBase>() {
        }.getType());
        int type = messageBase.getType();

        // 根据类型从map里取出对应的类
        TypeToken<?> typeToken = typeTokens.get(type);

        if (null != typeToken) {
            // 类型3和4直接输出，不做去重和应答处理
            if (3 == type || 4 == type) {
                out.add(gson.fromJson(str, typeToken.getType()));
                return;
            }

            //过滤重复消息
            if (recentMids.size() >= 500) {
                recentMids.remove(0);
            }
            // A duplicate mid produces no output but still falls through to the acknowledgement
            // below, so a repeated send is answered again.
            if (false == recentMids.contains(messageBase.getMid())) {
                recentMids.add(messageBase.getMid());
                // 将json字符串转换为对应的类的实例对象
                out.add(gson.fromJson(str, typeToken.getType()));
            }

            // 告知服务器已收到该消息
            try {
                NettyHeader upLinkMsgAsk = new UpLinkMsgAsk();
                upLinkMsgAsk.setMid(messageBase.getMid());
                upLinkMsgAsk.setMType(messageBase.getMType());
                upLinkMsgAsk.setStreamId(messageBase.getStreamId());
                upLinkMsgAsk.setGroupId(messageBase.getGroupId());
                // Rid and sid are swapped so the acknowledgement is addressed back to the original
                // sender.
                upLinkMsgAsk.setRid(messageBase.getSid());
                upLinkMsgAsk.setSid(messageBase.getRid());
                upLinkMsgAsk.setVersion(messageBase.getVersion());
                upLinkMsgAsk.setChannel(messageBase.getChannel());
                ctx.channel().writeAndFlush(upLinkMsgAsk);
            } catch (Exception e) {
                // A failure while building or sending the acknowledgement is printed and
                // swallowed, and the message already added to out still goes on.
                e.printStackTrace();
            }
        } else {
            // 未注册的类型只记录警告
            Log.w(TAG, "decode: unknown message type!" + type);
        }
    }
}
