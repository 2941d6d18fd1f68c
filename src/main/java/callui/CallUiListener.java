package callui;

/**
 * What a call presenter asks of the in-call screen.
 */
public interface CallUiListener {
    boolean isFromPipMode();

    boolean isUserEnterPipMode();

    void onBalanceWarningVisibleChange(boolean visible);

    void onIncomeUpdate(long income);

    void onRoomExit();
}
