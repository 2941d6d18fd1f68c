/*
 * Sends an SMS code request through the Retrofit service from ServiceCache, blocking on its first
 * response, then checks that the stub server's log mentions the phone number. The stub server is
 * started once for the class in the @BeforeClass method.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zebra.login.api.UserServiceApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void smsCodeRequestReachesTheServerThroughTheAppsClient() {
        // The driver is created before the request and not used further.
        new AppDriver();
        Object resp = ServiceCache.getInstance(UserServiceApi.class).sendSms("86", "13800138000").toBlocking().first();
        System.out.println("resp " + resp);
        assertTrue(AppDriver.server().drainLog().stream().anyMatch(l -> l.contains("13800138000")));
    }
}
