// Stand-in for the Agora RTC SDK's LiveTranscoding (v3 API): a plain settings holder for CDN mixing.
package io.agora.rtc.live;

import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    public enum VideoCodecProfileType { BASELINE, MAIN, HIGH }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1.0f;
        public int audioChannel;
    }

    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public int videoGop = 30;
    public int audioChannels = 1;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    private final List<AgoraImage> backgroundImages = new ArrayList<>();
    private final List<TranscodingUser> users = new ArrayList<>();

    public void addBackgroundImage(AgoraImage image) {
        if (image != null) backgroundImages.add(image);
    }

    public List<AgoraImage> getBackgroundImageList() {
        return backgroundImages;
    }

    /**
     * Stored as a plain list: repeated uids stay and getUsers returns it live; Agora keys users by
     * uid, returning a copy.
     */
    public void setUsers(List<TranscodingUser> list) {
        users.clear();
        if (list != null) users.addAll(list);
    }

    public List<TranscodingUser> getUsers() {
        return users;
    }
}
