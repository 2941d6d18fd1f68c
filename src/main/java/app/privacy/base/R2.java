/*
 * Declares int constants in the nested StringRes class, one per named string entry, with no
 * methods or logic. Code reads an entry as R2.StringRes followed by its name. Each is a static
 * final int initialised with a literal, so the compiler inlines its value into every class that
 * uses it.
 */
package app.privacy.base;

public final class R2 {

    /**
     * Holds only constants; it is never instantiated or extended here.
     */
    public static final class StringRes {

        public static final int bingo_day_before_yesterday = 0x7f13008b;

        public static final int chat_authorization2 = 0x7f1300a5;

        public static final int chat_authorization3 = 0x7f1300a6;

        public static final int many_days_ago = 0x7f13028b;

        public static final int many_hours_ago = 0x7f13028c;

        public static final int many_minutes_ago = 0x7f13028d;

        public static final int msg_time_in_today = 0x7f1302af;

        public static final int msg_time_in_yesterday = 0x7f1302b0;

        public static final int near_prompt = 0x7f130304;

        public static final int one_day_ago = 0x7f13030d;

        public static final int one_hour_ago = 0x7f13030e;

        public static final int one_minute_ago = 0x7f13030f;

        public static final int permission_what = 0x7f13032a;

        public static final int randomgift_lastprize_day = 0x7f130394;

        public static final int randomgift_lastprize_hour = 0x7f130395;

        public static final int randomgift_lastprize_minute = 0x7f130396;

        public static final int randomgift_lastprize_second = 0x7f130397;
    }
}
