/*
 * Builds AccostMenuLayout in a bare activity and checks three behaviours. The arrow expands the
 * menu, and a voice tap reports to the listener and collapses it. The activity banner and quick
 * accost switches turn each other off. Banner data makes the banner image visible. The listener
 * overrides only onVoiceClicked, so the recorded list shows which callback fired.
 */
package com.zebra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zebra.common.accost.AccostMenuLayout;
import com.zebra.common.accost.ActivityBannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccostMenuLayoutTest {

    @Test
    public void arrowExpandsAndAChoiceNotifiesAndCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccostMenuLayout menu = new AccostMenuLayout(activity);
        List<String> calls = new ArrayList<>();
        menu.setOnAccostMenuClickListener(new AccostMenuLayout.OnAccostMenuClickListener() {
            @Override public void onVoiceClicked() { calls.add("voice"); }
        });
        assertFalse(menu.isExpanded());
        menu.findViewById(commonres.R.id.accostArrow).performClick();
        assertTrue(menu.isExpanded());
        // One tap both notifies and collapses, and the list holds exactly one entry.
        menu.findViewById(commonres.R.id.bgAccostVoice).performClick();
        assertEquals("[voice]", calls.toString());
        assertFalse(menu.isExpanded());
    }

    @Test
    public void bannerAndQuickAccostExcludeEachOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccostMenuLayout menu = new AccostMenuLayout(activity);
        menu.setQuickAccostEnable(true);
        // Enabling the banner after quick accost turns quick accost off, and enabling quick accost
        // again turns the banner off, so only one of the two is on after each call.
        menu.setActivityBannerEnabled(true);
        assertTrue(menu.isActivityBannerEnabled());
        assertFalse(menu.isQuickAccostEnabled());
        menu.setQuickAccostEnable(true);
        assertFalse(menu.isActivityBannerEnabled());
        assertTrue(menu.isQuickAccostEnabled());
    }

    @Test
    public void activityBannersShowAsPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccostMenuLayout menu = new AccostMenuLayout(activity);
        // The menu is set as the content view so it is attached to a window, which isShown needs
        // before it can report true.
        activity.setContentView(menu);
        menu.setActivityBannerEnabled(true);
        List<ActivityBannerBean> banners = new ArrayList<>();
        banners.add(new ActivityBannerBean("", "/sign", "", 0, false));
        banners.add(new ActivityBannerBean("", "", "", 0, true));
        menu.setActivityBannerData(banners);
        // Runs posted work so the banner pages are bound before their visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(menu.findViewById(commonres.R.id.bannerIv).isShown());
    }
}
