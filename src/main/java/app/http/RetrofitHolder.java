/*
 * Holds a process-wide HttpConfig and a string-keyed Retrofit cache, both as mutable static
 * fields.
 */
package app.http;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RetrofitHolder {

    public static HttpConfig client;
    public static HashMap<String, Retrofit> retrofitCache = new HashMap<String, Retrofit>();

    public static void setClient(HttpConfig client) {
        RetrofitHolder.client = client;
    }
}
