/*
 * Process-wide debug flag; MsgDispatcher and SocketClient print extra diagnostics when it is set.
 */
package app.netty;

public class DebugSwitch {
    private static boolean debug = false;

    public static boolean isDebug(){
        return debug;
    }

    public static void setDebug(boolean debug) {
        DebugSwitch.debug = debug;
    }
}
