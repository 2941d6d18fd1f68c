/*
 * A callback pair that reports a call's state changes and its final result for a room id.
 */
package call;

public interface CallCallback {

    void onCallState(int state, int roomId);

    void onCallResult(boolean success, int errCode, int roomId);
}
