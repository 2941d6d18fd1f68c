package function;

import yp.f_2;

/**
 * Maps one input to a result and may throw any checked Exception.
 */
public interface ThrowingFunction<T, R> {
    R apply(@f_2 T t) throws Exception;
}
