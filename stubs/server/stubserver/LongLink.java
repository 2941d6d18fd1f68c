// Stand-in server for the app's backend (not the real service): the long-link socket server.
// Frames: 4-byte big-endian length + Base64(UTF-8 JSON). Uplink 1 auth, 2 ack, 3 ping, 6 leave,
// 12 datagram; downlink 1 auth reply, 4 ping, 10/11 datagrams with body {"action":..,"data":..}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.*;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.util.AttributeKey;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs a Netty server on the loopback address. Its pipeline strips and adds the 4-byte length, and
 * Handler decodes each Base64 JSON uplink and dispatches on its type. Auth matches the body's
 * userToken against the token or imToken of a user who is not deleted. It binds that uid and the
 * auth header, keyed by groupId, to the channel, registers the channel in byUser, then sends any
 * datagrams waiting in pending. push sends a type 10 datagram carrying the group fields of the
 * channel's first room, or queues it in pending until poll or the next auth. relay sends a type 12
 * uplink as type 11 to every other active channel in the same group.
 */
final class LongLink {
    static final AttributeKey<Long> UID = AttributeKey.valueOf("stub.uid");
    /** groupId -> header of the auth that joined it, per channel. */
    static final AttributeKey<Map<Long, JsonObject>> ROOMS = AttributeKey.valueOf("stub.rooms");

    private final StubServer s;
    private final NioEventLoopGroup boss = new NioEventLoopGroup(1), workers = new NioEventLoopGroup(2);
    private final Channel server;
    private final Map<Long, Set<Channel>> byUser = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> pending = new ConcurrentHashMap<>();
    private final AtomicLong mids = new AtomicLong(1_000_000_000_000_000L);

