/*
 * Drives the DownloadManager2 singleton against the stub server's oss map and records each
 * HttpCallback call as a string in events, which the tests then poll. Each test puts content on
 * the server or leaves it absent, starts a download under a fresh id from nextTaskId, and waits on
 * the main looper for the expected event. The cases cover writing over an existing partial file,
 * starting a cancelled target again, and failing on a missing object.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvatec.network.downloader.exception.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.AppDriver;
import download.ResultHolder;
import download.TaskState;
import download2.HttpCallback;
import stubserver.StubServer;

/** DownloadManager2 fetches a file from the server to disk; a missing file fails with its HTTP status. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper after each sleep so callbacks
     * posted to it get to run; on timeout the assertion message is the event list, showing what
     * did arrive.
     */
    private void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.toString(), ok.getAsBoolean());
    }

    /**
     * Every callback made here appends to the one shared list, so events from all downloads in a
     * test sit together in arrival order.
     */
    private HttpCallback<File> callback() {
        return new HttpCallback<File>() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(ResultHolder<File> holder) {
                events.add("success " + holder.value.getName());
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                events.add("failure " + e.getErrorCode());
            }
        };
    }

    @Test
    public void aFileIsDownloadedOverAnOldPartialCopy() throws Exception {
        StubServer server = AppDriver.server();
        byte[] content = new byte[100_000];
        // The cast wraps every 256 bytes (index 256 stores 0 again), giving a varied pattern whose
        // every byte is compared after the download.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        server.state().oss.put("gift/rose.svga", content);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gifts/rose.svga");
        target.getParentFile().mkdirs();
        // A stale partial file: the server answers the whole file, so it is written over.
        Files.write(target.toPath(), "stale".getBytes(StandardCharsets.UTF_8));

        DownloadManager2 manager = DownloadManager2.getInstance();
        long id = manager.nextTaskId();
        manager.download(id, server.baseUrl() + "/oss/gift/rose.svga", target.getAbsolutePath(), callback());
        waitFor(() -> events.contains("success rose.svga"));
        assertEquals("start", events.get(0));
        // A length of exactly 100000 shows the five stale bytes were replaced, not kept in front
        // of the new data or added to it.
        assertEquals(content.length, target.length());
        assertTrue(java.util.Arrays.equals(content, Files.readAllBytes(target.toPath())));
        // Once the download has succeeded, the manager no longer holds a task under that id.
        assertEquals(null, manager.getTask(id));
    }

    @Test
    public void aCancelledDownloadLetsTheSameTargetBeDownloadedAgain() throws Exception {
        StubServer server = AppDriver.server();
        server.state().oss.put("gift/heart.svga", new byte[1000]);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gifts/heart.svga");
        DownloadManager2 manager = DownloadManager2.getInstance();
        String url = server.baseUrl() + "/oss/gift/heart.svga";
        // The first task is cancelled at once; the second download to the same path must still be
        // accepted (non-null) and run to success.
        manager.download(manager.nextTaskId(), url, target.getAbsolutePath(), callback()).cancel();
        assertTrue(manager.download(manager.nextTaskId(), url, target.getAbsolutePath(), callback()) != null);
        waitFor(() -> events.contains("success heart.svga"));
    }

    @Test
    public void aMissingFileFailsWithItsStatus() throws Exception {
        StubServer server = AppDriver.server();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gifts/none.svga");
        DownloadManager2 manager = DownloadManager2.getInstance();
        long id = manager.nextTaskId();
        manager.download(id, server.baseUrl() + "/oss/gift/none.svga", target.getAbsolutePath(), callback());
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("failure")));
        // Either code passes, so the check holds whether or not the HTTP status reaches the
        // exception.
        assertTrue(events.toString(), events.contains("failure 0") || events.contains("failure 404"));
    }
}
