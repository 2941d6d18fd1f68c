package function;

import yp.f_2;

/**
 * Maps four inputs to a result and may throw any checked Exception.
 */
public interface Function4<T1, T2, T3, T4, R> {
    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3, @f_2 T4 t4) throws Exception;
}
