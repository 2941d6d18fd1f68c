// Stand-in server for the app's backend (not the real service): the IM home lists (waiting for reply,
// interactions), built from the messages the IM relay carried.
package stubserver;

import com.google.gson.JsonArray;
import stubserver.State.User;
import stubserver.StubServer.J;

import java.util.*;

class Im {
    static void register(StubServer s) {
        s.get("/api/service/im/waiting/reply/list", r -> page(s, r, r.me(), true));
        s.get("/api/service/im/interaction/list", r -> page(s, r, r.me(), false));
    }

    /** Counterparts of me with the time of the last message each way: uid -> {last in, last out}. */
    static Map<Long, long[]> peers(StubServer s, User me) {
        Map<Long, long[]> peers = new LinkedHashMap<>();
        String id = String.valueOf(me.uid);
        for (State.ImMsg m : s.st.imMessages) {
            if (m.sessionType != 0) continue;
            boolean in = id.equals(m.to), out = id.equals(m.from);
            if (!in && !out) continue;
            long other = StubServer.parseLong(in ? m.from : m.to);
            long[] t = peers.computeIfAbsent(other, k -> new long[2]);
            t[in ? 0 : 1] = Math.max(t[in ? 0 : 1], m.time);
        }
        return peers;
    }

    /** sortMode: 1 newest first, 2 online first, 3 highest heart score first; sex: the caller's, peers of that sex are left out. */
    static Object page(StubServer s, StubServer.Req r, User me, boolean waiting) {
        int sex = r.i("sex", me.sex), sortMode = r.i("sortMode", 1);
        List<User> users = new ArrayList<>();
        Map<Long, Long> last = new HashMap<>();
        for (Map.Entry<Long, long[]> e : peers(s, me).entrySet()) {
            User o = s.st.users.get(e.getKey());
            if (o == null || o.deleted || o.sex == sex || me.blacks.contains(o.uid)) continue;
            long in = e.getValue()[0], out = e.getValue()[1];
            if (waiting && (in == 0 || out >= in)) continue;
            users.add(o);
            last.put(o.uid, Math.max(in, out));
        }
        Comparator<User> byTime = Comparator.comparingLong((User u) -> last.get(u.uid)).reversed();
        if (sortMode == 2) users.sort(Comparator.comparing((User u) -> !Users.isOnline(u)).thenComparing(byTime));
        else if (sortMode == 3) users.sort(Comparator.comparingDouble((User u) -> -Users.interactions(s, me, u)).thenComparing(byTime));
        else users.sort(byTime);
        JsonArray list = J.page(users, r.offset(), r.size(), o -> J.o("uid", String.valueOf(o.uid), "nick", o.nick, "portrait", o.portrait,
                "online", Users.isOnline(o) ? 1 : 0, "heartScore", Users.interactions(s, me, o)));
        JsonArray rec = new JsonArray();
        if (users.isEmpty()) for (User u : Users.others(s, me)) if (rec.size() < 6 && u.sex != me.sex) rec.add(Users.info(s, u, me));
        return J.o("list", list, "userRecommendList", rec);
    }
}
