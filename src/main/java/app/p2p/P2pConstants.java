/*
 * Shared constants: two mode values, bit flags 1 << 8 (256) and 1 << 9 (512), and a log tag.
 */
package app.p2p;

public interface P2pConstants {
    int MODE_1 = 1;
    int MODE_2 = 2;
    int FLAG_256 = 1 << 8;
    int FLAG_512 = 1 << 9;
    String LOG_TAG = "P2P-Chat";
}
