package function;

import yp.f_2;

/**
 * Maps two inputs to a result and may throw any checked Exception.
 */
public interface BiFunction<T1, T2, R> {
    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2) throws Exception;
}
