package gift;

import com.zebra.common.model.GiftInfo;

/** A tap on a gift in the panel's grid. */
public interface GiftCallback {
    void onGift(GiftInfo giftInfo);
}
