/*
 * Round-trips a bean through Encoder, which yields a Map of plain values, then org.json text, then
 * Decoder back into a Msg. The bean mixes an inherited field, primitives, an enum, a Date, generic
 * collections, an array, a nested bean and a null field so each kind is checked in one pass. A
 * second test checks that CollectionCodec refuses a List target that has no element type.
 */
package app.json.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** A bean goes to JSON text and back through Encoder and Decoder. */
@RunWith(RobolectricTestRunner.class)
public class JsonCodecTest {
    enum Kind { TEXT, VOICE }

    /**
     * uid sits in a superclass so the round trip also checks that inherited fields are written and
     * read.
     */
    public static class Base {
        public long uid;
    }

    public static class Msg extends Base {
        public String text;
        public int count;
        public boolean read;
        public Kind kind;
        public Date time;
        public List<String> tags;
        public Set<Integer> ids;
        public String[] lines;
        public Msg reply;
        /**
         * Left null; the decoded copy must also have it null.
         */
        public String none;
    }

    @Test
    public void aBeanSurvivesTheRoundTrip() throws Exception {
        Msg m = new Msg();
        m.uid = 100001L;
        m.text = "你好";
        m.count = 3;
        m.read = true;
        m.kind = Kind.VOICE;
        m.time = new Date(1_700_000_000_000L);
        m.tags = Arrays.asList("a", "b");
        m.ids = new TreeSet<>(Arrays.asList(7, 8));
        m.lines = new String[]{"x", "y"};
        m.reply = new Msg();
        m.reply.text = "在";

        Map<?, ?> encoded = (Map<?, ?>) Encoder.encode(m);
        // Enums are encoded by name and Dates as epoch milliseconds, as the next assertion checks.
        assertEquals("VOICE", encoded.get("kind"));
        assertEquals(1_700_000_000_000L, encoded.get("time"));
        String text = new JSONObject(encoded).toString();

        Msg back = (Msg) Decoder.decode(new JSONObject(text), Msg.class);
        assertEquals(100001L, back.uid);
        assertEquals("你好", back.text);
        assertEquals(3, back.count);
        assertEquals(true, back.read);
        assertEquals(Kind.VOICE, back.kind);
        assertEquals(m.time, back.time);
        assertEquals(m.tags, back.tags);
        assertEquals(m.ids, back.ids);
        assertArrayEquals(m.lines, back.lines);
        assertEquals("在", back.reply.text);
        assertNull(back.none);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRawCollectionTypeIsRefused() throws Exception {
        // Raw List.class carries no element type to decode into, which is why
        // IllegalArgumentException is expected.
        new CollectionCodec().fromJson(new org.json.JSONArray("[1]"), List.class);
    }
}