    LongLink(StubServer s, int port) throws InterruptedException {
        this.s = s;
        server = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(1024 * 1024, 0, 4, 0, 4),
                                new LengthFieldPrepender(4), new Handler());
                    }
                }).bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
    }

    int port() { return ((InetSocketAddress) server.localAddress()).getPort(); }

    void stop() {
        server.close();
        boss.shutdownGracefully();
        workers.shutdownGracefully();
    }

    String mid() { return String.valueOf(mids.incrementAndGet()); }

    /** Connected channels of a user (for tests). */
    int connections(long uid) { Set<Channel> c = byUser.get(uid); return c == null ? 0 : c.size(); }

    /** Sends {"action":action,"data":data} to every connection of uid, or keeps it for heart/beat. */
    void push(long uid, String action, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.add("data", StubServer.GSON.toJsonTree(data));
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 10);
        msg.addProperty("code", 0);
        msg.addProperty("mType", 1);
        msg.addProperty("streamId", 0);
        msg.addProperty("groupId", 0);
        msg.addProperty("sid", 0);
        msg.addProperty("rid", uid);
        msg.addProperty("sendTime", System.currentTimeMillis());
        msg.addProperty("mid", mid());
        msg.addProperty("version", 1);
        msg.addProperty("channel", 1);
        msg.addProperty("platform", "android");
        msg.addProperty("body", body.toString());
        s.log("push to " + uid + ": " + action + " " + body.get("data"));
        Set<Channel> chs = byUser.get(uid);
        boolean sent = false;
        if (chs != null) for (Channel ch : chs) if (ch.isActive()) {
            JsonObject copy = msg.deepCopy();
            Map<Long, JsonObject> rooms = ch.attr(ROOMS).get();
            if (rooms != null && !rooms.isEmpty()) {
                JsonObject room = rooms.values().iterator().next();
                for (String k : new String[]{"groupId", "streamId", "sid", "version", "channel"})
                    if (room.has(k)) copy.add(k, room.get(k));
            }
            write(ch, copy);
            sent = true;
        }
        if (!sent) pending.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(msg);
    }

    /** HTTP fallback: the datagrams kept for uid since the last poll. */
    JsonArray poll(long uid) {
        JsonArray a = new JsonArray();
        List<JsonObject> l = pending.remove(uid);
        if (l != null) synchronized (l) { for (JsonObject o : l) a.add(o); }
        return a;
    }

    private static void write(Channel ch, JsonObject msg) {
        byte[] b = Base64.getEncoder().encode(msg.toString().getBytes(StandardCharsets.UTF_8));
        ch.writeAndFlush(Unpooled.wrappedBuffer(b));
    }

    private JsonObject reply(JsonObject up, int type, int code) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"mType", "streamId", "groupId", "sid", "rid", "mid", "version", "channel"})
            if (up.has(k)) o.add(k, up.get(k));
        o.addProperty("type", type);
        o.addProperty("code", code);
        o.addProperty("sendTime", System.currentTimeMillis());
        o.addProperty("platform", "android");
        return o;
    }

    private class Handler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf buf) {
            byte[] raw = new byte[buf.readableBytes()];
            buf.readBytes(raw);
            JsonObject up;
            try {
                up = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                s.log("long link: undecodable frame (" + raw.length + " bytes)");
                return;
            }
            int type = up.has("type") ? up.get("type").getAsInt() : 0;
            Channel ch = ctx.channel();
            switch (type) {
                case 1: auth(ch, up); break;
                case 2: break; // ack of a downlink message: nothing to resend
                case 3: write(ch, reply(up, 4, 0)); touch(ch); break;
                case 6: {
                    Map<Long, JsonObject> rooms = ch.attr(ROOMS).get();
                    if (rooms != null && up.has("groupId")) rooms.remove(up.get("groupId").getAsLong());
                    break;
                }
                case 12: relay(ch, up); break;
                default: s.log("long link: unknown uplink type " + type);
            }
        }

        private void touch(Channel ch) {
            Long uid = ch.attr(UID).get();
            if (uid == null) return;
            synchronized (s.st) {
                State.User u = s.st.users.get(uid);
                if (u != null) { u.online = true; u.lastSeen = System.currentTimeMillis(); }
            }
        }

        private void auth(Channel ch, JsonObject up) {
            String token = null;
            try {
                JsonElement b = up.get("body");
                JsonObject body = b.isJsonObject() ? b.getAsJsonObject() : JsonParser.parseString(b.getAsString()).getAsJsonObject();
                token = body.get("userToken").getAsString();
            } catch (Exception ignored) { }
            State.User u = null;
            synchronized (s.st) {
                if (token != null) for (State.User x : s.st.users.values())
                    if (!x.deleted && (token.equals(x.token) || token.equals(x.imToken))) u = x;
                if (u != null) { u.online = true; u.lastSeen = System.currentTimeMillis(); }
            }
            if (u == null) { write(ch, reply(up, 1, 100002)); return; }
            ch.attr(UID).set(u.uid);
            ch.attr(ROOMS).setIfAbsent(new ConcurrentHashMap<>());
            long group = up.has("groupId") ? up.get("groupId").getAsLong() : 0;
            ch.attr(ROOMS).get().put(group, up);
            byUser.computeIfAbsent(u.uid, k -> new CopyOnWriteArraySet<>()).add(ch);
            write(ch, reply(up, 1, 0));
            s.log("long link: uid " + u.uid + " joined group " + group);
            for (JsonElement e : poll(u.uid)) write(ch, e.getAsJsonObject());
        }

        /** A business datagram goes to the other members of its group (same groupId). */
        private void relay(Channel from, JsonObject up) {
            Long uid = from.attr(UID).get();
            if (uid == null || !up.has("groupId")) return;
            long group = up.get("groupId").getAsLong();
            JsonObject down = up.deepCopy();
            down.addProperty("type", 11);
            down.addProperty("code", 0);
            down.addProperty("mid", mid());
            down.addProperty("rid", uid);
            for (Set<Channel> chs : byUser.values()) for (Channel ch : chs) {
                Map<Long, JsonObject> rooms = ch.attr(ROOMS).get();
                if (ch != from && ch.isActive() && rooms != null && rooms.containsKey(group)) write(ch, down);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            Long uid = ctx.channel().attr(UID).get();
            if (uid != null) { Set<Channel> chs = byUser.get(uid); if (chs != null) chs.remove(ctx.channel()); }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) { ctx.close(); }
    }
}
