package chatting;

import androidx.lifecycle.Lifecycle;

/**
 * View side of ZbP2pChattingPresenter: what the pushed call messages (hang-up, income, balance,
 * gifts, risk warnings, the peer going to background) are turned into.
 */
public interface ChattingView {
    Lifecycle getLifecycle();

    boolean isVideo();

    void onReceiveHangup(long streamId, int code);

    void onBalanceChanged(int coins);

    void onIncomeUpdate(double income);

    void onGiftIncomeUpdate(double giftIncome);

    void onReceiveActionGift(String msg);

    void onShowRiskWarnImg();

    void onHideRiskWarnImg();

    default void onBusinessSuccess(Boolean isNoMoney) {
    }

    default void onOppositeEnterBackground(boolean background) {
    }
}
