package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Commands run on the device: their output comes back as text, empty when they print nothing. */
@RunWith(RobolectricTestRunner.class)
public class CmdUtilTest {
    @Test
    public void aCommandThatPrintsNothingGivesEmptyText() throws Exception {
        assertEquals("", CmdUtil.execCommand("true", 5000));
        assertEquals("", CmdUtil.execCommandOutput("true", 5000));
    }
}
