package function;

import yp.f_2;

/**
 * Tests one value and may throw any checked Exception.
 */
public interface ThrowingPredicate<T> {
    boolean test(@f_2 T t) throws Exception;
}
