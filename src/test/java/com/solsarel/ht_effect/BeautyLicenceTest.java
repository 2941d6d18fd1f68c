package com.solsarel.ht_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsarel.hteffect.HTEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.AppDriver;

/** The HTEffect beauty SDK's licence check stays in force; its native stand-in refuses every licence. */
@RunWith(RobolectricTestRunner.class)
public class BeautyLicenceTest {
    private final AppDriver d = new AppDriver();

    @Test
    public void beautyInitFailsWhenTheLicenceIsRefused() {
        AtomicReference<Boolean> result = new AtomicReference<>();
        BeautyUtil.INSTANCE.initBeauty(d.app(), new BeautyInitResultCallback() {
            @Override
            public void onInitResult(boolean success) {
                result.set(success);
            }

            @Override
            public void onModelLoaded(boolean success) {
            }
        });
        // The vendor's licence server is out of reach, so the SDK falls back to the offline check, which refuses.
        assertTrue(d.waitUntil(15_000, () -> result.get() != null));
        assertFalse(result.get());
        assertFalse(BeautyUtil.INSTANCE.isInitialized());

        // A licence handed over directly is refused as well: status -1, the invalid-licence prompt.
        assertEquals(-1, HTEffect.shareInstance().authOffline(d.app(), "any-licence").getStatus());
    }
}
