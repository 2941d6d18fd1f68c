/*
 * Configures a WebView for in-app pages. At construction, setupWebView installs a WebViewClient
 * and a WebChromeClient, registers a script bridge and applies the settings. The clients forward
 * page start, page finish and SSL errors to the empty hooks onPageStarted3, onPageFinished3 and
 * onSslError for subclasses, and send market and intent links through shouldOverrideUrl to outside
 * apps. Script sees either a caller-supplied BaseJSBridge under its given name or a WebJsInterface
 * wired to the action listener. The controller also tracks load progress for an optional progress
 * bar, keeps a welfare flag that reload clears, and can tear down the view, after which webView is
 * null.
 */
package com.zebra.common.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zebra.biz_common.web.BaseJSBridge;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import app.log.Logger;

public class WebPageController {
    public static final String MARKET_SCHEME = "market";
    public static final String INTENT_SCHEME = "intent";

    /**
     * Log tag, used only while debugEnabled is set.
     */
    public static final String TAG = "c";
    /**
     * Progress value from the previous updateProgress call; comparing it with the next value
     * detects that a new load has started.
     */
    public int lastProgress;
    public final ProgressBar progressBar;
    public WebView webView;
    /**
     * Read at each callback rather than at setup, so calling setDebug after construction still
     * affects the clients already installed.
     */
    public boolean debugEnabled;

    public WebJsInterface.JsActionListener actionListener;

    public WebPageController(WebView webView, ProgressBar progressBar,
                             WebJsInterface.JsActionListener actionListener) {

        // Passing null for bridge and name makes setupWebView register the default WebJsInterface.
        this(webView, progressBar, null, null, actionListener);
    }

    public BaseJSBridge jsBridge;
    public String jsInterfaceName;

    public WebPageController(WebView webView, ProgressBar progressBar,
                             BaseJSBridge jsBridge,
                             String jsInterfaceName,
                             WebJsInterface.JsActionListener actionListener) {
        this.progressBar = progressBar;
        this.lastProgress = 0;
        this.webView = webView;
        this.actionListener = actionListener;
        this.jsBridge = jsBridge;
        this.jsInterfaceName = jsInterfaceName;
        // Runs after every field is assigned, because setupWebView reads webView, jsBridge,
        // jsInterfaceName and actionListener.
        setupWebView();
    }

    /**
     * checkCallingOrSelfPermission grants if either the process handling an incoming IPC or this
     * app holds WRITE_EXTERNAL_STORAGE.
     */
    public static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isWelfare = false;

    public void reload() {
        // Cleared before reloading, so the reloaded page stays unflagged until parseWelfareMeta
        // sets the flag again.
        isWelfare = false;
        if (webView != null) {
            webView.reload();
        }
    }

    // Marks the page as a welfare page if it has <meta name="webType" content="welfare">
    public final void parseWelfareMeta(String content) {
        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // encoding given to the parser.
        InputStream stringInputStream = new ByteArrayInputStream(content.getBytes());
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(stringInputStream, "utf-8");
            // Walks the parse events until the first matching meta tag. The flag is never cleared
            // here, so a page without the tag leaves an earlier true in place. A parse error, for
            // example HTML that is not well-formed XML, ends the scan in the catch with the flag
            // unchanged.
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && TextUtils.equals("meta", parser.getName())) {
                    // The empty namespace looks the attributes up without a namespace; a missing
                    // attribute gives null, which TextUtils.equals treats as no match.
                    String name = parser.getAttributeValue("", "name");
                    String metaContent = parser.getAttributeValue("", "content");
                    if (TextUtils.equals(name, "webType") && TextUtils.equals(metaContent, "welfare")) {
                        isWelfare = true;
                    }
                }
                // Also breaks when the flag was already true on entry, so such a call stops after
                // reading only the first event.
                if (isWelfare) {
                    break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stringInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
    * WebView会话的设置，这里是简单的实现
    * */
    public void setupWebView() {
        try {
            this.webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                    if (debugEnabled) {
                        Log.d(TAG, "onLoadResource: " + url);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Subclass hook runs after the platform handling for the finished page.
                    onPageFinished3(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    onPageStarted3(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    // The hook runs first; cancel is then called no matter what the hook did with
                    // the handler. The cancel call is wrapped so an exception from it is only
                    // printed.
                    onSslError(view, handler, error);
                    try {
                        handler.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (debugEnabled) {
                        Logger.warn("onReceivedSslError(): %s", error.toString());
                    }
                }

                @RequiresApi(api = 21)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    // Both shouldOverrideUrlLoading overloads go through shouldOverrideUrl;
                    // returning false lets the WebView load the URL itself.
                    return shouldOverrideUrl(view, request.getUrl());
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (error != null) {
                        if (debugEnabled) {

                            error.getErrorCode();
                            if (request != null && request.getUrl() != null) {
                                request.getUrl().toString();
                            }
                            error.getDescription();
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Uri uri = Uri.parse(url);
                    return shouldOverrideUrl(view, uri);
                }

            });

            this.webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                }


                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    if (debugEnabled) {
                        switch (consoleMessage.messageLevel()) {
                            case ERROR:
                                Log.e(TAG, consoleMessage.message());
                                break;
                            case WARNING:
                                Log.w(TAG, consoleMessage.message());
                                break;
                            default:
                                Log.i(TAG, consoleMessage.message());
                                break;
                        }
                    }

                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {

                    super.onReceivedTitle(view, title);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The alert is confirmed at once, and returning true tells WebView the alert
                    // was handled, so alert() in the page returns without showing a dialog.
                    result.confirm();
                    return true;
                }

            });



            // The supplied bridge is used only when both bridge and name are non-null. Otherwise a
            // WebJsInterface bound to actionListener is exposed under "MeMeApp", so page script
            // calls MeMeApp.callHandler(...).
            if (this.jsBridge != null && this.jsInterfaceName != null) {
                webView.addJavascriptInterface(jsBridge, jsInterfaceName);
            } else {
                webView.addJavascriptInterface(new com.zebra.common.webview.WebJsInterface(actionListener, webView), "MeMeApp");
            }

            // JavaScript must be on for either registered bridge to be callable from the page.
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setAllowContentAccess(true);
            this.webView.getSettings().setAllowFileAccess(true);
            this.webView.getSettings().setBlockNetworkImage(false);
            this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setSaveFormData(true);
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // resumeTimers is process-wide, so this also undoes the pauseTimers in any earlier
            // destroyWebView, in this or any other controller.
            this.webView.resumeTimers();

            this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            this.webView.getSettings().setDatabaseEnabled(true);
        } catch (Exception ex) {
            // A failure in any call here is logged, and every setting after the failing call is
            // skipped.
            Logger.error(ex);
        }
    }


