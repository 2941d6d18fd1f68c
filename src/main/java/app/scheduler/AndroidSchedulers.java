package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import up.j0_2;

/** Android-specific Schedulers. */
public final class AndroidSchedulers {
    /**
     * The main-thread scheduler is supplied through a Callable instead of being built directly.
     */
    public static final j0_2 MAIN_THREAD =
            wp.a_2.f(new Callable<j0_2>() {
                @Override public j0_2 call() throws Exception {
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
        public static final j0_2 MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }

    /** A {@link j0_2} which executes actions on {@code looper}. */
    public static j0_2 from(Looper looper) {
        return fromWithAsync(looper, false);
    }

    /**
     * A {@link j0_2} which executes actions on {@code looper}, optionally posting asynchronous messages.
     */
    @SuppressLint("NewApi")
    public static j0_2 fromWithAsync(Looper looper, boolean async) {
        // A null looper fails at once instead of when work is scheduled.
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(new Handler(looper), async);
    }

    /** A {@link j0_2} which executes actions on the Android main thread. */
    public static j0_2 mainThread() {
        return wp.a_2.g(MAIN_THREAD);
    }

    /**
     * The constructor always throws, so the class only offers static members.
     */
    public AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }
}
