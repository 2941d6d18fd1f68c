/*
 * Lists the makeup styles and keeps the panel background in step with the light or dark theme.
 * initView fills the adapter with every HtMakeupStyle value and applies the current theme once.
 * changeTheme runs again on the main thread whenever "ACTION_CHANGE_THEME" is posted on the RxBus,
 * reading the shared HtState.isDark flag. On a lazy start, the fragment records itself in HtState
 * and posts "ACTION_SYNC_PROGRESS".
 */
package com.solsarel.ht_effect.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.adapter.HtMakeupStyleItemViewBinder;
import com.solsarel.ht_effect.base.HtBaseLazyFragment;
import com.solsarel.ht_effect.model.HTViewState;
import com.solsarel.ht_effect.model.HtMakeupStyle;
import com.solsarel.ht_effect.model.HtState;
import com.solsarel.ht_effect.utils.MyItemDecoration;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

import me.drakeet.multitype.MultiTypeAdapter;

public class HtMakeUpStyleFragment extends HtBaseLazyFragment {
    private LinearLayout container;
    private LinearLayout btnReset;

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    @Subscribe(tags = {
            @Tag("ACTION_CHANGE_THEME")
    },thread = EventThread.MAIN_THREAD)
    public void changeTheme(Object debug){
        Log.e("切换主题:",HtState.isDark?"黑色":"白色");
        if (HtState.isDark){
            // container is assigned in initView, so this relies on initView having run before any
            // theme event arrives.
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        }else {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
        // Rebinds every row so item views are drawn again after the switch.
        adapter.notifyDataSetChanged();

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_face_trim;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        btnReset = (LinearLayout) findViewById(R.id.btn_reset);
        container = (LinearLayout) findViewById(R.id.container);
        RecyclerView rvSkin = (RecyclerView) findViewById(R.id.rv_skin);
        rvSkin.setDrawingCacheEnabled(true);
        // 1048576 equals View.DRAWING_CACHE_QUALITY_HIGH.
        rvSkin.setDrawingCacheQuality(1048576);
        rvSkin.addItemDecoration(new MyItemDecoration(5));
        findViewById(R.id.line).setVisibility(View.GONE);
        btnReset.setVisibility(View.GONE);
        adapter.setItems(Arrays.asList(HtMakeupStyle.values()));
        adapter.register(HtMakeupStyle.class, new HtMakeupStyleItemViewBinder());
        rvSkin.setAdapter(adapter);
        // Applies the current theme at creation, since no theme event may arrive before the panel
        // is shown.
        changeTheme("");
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Sets the shared view state before posting, so handlers of the sync event see the makeup
        // style view as current.
        HtState.currentSecondViewState = HTViewState.BEAUTY_MAKE_UP_STYLE;
        RxBus.get().post("ACTION_SYNC_PROGRESS","");
    }
}
