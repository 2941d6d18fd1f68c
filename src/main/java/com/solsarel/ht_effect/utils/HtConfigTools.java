package com.solsarel.ht_effect.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.solsarel.ht_effect.model.HtEffectFilterConfig;
import com.solsarel.hteffect.HTEffect;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;

import com.blankj.utilcode.util.ThreadUtils;

/** Reads the panels' configuration from the folders the SDK copies its resources to. */
public class HtConfigTools {
    private static final HtConfigTools INSTANCE = new HtConfigTools();
    private static final String FILTER_CONFIG = "ht_effect_filter_config.json";
    private Context context;
    private HtEffectFilterConfig filterConfig;

    public static HtConfigTools getInstance() {
        return INSTANCE;
    }

    public void initConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public HtEffectFilterConfig getFilterConfig() {
        return filterConfig;
    }

    public void getFilterConfigAsync(HtConfigCallBack<List<HtEffectFilterConfig.HtEffectFilter>> callBack) {
        new Thread(() -> {
            try {
                String dir = HTEffect.shareInstance().getFilterPath();
                File file = new File(dir, FILTER_CONFIG);
                try (Reader reader = new FileReader(file)) {
                    filterConfig = new Gson().fromJson(reader, HtEffectFilterConfig.class);
                }
                ThreadUtils.runOnUiThread(() -> callBack.onSuccess(filterConfig.getFilters()));
            } catch (Exception e) {
                ThreadUtils.runOnUiThread(() -> callBack.onFail(e));
            }
        }).start();
    }
}
