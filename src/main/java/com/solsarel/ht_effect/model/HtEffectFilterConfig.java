package com.solsarel.ht_effect.model;

import java.util.ArrayList;
import java.util.List;

/** The filter list read from the SDK's filter folder (ht_effect_filter_config.json). */
public class HtEffectFilterConfig {
    private List<HtEffectFilter> filters = new ArrayList<>();

    public List<HtEffectFilter> getFilters() {
        return filters;
    }

    public static class HtEffectFilter {
        public String name;
        public String title;
        public String icon;
    }
}
