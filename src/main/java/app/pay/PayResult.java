package app.pay;

/**
 * Posted on the EventBus by the WeChat pay entry screen: whether the payment went through, and
 * WeChat's error code.
 */
public class PayResult {
    public final boolean success;
    public final int errCode;

    public PayResult(boolean success, int errCode) {
        this.success = success;
        this.errCode = errCode;
    }
}
