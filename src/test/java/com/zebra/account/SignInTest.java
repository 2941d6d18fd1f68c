package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.valvatec.social.MainViewModel;
import com.zebra.account.sign.MainSignInDialogNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/**
 * Daily sign-in for men: the list from the server opens MainSignInDialogNew, its button signs, the
 * server records the day and shows the result; a second sign the same day is refused.
 * (The test joins the view model and the dialog the way MainActivity's showSignInfo/onSignCallback/
 * updateSignResult do; MainActivityTest covers the dialog in the main screen's start-up chain.)
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void signsOnceADay() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        State.User me = server.userByToken(token);
        FragmentActivity a = d.launch(FragmentActivity.class, null);
        MainViewModel vm = new ViewModelProvider(a).get(MainViewModel.class);
        MainSignInDialogNew[] dialog = new MainSignInDialogNew[1];
        List<Object> results = new ArrayList<>();
        vm.getSignLiveData().observe(a, bean -> {
            if (bean.isTodaySign()) return;
            dialog[0] = new MainSignInDialogNew(a, bean, null);
            dialog[0].setSignCallback(() -> { vm.sign(); return kotlin.Unit.INSTANCE; });
            new XPopup.Builder(a).asCustom(dialog[0]).show();
        });
        vm.getSignResultLiveData().observe(a, r -> {
            results.add(r == null ? "refused" : r);
            if (dialog[0] != null && dialog[0].isShow()) dialog[0].setSignResult(r);
        });
        vm.loadSignList();
        assertTrue(d.waitUntil(5000, () -> dialog[0] != null && dialog[0].isShow()));

        d.tap("iv_btn_bg");
        assertTrue(d.waitUntil(5000, () -> results.size() == 1));
        assertEquals(1, me.signDays.size());
        assertEquals(10, me.coin);
        assertEquals(View.VISIBLE, dialog[0].mBinding.groupResult.getVisibility());
        assertEquals("签到成功，获得10金币", dialog[0].mBinding.tvResultTip.getText().toString());

        // the same day again: the server refuses, observers get null
        vm.sign();
        assertTrue(d.waitUntil(5000, () -> results.size() == 2));
        assertEquals("refused", results.get(1));
        assertEquals(1, me.signDays.size());
        assertEquals(10, me.coin);
        dialog[0].dismiss();
    }
}
