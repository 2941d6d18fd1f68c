/*
 * Sends JSON POST requests over HTTPS to a fixed host, trusting only a certificate embedded in the
 * code. authenticate builds a Q body and serialises it with Gson. submit queues the request on a
 * five-thread pool, and the static request method then calls post on the instance passed in. post
 * sets up TLS, writes the body, reads the reply from the normal or error stream, and hands the
 * status and text to an AuthCallback on that pool thread. The eager singleton and each instance's
 * executor are the only shared state.
 */
package com.solsarel.hteffect.net;

import com.google.gson.Gson;
import app.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**
 * 鉴权请求
 */
public class AuthClient {
    private final  String tag = "HTNet";

    /**
     * Fixed pool of five threads per instance: at most five posts run at once, and further submits
     * wait in the queue.
     */
    private ExecutorService executor;
    private static AuthClient instance = new AuthClient();
    /**
     * Used both to build the URL in authenticate and as the only name the hostname verifier
     * accepts.
     */
    private final String host = "effect.vendor.example";

    public AuthClient() {
        executor = Executors.newFixedThreadPool(5);
    }

    /**
     * The instance already exists from class initialisation, so this only returns it.
     */
    public static synchronized AuthClient getInstance() {
        return instance;
    }
    /**
     * Static bridge used by the submit runnable; it calls post on the given instance in the
     * current thread.
     */
    public static void request(AuthClient instance,String url,String json,AuthCallback authCallback){
        instance.post(url,json,authCallback);
    }

