package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.valvatec.social.MainActivity;
import com.valvatec.social.SplashActivity;
import com.zebra.login.UserSession;
import com.zebra.login.info_complete.CompleteInfoActivity;
import com.zebra.login.sms_login.PhoneLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A new user on a 360 x 740 dp phone walks from the launcher by touch: sign-in, the start-up dialogs and the
 * tabs. Each tap is a finger's touch on the view's centre, so a control that is 0 px, off the screen or under
 * another view is not reached; on each screen every visible control and text must have a size and lie on the screen,
 * and no text is transparent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void aNewUserReachesEveryTabByTouch() {
        UserSession.logout();
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class, new Intent());
        usable(d);
        touch(d, "login_user_agreement_cb");
        assertTrue(((Checkable) d.find("login_user_agreement_cb")).isChecked());
        touch(d, "login_by_phone");
        assertTrue(d.screen(), d.current() instanceof PhoneLoginActivity);
        usable(d);

        String phone = AppDriver.newPhone();
        d.type("phone_login_phone_num", phone);
        touch(d, "sms_send_btn");
        assertTrue(d.screen(), d.waitUntil(5000, () -> AppDriver.server().state().smsCodes.containsKey(phone)));
        d.type("phone_login_code", AppDriver.server().state().smsCodes.get(phone));
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof CompleteInfoActivity));
        usable(d);
        touch(d, "info_complete_male_cb");
        d.type("info_complete_nick_et", "Walker");
        touch(d, "infoCompleteCommitBtn");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof MainActivity));
        d.waitFor(2000);

        // the start-up dialogs (daily sign-in, free gifts put in the bag, teenager-mode tip, ...), each closed by its own control
        String[] closers = {"iv_close", "rv", "tv_open", "tv_not_now"};
        for (int shown = d.roots().size(); shown > 1; shown = d.roots().size()) {
            usable(d);
            View dialog = d.roots().get(shown - 1);
            String closer = null;
            for (String id : closers) {
                View v = dialog.findViewById(d.app().getResources().getIdentifier(id, "id", d.app().getPackageName()));
                if (closer == null && v != null && v.isShown()) closer = id;
            }
            assertTrue("no known close control on\n" + d.screen(), closer != null);
            touch(d, closer);
            assertTrue(d.screen(), d.waitUntil(2000, () -> !d.roots().contains(dialog)));
            d.waitFor(500);
        }
        String[][] tabs = {{"navImClick", "navImTv"}, {"navMomentClick", "navMomentTv"},
                {"navProfileClick", "navProfileTv"}, {"navHomeClick", "navHomeTv"}};
        for (String[] tab : tabs) {
            touch(d, tab[0]);
            d.waitFor(500);
            assertTrue(tab[0], ((Checkable) d.find(tab[1])).isChecked());
            usable(d);
        }

        // a row of the profile tab opens its screen
        touch(d, "navProfileClick");
        touch(d, "balanceItem");
        assertTrue(d.screen(), d.waitUntil(2000, () -> d.current() instanceof com.zebra.account.recharge.ui.RechargeActivity));
        usable(d);
    }

    /** A finger's tap on the view's centre, sent through its window as the screen sends it. */
    private static void touch(AppDriver d, String id) {
        View v = d.find(id);
        String fault = fault(v, true);
        if (fault != null) fail(id + " " + fault + "\n" + d.screen());
        Rect r = inWindow(v);
        float x = r.exactCenterX(), y = r.exactCenterY();
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        d.settle();
    }

    /** Every visible control (a clickable view with an id, a field) and every text on the screen has a size and lies on it. */
    private static void usable(AppDriver d) {
        d.waitFor(300);
        List<String> faults = new ArrayList<>();
        for (View root : d.roots()) collect(root, faults);
        assertEquals(d.screen(), "", String.join("\n", faults));
    }

    private static void collect(View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean control = v.isClickable() && v.getId() != View.NO_ID || v instanceof android.widget.EditText;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if ((control || text) && !scrolledAway(v)) {
            String fault = fault(v, control);
            if (fault != null) faults.add(name(v) + " " + fault);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), faults);
    }

    /** What keeps a finger or an eye from the view: no size, its centre off the window, or (a control) another one taking the touch there. */
    private static String fault(View v, boolean control) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return "is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
        View root = v.getRootView();
        Rect r = inWindow(v);
        int x = r.centerX(), y = r.centerY();
        if (!new Rect(0, 0, root.getWidth(), root.getHeight()).contains(x, y)) return "is off the screen at " + x + "," + y;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && android.graphics.Color.alpha(((TextView) v).getCurrentTextColor()) == 0)
            return "has transparent text";
        View top = control ? topAt(root, x, y) : null;
        if (top != null && top != v && !isAncestor(v, top) && !isAncestor(top, v) && !within(top, v)) return "is under " + name(top);
        return null;
    }

    /** A view whose centre lies outside a scrolling parent (list, pager, scroll view) is reached by scrolling. */
    private static boolean scrolledAway(View v) {
        Rect r = inWindow(v);
        int x = r.centerX(), y = r.centerY();
        for (Object o = v.getParent(); o instanceof ViewGroup; o = ((ViewGroup) o).getParent()) {
            ViewGroup p = (ViewGroup) o;
            if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.viewpager.widget.ViewPager) {
                if (!inWindow(p).contains(x, y)) return true;
            }
        }
        return false;
    }

    /** The view that a touch at the point goes to: the topmost clickable one there (children in drawing order). */
    private static View topAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (!inWindow(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = topAt(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** A control that lies inside the other one's area (a count on its tap area) takes that area's touches by design. */
    private static boolean within(View inner, View outer) {
        return inWindow(outer).contains(inWindow(inner));
    }

    /** The view's bounds in its window's coordinates. */
    private static Rect inWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static boolean isAncestor(View a, View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == a) return true;
        return false;
    }

    private static String name(View v) {
        String id = "-";
        if (v.getId() != View.NO_ID) try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        return id + " (" + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "") + ")";
    }
}
