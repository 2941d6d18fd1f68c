package app.pay;

/**
 * Result of a payment started through {@link PayManager}; payType is 2 for Alipay, 1 for WeChat.
 */
public interface PayCallback {
    default void onSuccess(int payType) {
    }

    default void onFailure(int payType, String errMsg) {
    }
}
