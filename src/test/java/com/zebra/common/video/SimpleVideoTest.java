/*
 * Launches a plain activity only to use it as the context for SimpleVideoActivity.launch, which
 * opens the player on a file URL. The test then polls the screen's playerState while taps on the
 * texture view toggle it, and checks that the iv_play overlay follows.
 */
package com.zebra.common.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.aliyun.player.IPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** One video by URL: it plays at once, and a tap pauses and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleVideoTest {

    @Test
    public void playsAndATapPausesAndResumes() {
        AppDriver d = new AppDriver();
        SimpleVideoActivity.launch(d.launch(android.app.Activity.class, new android.content.Intent()), "file:///sdcard/intro.mp4");
        d.settle();
        SimpleVideoActivity video = (SimpleVideoActivity) d.current();
        // Player state changes asynchronously, so each check polls for up to three seconds rather
        // than asserting at once.
        assertTrue(d.waitUntil(3000, () -> video.playerState == IPlayer.started));

        d.tap("video_texture");
        assertTrue(d.waitUntil(3000, () -> video.playerState == IPlayer.paused));
        assertEquals(View.VISIBLE, video.findViewById(com.zebra.hear.R.id.iv_play).getVisibility());
        d.tap("video_texture");
        assertTrue(d.waitUntil(3000, () -> video.playerState == IPlayer.started));
        assertEquals(View.GONE, video.findViewById(com.zebra.hear.R.id.iv_play).getVisibility());
    }
}
