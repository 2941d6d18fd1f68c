/*
 * Single-method callback that receives one log message together with its tag.
 */
package app.netty;

public interface LogSink {
    void log(String tag, String message);
}
