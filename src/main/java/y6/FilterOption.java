package y6;

import com.zebra.hear.R;

/**
 * Filters of the 滤镜 panel, in list order; getValue() is the filter's name for the beauty SDK
 * ("" for none). The panel shows the ones before HUIDIAO_FILTER.
 */
public enum FilterOption {
    NO_FILTER("", R.drawable.ic_filter_, R.string.filter_none),
    BIAOZHUN_FILTER("biaozhun", R.drawable.ic_filter_biaozhun, R.string.standard_filter),
    ZIRAN_FILTER("ziran", R.drawable.ic_filter_ziran1, R.string.beauty_filter_natural),
    QINGXIN_FILTER("qingxin", R.drawable.ic_filter_qingxin, R.string.beauty_filter_fresh),
    NUANYANG_FILTER("nuanyang", R.drawable.ic_filter_nuanyang, R.string.beauty_filter_warm),
    LENGDAN_FILTER("lengdan", R.drawable.ic_filter_lengdan, R.string.beauty_filter_cool),
    HUIDIAO_FILTER("huidiao", R.drawable.ic_filter_shadow1, R.string.beauty_filter_gray);

    private final String value;
    public final int iconRes;
    public final int labelRes;

    FilterOption(String value, int iconRes, int labelRes) {
        this.value = value;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public String getValue() {
        return value;
    }
}
