/*
 * Shortens numbers above 999 by dividing by 1000 and appending a caller-given unit, with at most
 * one fractional digit. Values up to 999 are passed to CommonUtils instead.
 */
package app.util;

import java.text.DecimalFormat;

public class UnitFormatUtil {

    /**
     * "0.#" keeps at most one decimal and drops a trailing zero. With the default HALF_EVEN
     * rounding, 1.25 becomes 1.2 and 2.0 becomes 2.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.#");

    public static String formatWithUnit(double number, String smallUnit){
        if (number > 999) {
            number /= 1000;
            return formatDecimal(number) + smallUnit;
        } else {
            return CommonUtils.formatMoney(number);
        }
    }

    public static String formatLongWithUnit(long number, String smallUnit) {
        if (number > 999) {
            double value = number / 1000d;
            return formatDecimal(value) + smallUnit;
        } else {
            return CommonUtils.formatLongGrouped(number);
        }
    }

    public static String formatWithTwoUnits(long number, String smallUnit, String bigUnit) {
        if (number > 999){
            double value = number / 1000d;
            // Values above 999 thousand are divided again: 1,234,567 becomes 1234.567, then
            // 1.234567, printed as 1.2 followed by bigUnit.
            if (value > 999){
                return formatDecimal(value / 1000d) + bigUnit;
            } else {
                return formatDecimal(value) + smallUnit;
            }
        } else {
            return CommonUtils.formatLongGrouped(number);
        }
    }

    public static String formatDecimal(double number) {
        return DECIMAL_FORMAT.format(number);
    }
}
