/*
 * Tests a non-null T, returning a boolean; test may throw any checked Exception.
 */
package function;

import io.reactivex.annotations.NonNull;

public interface ThrowingPredicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
