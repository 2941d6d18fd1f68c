package com.zebra.verify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.verify.ui.NamedVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.AppDriver;

/**
 * /named_verify: name and ID number, the biz token from the server, then the liveness SDK's prepare,
 * whose licence check is refused; the refusal shows and the user stays unverified.
 */
@RunWith(RobolectricTestRunner.class)
public class NamedVerifyTest {

    @BeforeClass
    public static void startServer() {
        // Other tests may have pointed the setting at a server of their own.
        System.setProperty("server.url", AppDriver.server().baseUrl());
    }

    @Test
    public void licenceRefusedShowsTheFailure() {
        AppDriver d = new AppDriver();
        String token = VerifySession.signIn("13800007101", 0);
        shadowOf(d.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.open("/named_verify");
        assertTrue(d.current() instanceof NamedVerifyActivity);
        AppDriver.server().drainLog();

        d.type("namedVerifyNameEt", "张三");
        d.type("namedVerifyIdNumberEt", "11010519491231002X");
        d.tap("namedVerifyBtn");
        if (d.screen().contains("dialogConfirm")) d.tap("dialogConfirm"); // the permission notice

        boolean shown = d.waitUntil(10000, () -> latestToast().startsWith("预认证失败"));
        List<String> log = AppDriver.server().drainLog();
        assertTrue(latestToast() + " " + log + d.screen(), shown);
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.contains("liveness licence refused")));
        assertTrue(d.current() instanceof NamedVerifyActivity);
        assertTrue(AppDriver.server().userByToken(token).isRealPerson == 0);
    }

    /** The text of the app's latest toast (CustomToast shows it in its own view). */
    private static String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        if (t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        if (t.getView() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) t.getView();
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof TextView) return ((TextView) g.getChildAt(i)).getText().toString();
            }
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The submit button needs a name and an ID number of 15 or 18 characters. */
    @Test
    public void idNumberRule() {
        AppDriver d = new AppDriver();
        VerifySession.signIn("13800007102", 0);
        d.open("/named_verify");
        assertFalse(d.find("namedVerifyBtn").isEnabled());

        d.type("namedVerifyIdNumberEt", "11010519491231002X");
        assertFalse("no name", d.find("namedVerifyBtn").isEnabled());
        d.type("namedVerifyNameEt", "张三");
        assertTrue(d.find("namedVerifyBtn").isEnabled());
        d.type("namedVerifyIdNumberEt", "11010519491231002");
        assertFalse("17 characters", d.find("namedVerifyBtn").isEnabled());
        d.type("namedVerifyIdNumberEt", "110105491231002");
        assertTrue("15 characters", d.find("namedVerifyBtn").isEnabled());
    }
}
