/*
 * Accepts one value of type T and returns nothing; accept may throw Exception.
 */
package function;

public interface ConsumerAction<T> {
    void accept(T value) throws Exception;
}
