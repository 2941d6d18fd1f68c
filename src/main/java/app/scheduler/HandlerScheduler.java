/*
 * An RxJava 2 Scheduler that runs work on an Android Handler's thread. Both scheduleDirect and
 * HandlerWorker.schedule pass the runnable through RxJavaPlugins.onSchedule, wrap it in a
 * ScheduledRunnable and post it as a delayed Message. That wrapper is also the Disposable handed
 * back to the caller. When async is set, messages are marked asynchronous so Looper sync barriers
 * do not hold them back. Worker messages carry the worker as their obj, so disposing the worker
 * removes all of its pending messages in one call.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposables;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override public Scheduler.Worker createWorker() {
        // Each call returns a new worker over the same handler. Disposing one worker does not
        // remove another worker's messages or direct schedules.
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override public io.reactivex.disposables.Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        runnable = io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        // Obtaining the message with the runnable as callback makes the handler run
        // scheduled.run() when the message is delivered.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to whole milliseconds, so sub-millisecond delays truncate: 500
        // microseconds becomes 0 ms and runs on the next loop.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * volatile so that a dispose on one thread is seen by schedule on another without locking.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @SuppressLint("NewApi")
        @Override public io.reactivex.disposables.Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // After disposal, new work is refused and an already-disposed Disposable is returned
            // without posting anything.
            if (disposed) {
                return Disposables.disposed();
            }

            runnable = io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // The racing dispose may have run before this message was queued, so the message
                // is removed here by callback.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // This removes only messages whose obj is this worker; direct schedules set no obj and
            // are not affected.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    /**
     * One object serves both as the message callback the handler runs and as the Disposable that
     * cancels it.
     */
    public static final class ScheduledRunnable implements Runnable, io.reactivex.disposables.Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override public void dispose() {
            // Removes pending posts of this runnable from the handler; the flag only feeds isDisposed().
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public void run() {
            try {
                // Throwables are caught and handed to RxJavaPlugins.onError instead of propagating into the
                // looper.
                runnable.run();
            } catch (Throwable t) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }
    }
}
