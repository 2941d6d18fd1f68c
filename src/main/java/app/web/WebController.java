/*
 * Wraps a WebView, configuring its clients, JavaScript bridge and settings when constructed, and
 * exposes load, reload and destroy. Page-start, page-finish and SSL events are forwarded to
 * overridable hooks. Links with the market or intent scheme go to other apps instead of loading in
 * the view. A page can report its HTML through SourceBridge so that parseWelfareMeta sets
 * welfarePage. debugEnabled gates the logging of resources, errors and console messages.
 */
package app.web;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

/**
 * WebView的包装器，提供如下基础能力：
 * 1. 自定义JSBridge；
 * 2. 内置WebViewClient和WebChromeClient；
 * 3. 加载URL并处理错误。
 */
public class WebController {

    public static final String TAG = WebController.class.getSimpleName();

    public static final String MARKET_SCHEME = "market";
    public static final String INTENT_SCHEME = "intent";

    /**
     * This is set to null by destroy(); loadUrl and reload check for that, but other methods do
     * not.
     */
    public WebView webView;

    public boolean debugEnabled;

    public final ProgressBar progressBar;
    /**
     * The last progress value seen, used to detect that a new load restarted from a lower value.
     */
    public int lastProgress;

    public String jsInterfaceName;
    public BaseJSBridge jsBridge;
    public JsBridge.JsBridgeHost bridgeHost;

    public class SourceBridge {
        @JavascriptInterface
        public void showSource(String html) {
            // Runs on a WebView background thread, so welfarePage is written off the main thread.
            parseWelfareMeta(html);
        }
    }

    /**
     * 使用默认的JSBridge
     */
    public WebController(WebView view, ProgressBar pb, JsBridge.JsBridgeHost webJsHost) {
        // Nulls select the built-in JsBridge bound to webJsHost.
        this(view, pb, null, null, webJsHost);
    }

    /**
     * 使用自定义的JSBridge
     */
    public WebController(WebView view,  ProgressBar pb, BaseJSBridge jsBridge, String interfaceName, JsBridge.JsBridgeHost webJsHost) {
        progressBar = pb;
        lastProgress = 0;
        webView = view;
        // All fields must be assigned before setupWebView, which reads jsBridge, jsInterfaceName
        // and bridgeHost to decide which bridge to install.
        this.bridgeHost = webJsHost;
        this.jsBridge = jsBridge;
        this.jsInterfaceName = interfaceName;

        setupWebView();
    }

