// Stand-in for the Agora RTC SDK's VideoCanvas (v3 API): which view shows which uid (nothing is drawn here).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view) {
        this(view, RENDER_MODE_HIDDEN, 0);
    }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
