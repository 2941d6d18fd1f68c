/*
 * A single cancel operation that takes nothing, returns nothing, and may throw.
 */
package function;

public interface CancelAction {
    void cancel() throws Exception;
}
