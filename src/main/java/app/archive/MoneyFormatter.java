/*
 * Turns numbers into display strings with comma grouping: doubles keep at most two decimals, ints
 * and longs share one whole-number format, and a cents amount becomes a bracketed hint in yuan.
 * Zero short-circuits to "0" in every method except formatExchangeHint, which returns an empty
 * string for zero or negative input.
 */
package app.archive;

import app.log.Logger;

import java.text.DecimalFormat;

/**
 * 金额格式化工具类
 * 提供各种金额展示格式
 */
public class MoneyFormatter {

    /** 整数格式化器 */
    public static DecimalFormat integerFormat;

    /**
     * 格式化金额，保留最多2位小数，去除末尾的 .00
     * 例如: 1000.00 -> "1,000", 1234.50 -> "1,234.5", 1234.56 -> "1,234.56"
     */
    public static String formatNumber(double value) {
        String result;
        // The raw String.valueOf text is kept as the result if formatting throws, because the
        // catch below is empty.
        result = String.valueOf(value);

        try {
            // The optional "##" digits drop trailing zeros, so 1000.0 gives "1,000" and 1234.50
            // gives "1,234.5", while the "0" before the point keeps "0.5" rather than ".5".
            result = value == 0 ? "0" : new DecimalFormat("#,##0.##").format(value);
            if (result.endsWith(".00")) {
                result = result.replace(".00", "");
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 使用自定义格式化金额
     *
     * @param value         金额值
     * @param formatPattern 格式化模式，例如 "#,###.##"
     */
    public static String formatWithPattern(double value, String formatPattern) {
        // Nothing is caught here, so an invalid pattern makes DecimalFormat throw
        // IllegalArgumentException to the caller.
        return value == 0 ? "0" : new DecimalFormat(formatPattern).format(value);
    }

    /**
     * 格式化整数金额
     */
    public static String formatInt(int value) {
        if (value == 0)
            return "0";

        // The public integerFormat is shared with formatLong and built on first use; any format
        // already assigned to it is used as is, e.g. 1234567 becomes "1,234,567".
        if (integerFormat == null)
            integerFormat = new DecimalFormat("#,###");

        return integerFormat.format(value);
    }

    /**
     * 格式化长整数金额
     */
    public static String formatLong(long value) {
        if (value == 0)
            return "0";

        if (integerFormat == null)
            integerFormat = new DecimalFormat("#,###");

        return integerFormat.format(value);
    }

    /**
     * 格式化兑换提示文字，用于提现场景
     * 将金额(分)转换为元展示
     * 例如: 10000分 -> "（可兑换100元）"
     */
    public static String formatExchangeHint(double cents) {
        if (cents <= 0) {
            return "";
        }
        double yuan = cents / 100.0;
        String result;
        result = String.valueOf(yuan);

        try {
            // The fixed two decimals are stripped only when they are ".00": 12345 cents gives
            // "（可兑换123.45元）", 10050 gives "100.50" and 10000 gives "100".
            result = yuan == 0 ? "0" : new DecimalFormat("#,##0.00").format(yuan);
            if (result.endsWith(".00")) {
                result = result.replace(".00", "");
            }
        } catch (Exception e) {
            // Unlike formatNumber, a failure here is logged, and the hint is still built from the
            // String.valueOf fallback.
            Logger.logException(e);
        }

        return String.format("（可兑换%s元）", result);
    }
}