    public void setupWebView() {
        // Any failure during setup is logged, which can leave the view partly configured rather
        // than throwing to the caller.
        try {
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                    if (debugEnabled)
                        Log.d(TAG, "onLoadResource: " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    onPageFinished2(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    onPageStarted2(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                    if (debugEnabled)
                        Logger.logError("onReceivedError() --> errorCode:%d, url:%s, description:%s", errorCode, failingUrl, description);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);

                    if (debugEnabled)
                        Logger.logError("onReceivedHttpError(): StatusCode: %d, ReasonPhrase: %s", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);

                    // The subclass hook runs before cancel(), but the load is cancelled whatever
                    // the hook does.
                    onSslError(view, handler, error);

                    // 证书错误时取消加载
                    try {
                        handler.cancel();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                    if (debugEnabled)
                        Logger.logError("onReceivedSslError(): %s", error.toString());
                }

                @RequiresApi(api = 21)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Both overloads share one decision. Returning true stops the WebView from
                    // loading the URL itself.
                    return shouldOverrideUrl(view, request.getUrl());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return shouldOverrideUrl(view, Uri.parse(url));
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request,
                                            WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    // A null error is ignored, as is everything else unless debugging is on.
                    if (error == null)
                        return;

                    if (debugEnabled) {
                        int errorCode = error.getErrorCode();
                        String failingUrl = (request == null || request.getUrl() == null)
                                ? null : request.getUrl().toString();
                        CharSequence description = error.getDescription();

                        Logger.logError("onReceivedError() --> errorCode:%d, url:%s, description:%s",
                                errorCode, failingUrl, description);
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onCloseWindow(WebView w) {
                    super.onCloseWindow(w);


                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    if (debugEnabled) {
                        ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
                        switch (level) {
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

                    // The console message is still passed to the default handling after any
                    // logging.
                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public void onReceivedTitle(WebView w, String title) {
                    super.onReceivedTitle(w, title);


                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The alert is confirmed at once and true is returned, so no dialog appears
                    // and the page script continues straight away.
                    result.confirm();
                    return true;
                }
            });

            // A custom bridge needs both an object and a name; if either is missing, the built-in
            // JsBridge is used.
            if (jsBridge != null && jsInterfaceName != null) {
                webView.addJavascriptInterface(jsBridge, jsInterfaceName);
            } else {
                webView.addJavascriptInterface(new JsBridge(bridgeHost, webView), "MeMeApp");
            }

            // 获得更多的javascript权限。
            webView.getSettings().setJavaScriptEnabled(true);
            // Content and file URLs may load in the view, but scripts in file pages cannot read
            // other file URLs.
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            // Lets window.open run without a user gesture.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // 启用DOM storage API功能
            webView.getSettings().setDomStorageEnabled(true);

            // 适配小屏幕
            webView.getSettings().setLoadWithOverviewMode(true);
            // setSaveFormData has no effect on newer Android versions.
            webView.getSettings().setSaveFormData(true);
            // 自适应屏幕大小
            webView.getSettings().setUseWideViewPort(true);
            // 提高排版的优先级
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //开启 HTTPS 和 HTTP 混合模式
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Hardware layers render the page on the GPU.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // 恢复暂停的JS定时器。
            webView.resumeTimers();
            // 无需用户手势即可播放媒体
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // 默认缓存策略
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // 启用数据库存储
            webView.getSettings().setDatabaseEnabled(true);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    // 以下回调供子类重写
    public void onSslError(WebView view, SslErrorHandler handler, SslError error){

    }

    public void onPageStarted2(WebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished2(WebView view, String url) {

    }

    /**
     * Progress of 90 or more shows the WebView and hides the bar. A value lower than the last one
     * means a new load, so the bar reappears. For example, with lastProgress at 95, a value of 10
     * shows the bar, and a later value of 92 hides it. Calls for a WebView other than this
     * controller's own are ignored.
     */
    public void updateProgress(WebView view, int progress) {
        if (progressBar != null && view == webView) {
            if (progress >= 90) {
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            } else if (lastProgress > progress) {
                progressBar.setVisibility(View.VISIBLE);
            }
            lastProgress = progress;
        }
    }

    /**
     * The WebView's context must be an Activity, because both branches cast it to start the target
     * app. Any other scheme returns false, which lets the WebView load the URL itself.
     */
    public boolean shouldOverrideUrl(WebView webView, Uri uri) {
        String str = uri.getScheme();

        // 处理google市场
        if (MARKET_SCHEME.equalsIgnoreCase(str)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                Activity activity = (Activity) webView.getContext();
                activity.startActivity(intent);
                return true;

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // Returning false here hands the market URL back to the WebView when no app can
                // open it.
                return false;
            }

        } else if (INTENT_SCHEME.equalsIgnoreCase(str)) {
            // 处理统一Intent
            Activity activity = (Activity) webView.getContext();
            try {
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                // The parsed intent is restricted to browsable activities with no explicit
                // component or selector, so the page cannot choose the exact component.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                ResolveInfo info = webView.getContext().getPackageManager()
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // The intent is started only if some activity can take it. Otherwise it falls
                // through to false.
                if (info != null) {
                    activity.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public void loadUrl(String url) {
        if (webView != null)
            webView.loadUrl(url);
    }

    public void reload() {
        // Clearing the flag lets a reloaded page report its meta again.
        welfarePage = false;
        if (webView != null)
            webView.reload();
    }

    /**
     * The page is blanked before detaching and destroying the view, and the field is nulled last.
     * A failure at any step stops the rest and is only logged.
     */
    public void destroy() {
        try {
            webView.loadUrl("about:blank");
            webView.freeMemory();
            // pauseTimers applies to every WebView in the process. setupWebView calls resumeTimers
            // for any later controller.
            webView.pauseTimers();
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * This only checks the permission; it never asks the user for it.
     */
    public static boolean hasStoragePermission(Context context) {
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int permission = context.checkCallingOrSelfPermission(storagePermission);
        return permission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Set only by parseWelfareMeta and cleared only by reload.
     */
    public boolean welfarePage = false;

    /**
     * Reads the HTML as XML and sets welfarePage when it finds a meta tag with name webType and
     * content welfare. For example, <meta name="webType" content="welfare"/> sets the flag and
     * stops the scan. HTML that is not well-formed XML throws before the tag is reached, so the
     * flag keeps its previous value.
     */
    public final void parseWelfareMeta(String html) {
        InputStream fis = new ByteArrayInputStream(html.getBytes());
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(fis, "utf-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if (TextUtils.equals("meta", tagName)) {
                            // An empty namespace matches attributes written with no prefix.
                            String proName = parser.getAttributeValue("", "name");
                            String proContent = parser.getAttributeValue("", "content");

                            if (TextUtils.equals(proName, "webType")
                                    && TextUtils.equals(proContent, "welfare")) {
                                welfarePage = true;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:

                }
                // Once the flag is set, the loop stops early; the rest of the document is not
                // read.
                if (welfarePage) {
                    break;
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed whether parsing succeeds or fails.
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }
}
