/*
 * Consumes a primitive long without boxing; accept may throw any checked Exception.
 */
package function;

public interface LongConsumer {
    void accept(long value) throws Exception;
}
