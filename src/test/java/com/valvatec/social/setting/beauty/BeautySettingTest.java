package com.valvatec.social.setting.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zebra.account.ProfileFragment;
import com.zebra.biz_common.activity.WrapperActivity;
import com.zebra.login.UserSession;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.model.LoginResult;
import manager.BeautyManager;
import stubserver.StubServer;

/**
 * /beauty_settings from the profile tab's beauty item: the five panels switch by their titles, a
 * slider move is stored in the app's beauty settings and comes back when the screen opens again,
 * while the TiSDK (licence refused) renders nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautySettingTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    private AppDriver d;

    private BeautySettingActivity openFromProfile() {
        d.launch(WrapperActivity.class, new Intent(d.app(), WrapperActivity.class)
                .putExtra("fragment_class_key", ProfileFragment.class.getName()));
        d.tap("beautyItem");
        assertTrue(d.screen(), d.current() instanceof BeautySettingActivity);
        return (BeautySettingActivity) d.current();
    }

    private void tapTab(BeautySettingActivity a, int index) {
        ((View) a.navigator.getPagerTitleView(index)).performClick();
        d.settle();
    }

    private void tapOption(BeautySettingActivity a, int position) {
        RecyclerView rv = a.pagerAdapter.getItem(a.binding.beautySettingVp.getCurrentItem()).getView().findViewById(com.zebra.hear.R.id.beautyOptionsRv);
        rv.scrollToPosition(position);
        d.settle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        d.settle();
    }

    @Before
    public void signedIn() {
        d = new AppDriver();
        StubServer server = AppDriver.server();
        String token = server.loginAs(AppDriver.newPhone());
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new Gson().fromJson(server.call("GET", "/api/user/userinfo?uid=" + server.userByToken(token).uid, token, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        UserSession.saveLoginResult(login);
    }

    /** The user's own move (a key press on the slider): one step up; returns the value it shows. */
    private int sliderRight(BeautySettingActivity a) {
        int before = a.valueSeekBar.getProgress();
        a.valueSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        d.settle();
        assertTrue(a.valueSeekBar.getProgress() > before);
        return a.valueSeekBar.getProgress();
    }

    @Test
    public void panelsSwitchAndASliderValueIsKept() {
        shadowOf(d.app()).grantPermissions(Manifest.permission.CAMERA);
        BeautySettingActivity a = openFromProfile();
        // The first panel is the one-key preset: the standard preset at full strength.
        assertEquals(5, a.pagerAdapter.getCount());
        assertEquals(13, a.currentTab);
        assertEquals("100", d.text("rightValue"));
        assertEquals(100, a.valueSeekBar.getProgress());

        // 美颜, then brightness: a two-way slider, at 0 until moved.
        tapTab(a, 2);
        assertEquals(10, a.currentTab);
        tapOption(a, 4);
        assertEquals("-50", d.text("leftValue"));
        assertEquals(0, a.valueSeekBar.getProgress());
        int brightness = sliderRight(a);
        assertEquals(brightness, BeautyManager.getInstance().getBrightness());
        // A manual change drops the one-key preset.
        assertEquals(-1, BeautyManager.getInstance().getQuickBeautySelection());

        d.back();
        a = openFromProfile();
        tapTab(a, 2);
        assertEquals(brightness, a.valueSeekBar.getProgress());
        assertEquals("-50", d.text("leftValue"));
    }

    @Test
    public void resetAsksFirstThenRestoresTheDefaults() {
        shadowOf(d.app()).grantPermissions(Manifest.permission.CAMERA);
        BeautySettingActivity a = openFromProfile();
        // 美型: the first face item, eye magnifying, moved up from 0.
        tapTab(a, 3);
        assertEquals(12, a.currentTab);
        int eyes = sliderRight(a);
        assertEquals(eyes, BeautyManager.getInstance().getEyeMagnifying());

        d.tap("beautyResetBtn");
        d.tap("dialogCancel");
        assertEquals(eyes, BeautyManager.getInstance().getEyeMagnifying());

        d.tap("beautyResetBtn");
        d.tap("dialogConfirm");
        assertEquals(0, BeautyManager.getInstance().getEyeMagnifying());
        // The open panel shows its pick again, now at the default.
        assertEquals(0, a.valueSeekBar.getProgress());
    }

    @Test
    public void withoutTheCameraThePanelsStayClosed() {
        BeautySettingActivity a = openFromProfile();
        // The screen asks for the camera; until it is allowed there is no preview and no panel.
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertNull(a.capture);
        assertEquals(View.GONE, a.binding.beautySettingGroup.getVisibility());
    }
}
