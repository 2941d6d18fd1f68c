/*
 * Shows the filter choices in a fragment that starts lazily. initView finds the views and applies
 * the theme. It then fills the item list from filter config that HtConfigTools already holds, or
 * else loads it asynchronously. Only after the list is filled does it call initRecyclerView to
 * attach the adapter. Each lazy start marks the filter view as current, posts a progress sync and
 * redraws the rows.
 */
package com.solsarel.ht_effect.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.adapter.HtEffectFilterItemViewBinder;
import com.solsarel.ht_effect.base.HtBaseLazyFragment;
import com.solsarel.ht_effect.model.HTViewState;
import com.solsarel.ht_effect.model.HtEffectFilterConfig;
import com.solsarel.ht_effect.model.HtState;
import com.solsarel.ht_effect.utils.HtConfigCallBack;
import com.solsarel.ht_effect.utils.HtConfigTools;
import com.solsarel.ht_effect.utils.HtUICacheUtils;
import com.solsarel.ht_effect.utils.MyItemDecoration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HtEffectFilterFragment extends HtBaseLazyFragment {
    private RecyclerView rvFilter;
    private View container;
    /**
     * Filled in initView before initRecyclerView passes it to the adapter through setItems.
     */
    private final List<HtEffectFilterConfig.HtEffectFilter> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    /**
     * Runs on the main thread whenever the theme-change tag is posted, and initView also calls it
     * directly with null, so the data argument is not used.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("ACTION_CHANGE_THEME")
    )
    public void changeTheme(@Nullable Object data) {
        Log.e("切换主题:", HtState.isDark ? "黑色" : "白色");
        if (HtState.isDark) {

        } else {

        }
    }

    public void initRecyclerView() {
        listAdapter.register(HtEffectFilterConfig.HtEffectFilter.class, new HtEffectFilterItemViewBinder());
        listAdapter.setItems(items);
        rvFilter.setAdapter(listAdapter);
        // Scrolls to the filter position cached by HtUICacheUtils, keeping the earlier choice in
        // view.
        rvFilter.smoothScrollToPosition(HtUICacheUtils.getFilterPosition());
        // Posts the sync event with an empty payload once the list is bound.
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        container = findViewById(R.id.container);
        rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        rvFilter.addItemDecoration(new MyItemDecoration(5));
        changeTheme(null);
        // Clearing first keeps a repeated initView from duplicating entries.
        items.clear();
        HtEffectFilterConfig config = HtConfigTools.getInstance().getFilterConfig();
        if (config == null) {
            // No cached config yet: load it and fill the list once it arrives
            HtConfigTools.getInstance().getFilterConfigAsync(new HtConfigCallBack<List<HtEffectFilterConfig.HtEffectFilter>>() {
                @Override
                public void onFail(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(List<HtEffectFilterConfig.HtEffectFilter> data) {
                    // If loading fails, onFail only shows a toast, so the list stays empty and no
                    // adapter is attached.
                    items.addAll(data);
                    initRecyclerView();
                }
            });
        } else {
            items.addAll(config.getFilters());
            initRecyclerView();
        }
    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The state is set before the sync is posted, so subscribers that read HtState see FILTER.
        HtState.currentSecondViewState = HTViewState.FILTER;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        listAdapter.notifyDataSetChanged();
    }
}
