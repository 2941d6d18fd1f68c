/*
 * Response model for both gift-list endpoints: the gifts plus two int flags, which the helpers
 * treat as on only when they equal 1.
 */
package com.zebra.gift;

import androidx.annotation.Keep;

import com.zebra.common.model.GiftInfo;

import java.util.List;

@Keep
public class GiftListInfo {
    public int storage;
    public List<GiftInfo> list;
    public int storageRemind;

    public boolean showBagDot() {
        return storageRemind == 1;
    }

    public boolean showBag() {
        return storage == 1;
    }
}
