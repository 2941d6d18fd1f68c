/*
 * Checks under Robolectric that the running application is a HearApplication, that its module list
 * holds an AppContextProvider, and that the provider hands back that very application instance.
 */
package app;

import static org.junit.Assert.assertTrue;

import com.zebra.hear.HearApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.BaseApplication;
import app.util.AppContextProvider;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void applicationLoadsItsModulesThroughTheRouter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HearApplication);
        BaseApplication app = BaseApplication.getInstance();
        assertTrue(app.modules.stream().anyMatch(m -> m instanceof AppContextProvider));
        // Compares with == rather than equals, so a second or copied application object would fail
        // here.
        assertTrue(AppContextProvider.getAppContext() == app);
    }
}
