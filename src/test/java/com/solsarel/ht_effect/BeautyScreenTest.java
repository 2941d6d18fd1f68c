package com.solsarel.ht_effect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.solsarel.ht_effect.view.HtGlSurfaceView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** /beauty: the camera screen hosts its GL renderer; with the licence refused the engine never initialises. */
@RunWith(RobolectricTestRunner.class)
public class BeautyScreenTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void beautyScreenRunsItsRendererWithoutALicence() {
        AppDriver d = new AppDriver();
        d.open("/beauty");
        Activity a = d.current();
        assertTrue(a instanceof BeautyActivity);
        BeautyFragment f = (BeautyFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(f);
        assertTrue(f.getView() instanceof HtGlSurfaceView);

        // The GL thread's calls, as the surface makes them: the first frames try to set the engine up,
        // the refused licence keeps it from initialising, and each next frame tries again.
        f.onSurfaceCreated(null, null);
        f.onSurfaceChanged(null, 720, 1280);
        f.onDrawFrame(null);
        assertFalse(f.init);
        f.onDrawFrame(null);
        assertFalse(f.init);
        d.back();
    }
}
