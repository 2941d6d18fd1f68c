/*
 * Like Runnable, except that run may throw a checked Exception; takes and returns nothing.
 */
package function;

public interface RunnableAction {
    void run() throws Exception;
}
