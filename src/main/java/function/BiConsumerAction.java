/*
 * A two-argument callback that returns nothing; accept may throw any Exception.
 */
package function;

public interface BiConsumerAction<T1, T2> {
    void accept(T1 t1, T2 t2) throws Exception;
}
