package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/** Android-specific Schedulers. */
public final class AndroidSchedulers {
    /**
     * The main-thread scheduler is supplied through a Callable instead of being built directly.
     */
    public static final Scheduler MAIN_THREAD =
            io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainThreadHolder.MAIN;
                }
            });

    /**
     * MAIN is created when MainThreadHolder is first used, and JVM class initialisation makes that
     * happen once.
     */
    public static final class MainThreadHolder {
        /**
         * false means plain synchronous messages.
         */
        public static final Scheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }

    /** A {@link Scheduler} which executes actions on {@code looper}. */
    public static Scheduler from(Looper looper) {
        return fromWithAsync(looper, false);
    }

    /**
     * A {@link Scheduler} which executes actions on {@code looper}, optionally posting asynchronous messages.
     */
    @SuppressLint("NewApi")
    public static Scheduler fromWithAsync(Looper looper, boolean async) {
        // A null looper fails at once instead of when work is scheduled.
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(new Handler(looper), async);
    }

    /** A {@link Scheduler} which executes actions on the Android main thread. */
    public static Scheduler mainThread() {
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    /**
     * The constructor always throws, so the class only offers static members.
     */
    public AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }
}
