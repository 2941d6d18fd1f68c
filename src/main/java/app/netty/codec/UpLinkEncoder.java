/*
 * Serializes each outbound UpLinkBase to JSON with Gson, Base64-encodes the UTF-8 bytes without
 * line breaks, and writes the resulting text into the buffer. This mirrors the layout
 * DownLinkDecoder expects.
 */
package app.netty.codec;

import android.util.Base64;

import com.ac.netty.msg.UpLinkBase;
import com.google.gson.Gson;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.charset.StandardCharsets;

/**
 * 说明：自定义的消息编码器
 */


public class UpLinkEncoder extends MessageToByteEncoder<UpLinkBase> {
    public final Gson gson;

    /**
     * Passes the accepted message class and the direct-buffer preference through to Netty's
     * encoder.
     */
    public UpLinkEncoder(Class<? extends UpLinkBase> outboundMessageType, boolean preferDirect) {
        super(outboundMessageType, preferDirect);
        this.gson = new Gson();
    }

    @Override
    public void encode(ChannelHandlerContext ctx, UpLinkBase message, ByteBuf byteBuf) throws Exception {
        // 将Java对象转换为JSON字符串
        String jsonStr = gson.toJson(message);
        // 将JSON字符串通过Base64编码
        String base64Str = Base64.encodeToString(jsonStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // 将编码后的字符串写入到ByteBuf中
        byteBuf.writeBytes(base64Str.getBytes());
    }
}
