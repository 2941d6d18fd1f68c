package model;

/**
 * One-key beauty presets: the SDK's preset type, and the filter that goes with the preset (its name,
 * its code and its strength at 100%).
 */
public enum OneKeyBeauty {
    STANDARD_QUICK_BEAUTY(0, "biaozhun", 1, 80),
    NATURAL_QUICK_BEAUTY(1, "ziran", 2, 60),
    FRESH_QUICK_BEAUTY(2, "qingxin", 3, 70),
    WARM_QUICK_BEAUTY(3, "nuanyang", 4, 70);

    public final int sdkType;
    public final String filterName;
    public final int filterCode;
    public final int maxStrength;

    OneKeyBeauty(int sdkType, String filterName, int filterCode, int maxStrength) {
        this.sdkType = sdkType;
        this.filterName = filterName;
        this.filterCode = filterCode;
        this.maxStrength = maxStrength;
    }
}
