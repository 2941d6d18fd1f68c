/*
 * Wraps a cached thread pool with a FIFO queue and a count of running tasks, both guarded by this
 * object's lock, so at most maxConcurrent tasks run at once. execute and setMaxConcurrent change
 * the queue or the limit and then call startWaiting, which launches queued tasks while slots are
 * free. Each finished task frees its slot and launches the next one.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on background threads, at most maxConcurrent at a time; the others wait in order.
 */
public class BoundedExecutor implements Executor {
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    /**
     * Raising the limit starts queued tasks at once. Lowering it stops no running task; it only
     * holds back new ones until running drops below it.
     */
    private int maxConcurrent;
    private int running;

    public BoundedExecutor(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }

    public synchronized void setMaxConcurrent(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
        startWaiting();
    }

    @Override
    public synchronized void execute(Runnable command) {
        waiting.add(command);
        startWaiting();
    }

    private void startWaiting() {
        while (running < maxConcurrent && !waiting.isEmpty()) {
            final Runnable task = waiting.poll();
            running++;
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Runs even when the task throws, so a failing task still frees its slot and
                    // lets the queue move on.
                    synchronized (BoundedExecutor.this) {
                        running--;
                        startWaiting();
                    }
                }
            });
        }
    }
}
