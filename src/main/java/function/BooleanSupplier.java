/*
 * Produces a boolean on demand; getAsBoolean may throw a checked Exception.
 */
package function;

public interface BooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
