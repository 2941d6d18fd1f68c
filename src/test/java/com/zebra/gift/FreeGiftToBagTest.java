/*
 * Tests the free-gift dialog that the GiftListener router service opens. Gifts are reported from a
 * background thread, then the UI is settled and read back through AppDriver's screen dump. Small
 * helpers build GiftInfo values, find quoted text in the dump and read the grid's span count.
 */
package com.zebra.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.zebra.common.model.GiftInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.AppDriver;
import app.chat.GiftListener;

/** Free gifts put in the bag: the GiftListener service shows them in GetFreeGiftToBagDialog; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class FreeGiftToBagTest {
    /**
     * JUnit builds a fresh instance of the class for every test, so each test gets its own driver.
     */
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    private static GiftInfo gift(String name, long num) {
        GiftInfo g = new GiftInfo();
        g.name = name;
        g.num = num;
        return g;
    }

    /** A gift loader reports on its own thread, through the listener the router gives it. */
    private void loaded(List<GiftInfo> gifts) throws InterruptedException {
        Thread loader = new Thread(() -> Router.getService(GiftListener.class).onGiftsGranted(gifts));
        loader.start();
        // join waits until the listener call has returned; settle then runs what that call posted
        // to the main thread, so the assertions see the dialog.
        loader.join();
        d.settle();
    }

    private boolean shows(String text) {
        // The dump puts each view's text in quotes, so quoting the search matches a whole label
        // rather than part of a longer one.
        return d.screen().contains("\"" + text + "\"");
    }

    private int columns() {
        RecyclerView rv = (RecyclerView) d.find("rv");
        return ((GridLayoutManager) rv.getLayoutManager()).getSpanCount();
    }

    @Test
    public void loadedGiftsShowInTwoColumnsAndTappingOneClosesTheDialog() throws Exception {
        d.launch(FragmentActivity.class, null);
        loaded(Arrays.asList(gift("玫瑰", 3), gift("棒棒糖", 1)));

        assertTrue(d.screen(), shows("玫瑰 x3"));
        assertTrue(d.screen(), shows("棒棒糖 x1"));
        // Two gifts give two grid columns; the second test shows that a single gift gives one.
        assertEquals(2, columns());

        d.tap("cl_content");
        assertFalse(d.screen(), shows("玫瑰 x3"));
    }

    @Test
    public void oneGiftTakesTheRowTheBackgroundClosesItAndNoListShowsNothing() throws Exception {
        d.launch(FragmentActivity.class, null);
        loaded(null);
        // A null list opens nothing, so the activity's window is still the only root.
        assertEquals(1, d.roots().size());

        loaded(Collections.singletonList(gift("钻戒", 2)));
        assertTrue(d.screen(), shows("钻戒 x2"));
        assertEquals(1, columns());

        // The grid's parent is the dialog's background; clicking it closes the dialog, just as
        // tapping the content does in the first test.
        View container = (View) d.find("rv").getParent();
        assertTrue(container.performClick());
        d.settle();
        assertFalse(d.screen(), shows("钻戒 x2"));
    }
}
