/*
 * Provides one shared background pool and one main-thread executor, and hands the same two objects
 * out through several equivalent getters. Background work goes to a cached-style
 * ThreadPoolExecutor whose threads come from DefaultThreadFactory. Main-thread work, immediate or
 * delayed, is posted to a Handler bound to the main Looper, so MainThreadExecutor can be built on
 * any thread.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AppExecutors {


    public static final String threadNamePrefix = "AppExecutors-";

    public final ThreadPoolExecutor executor;

    public final MainThreadExecutor mainExecutor;

    /**
     * Core size 0 with a SynchronousQueue means no task waits in a queue: each submission goes to
     * an idle thread or starts a new one, with no practical limit. Threads idle for 60 seconds
     * exit, so an idle pool holds no threads.
     */
    public AppExecutors(MainThreadExecutor mainExecutor) {
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new DefaultThreadFactory());
        this.mainExecutor = mainExecutor;
    }

    public AppExecutors() {
        this(new MainThreadExecutor());
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }


    public ThreadPoolExecutor getBackgroundExecutor() {
        return executor;
    }

    public MainThreadExecutor getMainExecutor() {
        return mainExecutor;
    }


    /** The main-thread executor (the form callers use). */
    public MainThreadExecutor mainThread() {
        return mainExecutor;
    }

    public MainThreadExecutor getMainThreadExecutor() {
        return mainExecutor;
    }

    public MainThreadExecutor mainHandler() {
        return mainExecutor;
    }

    public ThreadPoolExecutor getPoolExecutor() {
        return executor;
    }

    public static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main Looper, so every posted Runnable runs on the main thread in post
         * order, whatever thread posted it.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        public void postDelayed(@NonNull Runnable runnable, long delayInMillis) {
            handler.postDelayed(runnable, delayInMillis);
        }

        /**
         * Null runnables are ignored. Otherwise every pending post of that same Runnable object is
         * dropped, delayed or not, but a run already in progress is not stopped.
         */
        public void cancel(Runnable runnable) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }

        public void executeDelayed(@NonNull Runnable runnable, long delayInMillis) {
            postDelayed(runnable, delayInMillis);
        }

        public void remove(Runnable runnable) {
            cancel(runnable);
        }

        public void removeCallbacks(Runnable runnable) {
            cancel(runnable);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }


    public static class DefaultThreadFactory implements ThreadFactory {
        /**
         * Static, so each constructed factory takes the next pool number: the first factory names
         * its threads MeMe-Pool-1-thread-N and the second MeMe-Pool-2-thread-N.
         */
        public static final AtomicInteger POOL_COUNT = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public DefaultThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread constructing the factory.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "MeMe-Pool-" +
                    POOL_COUNT.getAndIncrement() + "-thread-";

        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 lets the VM choose its default. A new thread inherits daemon status and
            // priority from the creating thread, so both are reset here: pool threads are always
            // non-daemon at normal priority.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