    /**
     * Empty hook for subclasses; the WebViewClient calls it before the load is cancelled.
     */
    public void onSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

    }

    public void onPageStarted3(WebView view, String url, Bitmap favicon) {


    }

    public void onPageFinished3(WebView view, final String url) {

    }

    // Receives the page source from JS to detect welfare pages
    public class ViewSourceBridge {
        /**
         * Inner, not static, so showSource updates this controller's isWelfare flag.
         */
        @JavascriptInterface
        public void showSource(String content) {
            parseWelfareMeta(content);
        }
    }

    public void loadUrl(String url) {
        // Does nothing once destroyWebView has set webView to null.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void updateProgress(WebView view, int newProgress) {
        // Only the controller's own view counts. Without a progress bar the method does nothing,
        // including never making the web view visible.
        if (progressBar != null && view == webView) {

            // For example, values 30, 60, 95 hide the bar at 95. A next load reporting 10 then
            // shows it again, because 95 is greater than 10. Rising values below 90 leave
            // visibility as it is.
            if (newProgress >= 90) {
                if (webView != null) {

                    webView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            } else if (lastProgress > newProgress) {
                progressBar.setVisibility(View.VISIBLE);
            }
            lastProgress = newProgress;
        }
    }

    public void destroyWebView() {
        try {
            // Loading about:blank first stops the current page and its scripts before the view is
            // torn down.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.pauseTimers();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();

            // Nulled so loadUrl and reload become no-ops. An exception in any step before this,
            // for example from a view that has no parent, skips the remaining steps and leaves
            // webView set.
            webView = null;

        } catch (Exception ex) {
            Logger.error(ex);
        }
    }


    public void setDebug(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Only market and intent schemes are handled. Every other URL returns false and loads inside
     * the WebView.
     */
    public boolean shouldOverrideUrl(WebView view, Uri uri) {
        // A market link is handed to any app that can view it; if no such app exists, false lets
        // the WebView try to load it.
        if (MARKET_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                ((Activity) view.getContext()).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        } else if (INTENT_SCHEME.equalsIgnoreCase(uri.getScheme())) {

            Activity activity = (Activity) view.getContext();

            boolean isOpened = false;

            try {

                // The intent: URI is parsed into an Intent. BROWSABLE is added and component and
                // selector are cleared, so only activities that accept browsable links can receive
                // it, not a component named in the link.
                Intent mapIntent = Intent.parseUri(String.valueOf(uri), Intent.URI_INTENT_SCHEME);
                mapIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                mapIntent.setComponent(null);
                mapIntent.setSelector(null);
                // The target is resolved first, so a missing handler returns false instead of
                // throwing; a parse or start failure also returns false.
                if (view.getContext().getPackageManager().resolveActivity(mapIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    isOpened = false;
                } else {
                    activity.startActivity(mapIntent);
                    isOpened = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isOpened;
        }
        return false;
    }
}
