package model;

import androidx.annotation.Keep;

/**
 * What the server hands both sides of a 1v1 call once it is set up (invite reply, match reply,
 * accept push): the RTC channel and token, the call kind and the payer's free minutes.
 */
@Keep
public class MatchAcceptData {
    public long id;
    public long acceptId;
    public long streamId;
    public long uid;
    public long channelId;
    public long roomId;
    public String token;
    public int callingType; // 1=voice, 2=video
    public int price;
    public int videoFreeMinutes;
    public int audioFreeMinutes;
    public int videoOneDiscountMinutes;
    public int videoFreeCount;
    public int voiceFreeCount;
    private int isNewDepositBoy;

    /**
     * Only exactly 1 counts as true, as in NettyInviteData.
     */
    public boolean isNewDepositBoy() {
        return isNewDepositBoy == 1;
    }
}
