/*
 * Data shown after a call ends: income, duration and score text, the peer's display info, report
 * reasons, recommended users and the ids of both participants.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

import com.zebra.common.model.UserInfo;

import java.util.List;

@Keep
public class SettlementInfo {
    public String videoIncome;
    public String giftIncome;
    public String avatar;
    public String name;
    public String discountTip;
    public boolean showRecharge;
    public String girlScoreTip;
    public String tooShortTip;
    public int boyAmount;
    public String girlScore;
    public boolean followed;
    public String videoTime;
    public int level;
    public long girl;
    public String badAppraiseRemark;
    public String reason;
    public long boy;
    public int nextLevelNeedTime;

    public List<String> reportReasons;

    public List<UserInfo> userRecommendList;

    /**
     * Picks a participant id by role: true returns the girl field and false returns the boy field.
     * A field missing from the JSON stays 0.
     */
    public long getUid(boolean girl) {
        if (girl) {
            return this.girl;
        } else {
            return this.boy;
        }
    }
}
