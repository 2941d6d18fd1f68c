package callview;

/**
 * What the call manager asks of a ringing screen (outgoing or incoming, audio or video).
 */
public interface CallHandler {
    void enableNegativeView(boolean enable);

    void showCastPriceChange(int price);

    void stopCallWithExceptionToast(int stringRes);
}
