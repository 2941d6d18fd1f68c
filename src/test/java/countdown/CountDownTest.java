/*
 * Tests CountDownManager, a singleton holding CountDownTask objects by key, and the callbacks it
 * fires on the paused main looper. Each test uses its own key because the manager outlives a
 * single test. The recorder callbacks log their name plus the remaining time rounded up to whole
 * seconds, so the event order can be compared as strings.
 */
package countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A keyed countdown ticks each second on the main thread, finishes, and outlives its first listener. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {
    /**
     * A fresh list for each test, since JUnit builds a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();

    private CountDownTask.CountDownCallback recorder(String name) {
        return new CountDownTask.CountDownCallback() {
            @Override
            public void onTick(long remainMs) {
                // Rounds up to whole seconds: 3000 ms gives 3, 2001 ms gives 3, 1000 ms gives 1.
                events.add(name + " " + (remainMs + 999) / 1000);
            }

            @Override
            public void onFinish() {
                events.add(name + " done");
            }
        };
    }

    @Test
    public void ticksThenFinishesAndIsForgotten() {
        CountDownManager manager = CountDownManager.getInstance();
        // A 3000 ms countdown with a tick every 1000 ms, under the key verify_sms.
        CountDownTask task = manager.createTask(3000, 1000, "verify_sms");
        task.addCallback(recorder("a"));
        manager.start("verify_sms");
        // Running the queued start fires the first tick, "a 3", and 3000 ms still remain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, manager.getRemaining("verify_sms"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A new screen takes over the running countdown.
        manager.addCallback("verify_sms", recorder("b"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // Ticks fire at 0, 1000 and 2000 ms, the last one reaching both callbacks. At 3000 ms both
        // finish, a first, in the order they were added.
        assertEquals(List.of("a 3", "a 2", "a 1", "b 1", "a done", "b done"), events);
        assertFalse(task.isRunning());
        // A finished task is dropped from the manager.
        assertNull(manager.getTask("verify_sms"));
    }

    @Test
    public void aTaskCancelledOnItsTickDoesNotFinish() {
        CountDownManager manager = CountDownManager.getInstance();
        CountDownTask task = manager.createTask(3000, 1000, "resend");
        task.addCallback(recorder("a"));
        task.addCallback(new CountDownTask.CountDownCallback() {
            @Override
            public void onTick(long remainMs) {
                // Cancels inside the very first tick. a logged "a 3" before this runs, being added
                // first, and no finish follows.
                manager.cancel("resend");
            }

            @Override
            public void onFinish() {
            }
        });
        manager.start("resend");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(List.of("a 3"), events);
        assertFalse(task.isRunning());
    }

    @Test
    public void aNewTaskUnderTheSameKeyCancelsTheOld() {
        CountDownManager manager = CountDownManager.getInstance();
        CountDownTask first = manager.createTask(60_000, 1000, "k");
        first.start();
        // Creating a task under a key already in use stops the running task and replaces it.
        CountDownTask second = manager.createTask(10_000, 1000, "k");
        assertFalse(first.isRunning());
        assertTrue(manager.getTask("k") == second);
        manager.cancel("k");
        // After cancel, the key reports 0 remaining.
        assertEquals(0, manager.getRemaining("k"));
    }
}
