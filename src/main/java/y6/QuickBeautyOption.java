/*
 * Lists the one-key beauty presets in panel order, each with its icon and label resources.
 */
package y6;

import com.zebra.hear.R;

import model.OneKeyBeauty;

/** Options of the 一键美颜 panel, in list order; getValue() is the one-key preset each applies. */
public enum QuickBeautyOption {
    /**
     * Each icon is the same drawable as a filter option's. Declaration order is the list position,
     * so moving constants moves the panel items.
     */
    STANDARD(OneKeyBeauty.STANDARD_QUICK_BEAUTY, R.drawable.ic_filter_biaozhun, R.string.beauty_quick_standard),
    NATURAL(OneKeyBeauty.NATURAL_QUICK_BEAUTY, R.drawable.ic_filter_ziran1, R.string.beauty_quick_natural),
    FRESH(OneKeyBeauty.FRESH_QUICK_BEAUTY, R.drawable.ic_filter_qingxin, R.string.beauty_quick_fresh),
    WARM(OneKeyBeauty.WARM_QUICK_BEAUTY, R.drawable.ic_filter_nuanyang, R.string.beauty_quick_warm);

    private final OneKeyBeauty value;
    public final int iconRes;
    public final int labelRes;

    QuickBeautyOption(OneKeyBeauty value, int iconRes, int labelRes) {
        this.value = value;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public OneKeyBeauty getValue() {
        return value;
    }
}
