/*
 * Opens a fragment by class name through ActivityLauncher.startWrapperFromContext and checks that
 * WrapperActivity adds it under the given tag. A second launch with a class name that does not
 * exist must not leave a new activity on top.
 */
package com.zebra.biz_common;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zebra.account.ProfileFragment;
import com.zebra.biz_common.activity.WrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.support.ActivityLauncher;

/** A fragment opened by class name is hosted in WrapperActivity; an unknown class closes it. */
@RunWith(RobolectricTestRunner.class)
public class WrapperActivityTest {

    @Test
    public void hostsTheNamedFragmentAndClosesOnAnUnknownOne() {
        AppDriver d = new AppDriver();
        android.app.Activity from = d.launch(android.app.Activity.class, new android.content.Intent());
        ActivityLauncher.startWrapperFromContext(from, ProfileFragment.class.getName(), null, "me");
        d.settle();
        WrapperActivity host = (WrapperActivity) d.current();
        Fragment hosted = host.getSupportFragmentManager().findFragmentByTag("me");
        assertTrue(hosted instanceof ProfileFragment);
        assertTrue(hosted.isAdded());

        ActivityLauncher.startWrapperFromContext(host, "com.zebra.NoSuchFragment", null, "none");
        d.settle();
        // The wrapper started for the unknown name is gone, so the first host is current again.
        assertTrue(d.current() == host);
    }
}
