package event;

/**
 * Posted on the EventBus when a withdrawal request went through; income screens reload their cash
 * options on it.
 */
public class WithdrawSuccessEvent {
    /** The income left after the withdrawal, when known. */
    public String income;
}
