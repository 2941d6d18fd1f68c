/*
 * Exercises the storage helpers the app starts with. KvStore is tested for importing legacy
 * SharedPreferences once. Logger is tested for writing a line into a file under its cache folder
 * after a flush. AesUtils is tested for a length-preserving round trip, for a null key, and for
 * its use of both the key and the IV it receives.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

import app.log.Logger;
import app.support.AesUtils;
import app.support.KvStore;

/** The local stores the app starts with: the key/value store, the log files and the AES helper. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void aNamedStoreTakesOverItsOldPreferencesOnce() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences old = app.getSharedPreferences("legacy_settings", Context.MODE_PRIVATE);
        // commit rather than apply writes the old values synchronously, so they exist before
        // KvStore reads them.
        old.edit().putString("greeting", "hello").putInt("count", 3).commit();

        KvStore kv = KvStore.getInstance();
        assertEquals("hello", kv.getStore("legacy_settings").getString("greeting", null));
        assertEquals(3, kv.getStore("legacy_settings").getInt("count", 0));
        // The import moves the values rather than copying them: the old file no longer holds the
        // key afterwards.
        assertFalse(old.contains("greeting"));

        // written again under the old name: not imported a second time
        old.edit().putString("greeting", "again").commit();
        // The store still returns the first imported value, which shows the import does not run
        // again on later getStore calls.
        assertEquals("hello", kv.getStore("legacy_settings").getString("greeting", null));
    }

    @Test
    public void logLinesLandInTheLogFolder() throws Exception {
        // nanoTime makes the line unique, so text left in log files by earlier runs cannot satisfy
        // the search.
        String line = "log line " + System.nanoTime();
        Logger.log("LocalStoresTest", line);
        // The flush comes before the search because the log line may still be buffered in memory.
        Logger.flush();
        File dir = new File(Logger.config.cacheDir);
        boolean found = false;
        try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            // Every regular file under the cache folder is read, since the test does not depend on
            // the log file's name.
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                if (new String(Files.readAllBytes(p), StandardCharsets.UTF_8).contains(line)) found = true;
            }
        }
        assertTrue(found);
    }

    @Test
    public void aesBytesRoundTripAtTheirOwnLength() {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        byte[] plain = "13800000000".getBytes(StandardCharsets.UTF_8);
        byte[] secret = AesUtils.encrypt(key, iv, plain);
        // An 11-byte plaintext yields an 11-byte result, so the cipher adds no padding.
        assertEquals(plain.length, secret.length);
        assertFalse(java.util.Arrays.equals(plain, secret));
        assertArrayEquals(plain, AesUtils.decrypt(key, iv, secret));
        // A null key makes decrypt return null instead of throwing.
        assertNull(AesUtils.decrypt(null, iv, secret));
    }

    @Test
    public void eachAesCallTakesTheKeyAndIvItIsGiven() {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        byte[] plain = "13800000000".getBytes(StandardCharsets.UTF_8);
        byte[] secret = AesUtils.encrypt(key, iv, plain);
        // Passing the key as the IV, or the IV as the key, changes the output, so each call uses
        // both of its own inputs.
        assertFalse(java.util.Arrays.equals(secret, AesUtils.encrypt(key, key, plain)));
        assertFalse(java.util.Arrays.equals(secret, AesUtils.encrypt(iv, iv, plain)));
    }
}
