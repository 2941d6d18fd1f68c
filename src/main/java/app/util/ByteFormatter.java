package app.util;

/**
 * Formats bytes as lower-case hex, two digits a byte; null gives "null".
 */
public class ByteFormatter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String format(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return sb.toString();
    }
}
