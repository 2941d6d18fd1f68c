/*
 * Runs a subclass's doInit at most once successfully, whether prepare, refresh or initOnce is
 * called first. Double-checked locking on the volatile flag keeps concurrent callers from running
 * it twice. A failed init is logged and left unmarked, so a later call retries it.
 */
package app.util2;

import android.os.SystemClock;

import com.sankuai.waimai.router.core.Debugger;

/**
 * 惰性初始化单元工作类
 */
public abstract class LazyInitializer {

    /** 初始化单元标识 */
    public final String tag;
    /** 初始化标记 */
    public volatile boolean initialized = false;

    public LazyInitializer(String tag) {
        this.tag = tag;
    }

    /**
     * 准备阶段，执行初始化
     */
    public void prepare() {
        initOnce();
    }

    /**
     * 刷新，执行初始化
     */
    public void refresh() {
        initOnce();
    }

    /** 进行一次初始化 */
    public final void initOnce() {
        // The unlocked read lets callers skip the lock once init has succeeded. The second check
        // inside the lock stops a thread that waited from initializing again.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    long t = 0;
                    boolean profiling = Debugger.isEnableLog();
                    if (profiling) {
                        t = SystemClock.uptimeMillis();
                    }
                    try {
                        doInit();
                        // Set only after doInit returns normally. A Throwable skips it, so the
                        // next call runs doInit again.
                        initialized = true;
                    } catch (Throwable throwable) {
                        Debugger.fatal(throwable);
                    }
                    // The cost is logged even when doInit failed, and only if Debugger logging was
                    // on when timing started.
                    if (profiling) {
                        Debugger.i("%s init cost %s ms", tag, SystemClock.uptimeMillis() - t);
                    }
                }
            }
        }
    }

    /**
     * 执行一次初始化
     */
    public abstract void doInit();
}
