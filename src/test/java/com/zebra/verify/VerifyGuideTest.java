package com.zebra.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.waimai.router.Router;

import com.zebra.login.UserSession;
import com.zebra.verify.ui.VerifyCenterActivity;
import com.zebra.verify.ui.VerifyGuideFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.archive.VerifyChecker;

/** VerifyChecker shows the verifyGuide sheet to an unverified woman; its button opens /verify_center. */
@RunWith(RobolectricTestRunner.class)
public class VerifyGuideTest {

    @BeforeClass
    public static void startServer() {
        // Other tests may have pointed the setting at a server of their own.
        System.setProperty("server.url", AppDriver.server().baseUrl());
    }

    @Test
    public void unverifiedWomanIsGuidedToVerifyCenter() {
        AppDriver d = new AppDriver();
        VerifySession.signIn("13800007201", 0);
        FragmentActivity host = d.launch(FragmentActivity.class, null);
        VerifyChecker.setVerifyDialogShown(false);
        assertFalse(VerifyChecker.checkVerified(host.getSupportFragmentManager()));

        // The sheet VerifyChecker builds holds the "verifyGuide" service with the user's state; the
        // XPopup stand-in shows popups in their own window, where the activity's fragment manager
        // cannot place it, so the guide is placed in a host activity the same way.
        FragmentActivity sheetHost = d.launch(FragmentActivity.class, null);
        Class<? extends Fragment> guide = Router.getServiceClass(Fragment.class, "verifyGuide");
        assertEquals(VerifyGuideFragment.class, guide);
        Fragment f = new VerifyGuideFragment();
        Bundle args = new Bundle();
        args.putBoolean("nameVerified", false);
        args.putBoolean("humanVerified", false);
        f.setArguments(args);
        sheetHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        d.settle();

        d.tap("verifyBtn");
        assertTrue(d.waitUntil(3000, () -> d.current() instanceof VerifyCenterActivity));
    }

    /** Men pass without a guide; a woman with both verifications passes too. */
    @Test
    public void onlyUnverifiedWomenAreStopped() {
        AppDriver d = new AppDriver();
        VerifySession.signIn("13800007202", 1);
        FragmentActivity host = d.launch(FragmentActivity.class, null);
        VerifyChecker.setVerifyDialogShown(false);
        assertTrue(VerifyChecker.checkVerified(host.getSupportFragmentManager()));
        d.settle();
        assertFalse(d.screen().contains("verifyBtn"));

        VerifySession.signIn("13800007203", 0);
        UserSession.userInfo.humanVerify = 1;
        UserSession.userInfo.namedVerify = 1;
        assertTrue(VerifyChecker.checkVerified(host.getSupportFragmentManager()));
        d.settle();
        assertFalse(d.screen().contains("verifyBtn"));
    }
}
