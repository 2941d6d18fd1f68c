package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.AppDriver;

/** The public IP comes from the server the setting names. */
@RunWith(RobolectricTestRunner.class)
public class PublicIpFetcherTest {
    @Test
    public void theIpCheckGoesToTheServer() throws Exception {
        // Called for its side effect of starting the stub server; the returned server is not
        // needed here.
        AppDriver.server();
        AtomicReference<String> ip = new AtomicReference<>();
        new PublicIpFetcher().fetchPublicIp(ip::set);
        for (long end = System.currentTimeMillis() + 5000; ip.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("127.0.0.1", ip.get());
    }
}
