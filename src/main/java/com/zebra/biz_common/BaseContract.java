/*
 * Callback contracts shared by views and presenters. A business result arrives as success or
 * failure, lifecycle-aware variants also expose the owner's Lifecycle, and paged variants deliver
 * lists with an item offset that defaults to zero.
 */
package com.zebra.biz_common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import androidx.annotation.Nullable;

import java.util.List;

public interface BaseContract {

    interface BusinessCallback<T> {
        /**
         * Both methods default to no-ops, so an implementer overrides only the outcome it handles.
         */
        default void onBusinessSuccess(T result) {}
        default void onBusinessFailed(String reason) {}
    }

    interface LifecycleContract<T> extends BusinessCallback<T> {
        Lifecycle getLifecycle();
    }

    interface PagedContract<T> extends LifecycleContract<List<T>> {
        default int getItemOffset() {
            return 0;
        }
    }

    interface ListProvider<T> {

        /**
         * As an interface field this is implicitly public static final, and getItems returns null
         * unless overridden.
         */
        int defaultPageSize = 20;

        default List<T> getItems() {
            return null;
        }
    }

    interface ILifecyclePresenter extends LifecycleObserver {
        boolean isInitializedOrDestroyed();

        @Nullable
        Lifecycle.State getLifecycleState();
    }

    @Deprecated
    interface LegacyPagedContract<T> extends BusinessCallback<List<T>> {
        default int getItemOffset() {
            return 0;
        }
    }
}
