package function;

import yp.f_2;

/**
 * Maps a primitive int to a value, with no boxing, and may throw.
 */
public interface IntFunction<T> {
    @f_2
    T apply(int value) throws Exception;
}
