/*
 * Maps a primitive int to a non-null T without boxing; apply may throw.
 */
package function;

import io.reactivex.annotations.NonNull;

public interface IntFunction<T> {
    @NonNull
    T apply(int value) throws Exception;
}
