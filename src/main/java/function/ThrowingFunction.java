/*
 * Maps a non-null T to R, whose nullness is not annotated; apply may throw.
 */
package function;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
