package payresult;

/**
 * Answer of a paid IM message (POST send/im, hello/word/im): status 1 when a message card paid for it,
 * tip to show, extraCount of free message cards left, discount 1 when a card was used.
 */
public class PayResponse {
    public Integer status;
    public String tip;
    public Integer extraCount;
    public int discount;

    public boolean hasDiscount() {
        return discount == 1;
    }
}