    /**
     * 读取数据流
     */
    public final String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        inputStream.close();
        String result = bos.toString();
        bos.close();
        return result;
    }

    /**
     * 鉴权认证请求
     * @param appId 应用ID
     */
    public void authenticate(String appId,AuthCallback authCallback){
        // Always targets the fixed host, whatever the caller passes.
        String url = "https://" + this.host + "/sdk/phb/auth";
        Q authRequest = new Q(appId);
        // Gson writes Q's fields by name: appId, version, platform, appName and appPackage.
        String json = new Gson().toJson(authRequest);
        // Returns at once; the result arrives only through authCallback on a pool thread.
        submit(url,json,authCallback);
    }
    /**
     * 带证书post请求
     * @param path 请求url地址
     * @param authCallback 回调
     */
    public final void post(String path,String json,AuthCallback authCallback) {
        HttpsURLConnection httpConn = null;
        try {
            // 证书管理
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream is = new ByteArrayInputStream("-----BEGIN CERTIFICATE-----\nMIIFDzCCAvegAwIBAgIJALzeEIosWcs4MA0GCSqGSIb3DQEBCwUAMBkxFzAVBgNV\nBAMMDioudGV4ZWxqb3kuY29tMB4XDTIyMDkyNDA4MTI0NFoXDTMyMDkyMTA4MTI0\nNFowSDELMAkGA1UEBhMCQ04xDjAMBgNVBAsMBXR1amllMQswCQYDVQQKDAJodDEc\nMBoGA1UEAwwTZWZmZWN0LnRleGVsam95LmNvbTCCAiIwDQYJKoZIhvcNAQEBBQAD\nggIPADCCAgoCggIBALU9SyKUYj6d1Jkf+QLtSpV2nafmQIgTx2r6wEQEUlAS1IdS\nk3V5Cq0YKLd4r3EKhmbppPhba5WNxbMNoMr2MbHfMtMS12Eop/yCEhUlohDZM2e2\nTBCXL6KRLYkdrVNofWNWp+68J+50+fGUAd0HJ629W0THzj8TUN+/VQ8pLGVUqejZ\nQZztGQtBqB83JxbmJ8yv3c7B1DIRSYaReOt1+AE444cDf3vKogTGDYPQLsjRr4Zu\nNQLzcN/O2cc6eBeH9OKO/hHO6LHTOtQEnLIbdAHAafofX09BnAznGtyjdJVA72s1\nKVqJBNoQeAy/ALQ0ht8zV7gdRR7zmPBOSGoUbuweAgDZvAxuX/7qPxmrBV1iDHUX\n0Gy/sVXZIACDoDt/PyviIutWI/iGuo/+Es0pMaA4eXIgAYYhA/Hwp5cLHn8K5Iga\n+0dVO5Ff5+hjH/qa3ZuPVWTHDRilDzGo/lAOzA9xTi7WLX0vwtRiMiWIHEX/HK26\ny9DXvMNdaW/8bfzBQVZa9iv94+LbMSfThe203tMSMXErDoAGdi19pl64XR7jqLsC\nRKjDJQUHhoKt3CU4jWyV2S27j8JePIVhataLd3R2FFn3YPKq2i6DH/wcseEu/Ik+\nah1QYVjaVrLJrvYi0B5GTZgPFbsVVvxkjw/6ajEVqK63vp3BFLwxCFwLTl9LAgMB\nAAGjKzApMCcGA1UdEQQgMB6CDHRleGVsam95LmNvbYIOKi50ZXhlbGpveS5jb20w\nDQYJKoZIhvcNAQELBQADggIBACHmjK21QWWOlSQygC/HMAD0cEqVzPJujAlZ8Hh0\nfHXTeTZWO/p3Y6bOD52NgePu982SBEvPq+tEwz12F1eGPPH5snRiYH+YRLbcpnWZ\nCfI4EWUhiXpd/nI+TMcgMdTFwvhpmx/+eDGzRVjzJTqj1R5dlldXFYBYSchoFeJc\n3bEQmeAb5ROACDowrUtyscfqz03cSEeUIJoOha8YjFrj/jOFOMyVV5sllAt8KAyg\n0Bqsjx5wwr1YaQJV+zqg3gQmbrHvcBqJonI6xoFNbHkWKs4YBZCUuwdKqZY8hEJX\ngF0E0/rVSWLXW8a1vL9bc7/9n1WrBGEy97F97eZKw68vkNs9IWUU4+CvINsBnio1\n/GELo9olnzFkA44p0mGcL0gwhHVNsqN2kD4gMRlgGOvHNn8tx3xjv7SvyRlHlwQs\nrfPCapaWQpg/zpZYdgIKoNAy/DP5wYx9K9Sf4RIF+VMts1d63dyfWaL3FlRWy1JR\n Ovtcw45MOc9o9z8v6kYXUBXlFdxjKcPVcaStvT9D7iG2eYxON8klwNMsxmI5LXjM\nPilZTzZdVvbnKTXB2i3aY5MeyPV6LEBQZlaO3ew2lUC2fleKVBQAY2lUVh6n4dXl\nu3OJETsp790HO7HJNfpIUaUBejagOdpQzpKG8ljguJGpTW1PnZpLkCCfWmW1UamS\nFH4p\n-----END CERTIFICATE-----\n".getBytes());
            Certificate ca = cf.generateCertificate(is);
            is.close();
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with nulls creates an empty keystore, which must happen before an entry can
            // be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null random source selects
            // the default.
            sSLContext.init(null, tmf.getTrustManagers(), null);
            // URL地址
            URL url = new URL(path);
            // 获取连接
            httpConn = (HttpsURLConnection)url.openConnection();
            httpConn.setSSLSocketFactory(sSLContext.getSocketFactory());
            // Accepts a session only when the hostname exactly equals host, using a case-sensitive
            // equals.
            httpConn.setHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return hostname.equals(host);
                }
            });
            // Only the connect timeout is set, at 3000 ms; reading uses the connection's default.
            httpConn.setConnectTimeout(3000);
            // 使用POST请求
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Content-Type", "application/json");
            httpConn.setRequestProperty("charset", "UTF-8");
            httpConn.setRequestProperty("Accept", "application/json");
            OutputStream outputStream = httpConn.getOutputStream();
            // The body is encoded as UTF-8, matching the charset header.
            outputStream.write(json.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();
            // Sends the request and blocks until the status line is read.
            int status = httpConn.getResponseCode();
            String body = null;
            // 200, 201 and 202 read the normal stream; every other code reads the error stream, so
            // onResponse also receives failure statuses.
            if (status ==  HttpURLConnection.HTTP_OK || status ==  HttpURLConnection.HTTP_CREATED || status ==  HttpURLConnection.HTTP_ACCEPTED) {
                // 正常处理成功
                body = readStream(httpConn.getInputStream());
            } else {
                // 错误异常
                body = readStream(httpConn.getErrorStream());
            }
            // This callback runs on a pool thread, not the main thread. If onResponse throws, the
            // catch below also calls onFailure for the same request.
            authCallback.onResponse(status, body);
            httpConn.disconnect();
        } catch (Exception e) {
            Logger.error(tag,e.getMessage());
            authCallback.onFailure();
        } finally {
            // Runs after both success and failure, so the connection is released even when an
            // exception skipped the disconnect above.
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }
    /**
     * 异步请求
     * @param url 请求地址
     * @param json json格式请求数据
     * @param authCallback 请求回调
     */
    public void submit(String url,String json,AuthCallback authCallback){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request(AuthClient.this,url,json,authCallback);
            }
        });
    }

    /**
     * onResponse receives the HTTP status and raw body text; onFailure takes no arguments and is
     * called when any exception is thrown in post.
     */
    public interface AuthCallback{
        void onFailure();
        void onResponse(int code, String body);
    }
}
