/*
 * Reports a start and a finish; the finish carries error text, an int status and detail.
 */
package app.net.callbacks;

/**
 * 状态回调：开始/结束
 */
public interface StatusCallback {
    void onStart();

    void onFinish(String error, int success, String detail);

}
