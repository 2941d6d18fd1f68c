/*
 * Stores one call start time in a static field behind synchronized methods. clearStartTime stores
 * -1, so hasStarted stays false until a non-negative time is set.
 */
package app.p2p;

public class CallStartTime {
    private static long startTime;
    synchronized public static void setStartTime(long startTime) {
        CallStartTime.startTime = startTime;
    }
    synchronized public static void clearStartTime() {
        CallStartTime.startTime = -1;
    }
    synchronized public static boolean hasStarted() {
        return startTime >= 0;
    }
}
