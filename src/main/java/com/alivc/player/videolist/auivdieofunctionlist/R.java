package com.alivc.player.videolist.auivdieofunctionlist;

public final class R {
    private R() {}

    public static final class ViewId {
        private ViewId() {}

        public static final int aui_video_list_view = 2131361934;
    }

    public static final class color {
        private color() {}


        public static final int purple_200 = 2131100737;
        public static final int purple_500 = 2131100738;

        public static final int purple_700 = 2131100739;

        public static final int teal_200 = 2131100756;
        public static final int teal_700 = 2131100757;

    }

    public static final class layout {
        private layout() {}

        public static final int activity_video_list = 2131558492;

    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951720;
        public static final int aui_video_list_coming_soon = 2131951739;

    }

    public static final class style {
        private style() {}

        public static final int NoActionTheme = 2132017516;
        public static final int Theme_ApsaraVideoPlayerDemo_Android1 = 2132017791;

    }
}
