package function;

import yp.f_2;

/**
 * Tests two values and may throw any checked Exception.
 */
public interface BiPredicate<T1, T2> {
    boolean test(@f_2 T1 t1, @f_2 T2 t2) throws Exception;
}
