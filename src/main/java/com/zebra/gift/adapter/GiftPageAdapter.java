/*
 * Pager adapter that splits the gift list into pages of eight, each shown by a GiftPageView. A tap
 * on any page marks that gift as the only selected one across the whole list and reports it to the
 * GiftCallback. It then re-feeds every cached page so all highlights match.
 */
package com.zebra.gift.adapter;

import android.content.Context;
import android.view.View;

import com.zebra.common.base.BasePagerAdapter;
import com.zebra.common.model.GiftInfo;
import com.zebra.gift.view.GiftPageView;

import androidx.annotation.NonNull;

import gift.GiftCallback;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class GiftPageAdapter extends BasePagerAdapter<GiftInfo> {
    public GiftCallback listener;
    public boolean darkMode;

    public GiftPageAdapter(Context context) {
        this(context, false);
    }

    public GiftPageAdapter(Context context, boolean darkMode) {
        super(context);

        this.darkMode = darkMode;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so
        // pages are rebuilt from the current data.
        return POSITION_NONE;
    }

    @NotNull
    @Override
    public View createView(int position) {
        GiftPageView giftPageView = new GiftPageView(getContext(), darkMode);
        giftPageView.setGiftItemClickListener(giftInfo -> {
            onGiftSelected(giftInfo);
        });
        giftPageView.setData(getPageGifts(position));

        return giftPageView;
    }

    private void onGiftSelected(GiftInfo giftInfo) {
        GiftInfo selectedGiftInfo = selectGift(giftInfo);
        // The callback is skipped when no gift in the data has the tapped giftId.
        if (selectedGiftInfo != null && listener != null) {
            listener.onGift(selectedGiftInfo);
        }

        refreshPageViews();
    }

    // Eight gifts per page
    @Override
    public int getCount() {
        int size = getData().size();
        // For example, 17 gifts give ceil(17 / 8f) = 3 pages.
        return size == 0 ? 0 : (int) Math.ceil(size / 8f);
    }

    public List<GiftInfo> getPageGifts(int position) {
        List<GiftInfo> dataList = new ArrayList<>();
        // Page 2 of 17 gifts copies indices 16 up to min(24, 17) = 17, so the last page holds one
        // gift.
        int to = Math.min((position + 1) * 8, getData().size());
        for (int i = position * 8; i < to; i++) {
            dataList.add(getData().get(i));
        }
        return dataList;
    }

    public final void refreshPageViews() {
        if (getViewCache().size() == 0) {
            return;
        }
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // Assumes the cache is indexed by page position; entries that are not a GiftPageView
            // are skipped.
            View view = getViewCache().get(i);
            if (view instanceof GiftPageView) {
                GiftPageView giftPageView = (GiftPageView) view;
                giftPageView.setData(getPageGifts(i));
            }
        }
    }

    public GiftInfo selectGift(GiftInfo giftInfo) {
        GiftInfo gift = null;
        for (GiftInfo info : getData()) {
            // Every item's flag is rewritten, so any earlier selection is cleared. The last match
            // by giftId is returned, or null if none matches.
            info.giftSelected = info.giftId == giftInfo.giftId;

            if (info.giftId == giftInfo.giftId) {
                gift = info;
            }
        }

        return gift;
    }

    public void setListener(GiftCallback listener) {
        this.listener = listener;
    }
}
