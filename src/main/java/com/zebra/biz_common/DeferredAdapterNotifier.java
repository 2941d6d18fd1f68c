package com.zebra.biz_common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

/**
 * Utility class that defers RecyclerView adapter notifications whenever the view is still
 * computing layout or running item animations.
 */
public class DeferredAdapterNotifier {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    /**
     * One shared instance, so removeCallbacks(notifyRunnable) in cancelPending and
     * notifyDataSetChangedSafely can cancel a pending copy.
     */
    public final Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // While the view is busy this re-posts itself every 100 ms and notifies only once
            // layout and animations have finished.
            if (deferIfBusy(this, 100)) {
                return;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public DeferredAdapterNotifier(RecyclerView recyclerView,
                                   RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * Schedules {@link RecyclerView.Adapter#notifyItemInserted(int)} or
     * {@link RecyclerView.Adapter#notifyItemRemoved(int)} calls while deferring whenever the
     * RecyclerView is still laying out or animating. Callers can supply a provider that resolves
     * the position at execution time.
     */
    public void scheduleInsertOrRemove(boolean insert, int position, PositionProvider provider) {
        // position is used only when provider is null; otherwise the provider's value at execution
        // time wins.
        runSafely(new ItemInsertOrRemoveTask(insert, position, provider));
    }

    /**
     * Same as {@link #scheduleRangeChanged(int, int, PositionProvider)} for a single item.
     */
    public void scheduleItemChanged(int position, @Nullable PositionProvider provider) {
        // Item count is fixed at 1.
        scheduleRangeChanged(position, 1, provider);
    }

    /**
     * Calls {@link RecyclerView.Adapter#notifyDataSetChanged()} while deferring work until the RecyclerView is
     * no longer computing layout or running item animations.
     */
    public void notifyDataSetChangedSafely() {
        try {
            if (recyclerView != null) {
                // Dropping any pending copy first makes repeated calls collapse into at most one
                // queued notify.
                recyclerView.removeCallbacks(notifyRunnable);
                if (recyclerView.isComputingLayout() || recyclerView.isAnimating()) {
                    // Posted with no delay; when it runs it checks again and waits 100 ms more if
                    // the view is still busy.
                    recyclerView.post(notifyRunnable);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            e.printStackTrace();
        }
    }

    /**
     * Schedules a {@link RecyclerView.Adapter#notifyItemRangeChanged(int, int)} call. The index is resolved
     * through the provider (if supplied) when the deferred task actually runs.
     */
    public void scheduleRangeChanged(int startPosition, int itemCount, PositionProvider provider) {
        runSafely(new RangeChangedTask(startPosition, itemCount, provider));
    }

    /**
     * Runs at once when the view is idle or absent; otherwise it posts, and the task's own run()
     * checks again. Any exception falls back to a full notifyDataSetChanged.
     */
    public final void runSafely(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            if (recyclerView != null &&
                    (recyclerView.isComputingLayout() || recyclerView.isAnimating())) {
                recyclerView.post(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            e.printStackTrace();
        }
    }

    public final void postDelayedSafely(Runnable runnable, long delayMs) {
        View view = recyclerView;
        // Without a RecyclerView the runnable is dropped.
        if (view != null) {
            view.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Returns true when the runnable was rescheduled, so the caller must skip its work. Cancelling
     * first keeps at most one copy of it queued on the view.
     */
    public boolean deferIfBusy(Runnable runnableToDefer, long delayMs) {
        if (recyclerView != null &&
                (recyclerView.isComputingLayout() || recyclerView.isAnimating())) {
            cancelRunnable(runnableToDefer);
            postDelayedSafely(runnableToDefer, delayMs);
            return true;
        }
        return false;
    }

    public final void cancelRunnable(Runnable runnable) {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(runnable);
        }
    }

    /** Cancels any pending notifyDataSetChanged callbacks. */
    public void cancelPending() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(notifyRunnable);
        }
    }

    /** Abstraction that allows callers to resolve a fresh position when a task executes. */
    public interface PositionProvider {
        /**
         * Returns the latest start index to notify about.
         */
        int getPosition();
    }

    /** Common base for runnables that wait until the RecyclerView is idle before executing. */
    public abstract class DeferredTask implements Runnable {
        /**
         * Retry delay in milliseconds for positioned tasks, shorter than the 100 ms used by
         * notifyRunnable.
         */
        public static final int DEFAULT_DELAY = 50;
        public final long delayMillis;

        public DeferredTask() {
            this(DEFAULT_DELAY);
        }

        public DeferredTask(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        public final void run() {
            // Each retry checks again, so a task can be postponed many times before execute()
            // runs.
            if (deferIfBusy(this, delayMillis)) {
                return;
            }
            execute();
        }

        public abstract void execute();
    }

    public abstract class PositionedTask extends DeferredTask {
        public final PositionProvider positionProvider;

        public PositionedTask(PositionProvider positionProvider) {
            this.positionProvider = positionProvider;
        }

        public PositionProvider getPositionProvider() {
            return positionProvider;
        }
    }

    public class ItemInsertOrRemoveTask extends PositionedTask {
        public final boolean insert;
        public int position;

        public ItemInsertOrRemoveTask(boolean insert, int position, PositionProvider positionProvider) {
            super(positionProvider);
            this.insert = insert;
            this.position = position;
        }

        @Override
        public void execute() {
            // Without an adapter nothing is resolved or notified.
            if (adapter == null) {
                return;
            }
            PositionProvider positionProvider = getPositionProvider();
            if (positionProvider != null) {
                // The fresh value overwrites the stored position, so a provider always takes
                // precedence over the scheduled index.
                position = positionProvider.getPosition();
            }
            if (insert) {
                adapter.notifyItemInserted(position);
            } else {
                adapter.notifyItemRemoved(position);
            }
        }
    }

    public class RangeChangedTask extends PositionedTask {
        public int startPosition;
        public final int count;

        public RangeChangedTask(int startPosition, int itemCount, PositionProvider positionProvider) {
            super(positionProvider);
            this.startPosition = startPosition;
            this.count = itemCount;
        }

        @Override
        public void execute() {
            PositionProvider positionProvider = getPositionProvider();
            if (positionProvider != null) {
                startPosition = positionProvider.getPosition();
            }
            if (adapter != null) {
                // Only the start is resolved again; count stays as scheduled.
                adapter.notifyItemRangeChanged(startPosition, count);
            }
        }
    }
}
