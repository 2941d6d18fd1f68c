/*
 * Gates features; isEnabled ignores its four arguments and returns true.
 */
package app.archive;

/**
 * 功能开关控制
 */
public class FeatureGate {

    /**
     * 判断指定功能是否开放，始终返回 true。
     */
    public static boolean isEnabled(int type, boolean shoeAttr, boolean moduleOn, boolean isYoungMode) {
        return true;
    }
}
