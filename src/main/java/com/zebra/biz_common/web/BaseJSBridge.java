/*
 * Bridges Java and the page in a WebView. Page script can call destroyH5, and Java code builds
 * calls of the form javascript:func(args); and evaluates them. exeJsInternal joins the arguments
 * and passes the script to executeJS, which posts the evaluation to the WebView's message queue.
 * exeJsInternalImmediately passes it to executeJSImmediately, which evaluates at once on the
 * calling thread. Results are only logged.
 */
package com.zebra.biz_common.web;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class, so the JavascriptInterface method
 * stays reachable by its name from script.
 */
@Keep
public class BaseJSBridge {

    public String TAG = getClass().getSimpleName();

    private WebView mWebView;
    public Context mContext;

    public BaseJSBridge(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void destroyH5() {
        // onCloseWebView is empty here; subclasses override it to react when the page asks to
        // close.
        onCloseWebView();
    }

    public void onCloseWebView() {

    }

    /**
     * Each param is appended by its toString, so string values must already be quoted, for example
     * with jsString. exeJsInternal("f", jsString("a"), 3) runs javascript:f('a',3); and no params
     * gives f();.
     */
    public void exeJsInternal(String func, Object... params) {
        String paramJson = "";
        StringBuilder builder = new StringBuilder();
        if (params != null && params.length > 0) {
            int len = params.length;

            for (int index = 0; index < len; index++) {
                builder.append(params[index]);
                if (index < len - 1) {
                    builder.append(",");
                }
            }
            paramJson = builder.toString();
        }

        executeJS(String.format("javascript:%s(%s);", func, paramJson), null, new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                Log.i(BaseJSBridge.this.TAG, "onReceiveValue: " + value);
            }
        });
    }

    public void exeJsInternalImmediately(String func, Object... params) {
        StringBuilder builder = new StringBuilder();
        String paramJson = "";
        if (params != null && params.length > 0) {
            int len = params.length;
            for (int index = 0; index < len; index++) {
                builder.append(params[index]);
                if (index < len - 1) {
                    builder.append(",");
                }
            }
            paramJson = builder.toString();
        }
        executeJSImmediately(String.format("javascript:%s(%s);", func, paramJson), null, new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                Log.i(BaseJSBridge.this.TAG, "onReceiveValue: " + value);
            }
        });
    }

    public void executeJS(final String script, final String functionName, final ValueCallback<String> callback) {
        if (mWebView == null) {
            return;
        }
        try {
            // Posting runs evaluateJavascript on the WebView's own thread, so callers on any
            // thread can use this; exceptions there are logged, not thrown.
            mWebView.post(new Runnable() {
                public void run() {
                    try {
                        BaseJSBridge.this.mWebView.evaluateJavascript(script, callback);
                    } catch (Exception e) {
                        Log.w(BaseJSBridge.this.TAG, "evaluateJavascript: ", e);
                    }
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "executeJS: ", e);
        }
    }

    /**
     * Evaluates on the calling thread, so the caller must already be on the WebView's thread.
     */
    public void executeJSImmediately(String script, String functionName, ValueCallback<String> callback) {
        WebView webView = this.mWebView;
        if (webView == null) {
            return;
        }
        try {
            webView.evaluateJavascript(script, callback);
        } catch (Exception e) {
            try {
                Log.w(TAG, "evaluateJavascript: ", e);
            } catch (Exception e2) {
                Log.w(TAG, "executeJS: ", e2);
            }
        }
    }


    /**
     * Each overload wraps the value in single quotes as given: jsString(42) gives '42' and a null
     * string gives 'null'.
     */
    public String jsString(String value) {
        return String.format("'%s'", value);
    }

    public String jsString(long value) {
        return String.format("'%d'", value);
    }

    public String jsString(int value) {
        return String.format("'%d'", value);
    }
}
