/*
 * Fixed base URL and timeouts: 20000 for connect, 120000 for read and write.
 */
package app.net;

public class NetConfig {
    public static final String baseUrl = "https://www.service.example";

    public static final long connectTimeout = 20000;
    public static final long readTimeout = 2 * 60 * 1000;
    public static final long writeTimeout = 2 * 60 * 1000;
}
