/*
 * Tests two non-null arguments, returning a boolean; test may throw any Exception.
 */
package function;

import io.reactivex.annotations.NonNull;

public interface BiPredicate<T1, T2> {
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
