package payresult;

import androidx.annotation.Keep;

/**
 * Reply of a paid IM send: status 1 when it went through, the tip to show, the free messages left.
 */
@Keep
public class PayResponse {
    public Integer status;
    public String tip;
    public Integer extraCount;
    public int discount;

    public boolean hasDiscount() {
        return discount == 1;
    }
}
