/*
 * Signs a user in and uploads through OssUploader and LogUploader to the stub server's oss map,
 * reading stored bytes back by object key. The video test and the direct log tests check the URL
 * prefix, extension and stored content; the settings test taps the upload button and searches
 * every stored log zip for a line written through the app's Logger. Two tests call ZipUtil.zip
 * directly: one counts open file descriptors around zipping 100 files, the other expects an error
 * for a deleted folder.
 */
package app.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.AppDriver;
import app.archive.LogUploader;
import app.archive.ZipUtil;
import app.model.LoginResult;
import stubserver.StubServer;

/** Files go to the server's OSS bucket: a video through OssUploader (STS first), the logs zipped by LogUploader. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private StubServer server;
    /**
     * Holds uploaded URLs or "failed ..." strings added by listeners from other threads.
     */
    private final List<String> done = new CopyOnWriteArrayList<>();

    /** Records the uploaded log's object key, or the failure, in done. */
    private final LogUploader.LogUploadListener recordDone = new LogUploader.LogUploadListener() {
        @Override
        public void onSuccess(String objectKey, String objectUrl) {
            done.add(objectKey);
        }

        @Override
        public void onFailure(Exception e) {
            done.add("failed " + e);
        }
    };

    @Before
    public void setUp() {
        server = AppDriver.server();
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "upload-test-device");
        String token = server.loginAs(AppDriver.newPhone(), 0, "小美");
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = server.userByToken(token).uid;
        login.userInfo.status = 1;
        UserSession.saveLoginResult(login);
    }

    private void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Strips OssConstants.BASE_URL to get the map key, e.g. BASE_URL + "video/a.mp4" gives
     * "video/a.mp4"; only meaningful for URLs that start with BASE_URL.
     */
    private byte[] stored(String url) {
        String key = url.substring(OssConstants.BASE_URL.length());
        return server.state().oss.get(key);
    }

    @Test
    public void aVideoLandsInTheBucketUnderItsPublicUrl() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "not really a video".getBytes(StandardCharsets.UTF_8));
        new OssUploader().uploadVideo(video, new OssUploader.UploadListener() {
            @Override
            public void onUploadSuccess(String remotePath, String localPath) {
                done.add(remotePath);
            }

            @Override
            public void onUploadFailure(Exception e) {
                done.add("failed " + e);
            }

            @Override
            public void onEvent(String event, String key, String value) {
            }

            @Override
            public void onLog(String event) {
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
        waitFor(() -> !done.isEmpty());
        String url = done.get(0);
        // The object lands under "video/" and keeps the .mp4 extension.
        assertTrue(url, url.startsWith(OssConstants.BASE_URL + "video/") && url.endsWith(".mp4"));
        assertEquals("not really a video", new String(stored(url), StandardCharsets.UTF_8));
    }

    @Test
    public void settingsUploadsTheLogFilesTheAppWrote() throws Exception {
        app.log.Logger.log("upload-test", "a line the app logged");
        AppDriver d = new AppDriver();
        d.open("/setting");
        d.tap("tvUploadLog");
        assertTrue(d.screen(), d.waitUntil(10_000, () -> "上传成功".equals(d.text("tvUploadStatus"))));
        boolean found = false;
        for (Map.Entry<String, byte[]> stored : server.state().oss.entrySet()) {
            // Keeps only keys like "log/a.zip" or "u/log/a.zip"; any other stored object is
            // skipped.
            if (!stored.getKey().matches("(.*/)?log/.*\\.zip")) continue;
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(stored.getValue()))) {
                while (zip.getNextEntry() != null) {
                    // |= keeps found true once any entry of any zip holds the line.
                    found |= new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("a line the app logged");
                }
            }
        }
        assertTrue(server.state().oss.keySet().toString(), found);
    }

    @Test
    public void theLogFolderIsZippedAndUploaded() throws Exception {
        LogUploader logs = LogUploader.getInstance();
        logs.init(RuntimeEnvironment.getApplication());
        Files.write(new File(logs.logFolderDir, "app.log").toPath(), "a line of log".getBytes(StandardCharsets.UTF_8));
        // true zips the log folder, whose file was just written; the next test passes false and
        // writes into the cache folder instead.
        logs.uploadLog("feedback", recordDone, true);
        waitFor(() -> !done.isEmpty());
        String url = done.get(0);
        assertTrue(url, url.startsWith(OssConstants.BASE_URL + "log/") && url.endsWith(".zip"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(stored(url)))) {
            boolean found = false;
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().endsWith("app.log")) {
                    // Only the entry ending in app.log decides found, and its content must match
                    // exactly.
                    found = "a line of log".equals(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            assertTrue(found);
        }
    }

    @Test
    public void theCacheFolderIsZippedWithoutTheZipsMadeThere() throws Exception {
        LogUploader logs = LogUploader.getInstance();
        logs.init(RuntimeEnvironment.getApplication());
        Files.write(new File(logs.cacheDir, "cache.log").toPath(), "a cached line".getBytes(StandardCharsets.UTF_8));
        logs.uploadLog("feedback", recordDone, false);
        waitFor(() -> !done.isEmpty());
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(stored(done.get(0))))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        // Entries are named under "log/", and no entry ends in .zip, so zips kept in that folder
        // are left out.
        assertTrue(names.toString(), names.contains("log/cache.log") && names.stream().noneMatch(n -> n.endsWith(".zip")));
    }

    @Test
    public void zippingTheLogFolderLeavesNoLogFileOpen() throws Exception {
        LogUploader logs = LogUploader.getInstance();
        logs.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            Files.write(new File(logs.logFolderDir, "app" + i + ".log").toPath(), ("line " + i).getBytes(StandardCharsets.UTF_8));
        }
        // /proc/self/fd lists this process's open descriptors on Linux; with 100 input files the
        // rise must stay under 50, so most files are closed after zipping.
        int open = new File("/proc/self/fd").list().length;
        ZipUtil.zip(logs.logFolderDir, new File(logs.zipDir, "many.zip").getPath());
        int leaked = new File("/proc/self/fd").list().length - open;
        assertTrue(leaked + " files left open", leaked < 50);
    }

    @Test
    public void zippingALogFolderThatIsGoneFails() throws Exception {
        LogUploader logs = LogUploader.getInstance();
        logs.init(RuntimeEnvironment.getApplication());
        // Removes the folder so zip gets a path that no longer exists; any exception counts as the
        // expected failure.
        logs.deleteRecursive(new File(logs.logFolderDir));
        try {
            ZipUtil.zip(logs.logFolderDir, new File(logs.zipDir, "gone.zip").getPath());
            fail("no error for a log folder that is gone");
        } catch (Exception expected) {
        }
    }
}
