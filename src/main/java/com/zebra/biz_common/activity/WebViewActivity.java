/*
 * Hosts a WebView page whose URL, optional JavaScript bridge class and name, back behaviour and
 * debug flag arrive as intent extras built by the static createIntent helpers. onCreate parses
 * those extras, inflates the layout and sets up the title bar. It then builds the bridge by
 * reflection, wraps everything in a WebController and loads the URL. The launch intent is saved in
 * the state bundle, so a recreated activity parses the same extras again. Back presses and the
 * toolbar home button share handleBack, which walks the WebView history but treats the starting
 * URL as the root. File uploads requested by the page go through a system content picker, and the
 * pending callback is held in filePathCallback until onActivityResult delivers the result.
 */
package com.zebra.biz_common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.web.ActivityJsBridge;
import app.web.WebController;

import com.zebra.biz_common.ResourceIds;
import com.zebra.biz_common.web.BaseJSBridge;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

/**
 * The type parameter only types the jsBridge field; the instance is created by reflection from a
 * class name extra, so the cast to it is unchecked at runtime.
 */
public class WebViewActivity<JSBridge extends BaseJSBridge> extends BaseActivity {

    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    public static final String GO_BACK_DIRECT_KEY = "GO_BACK_DIRECT";

    public static final String NOTIFICATION_EXTRA_KEY = "extra_notification";
    public static final String REQUEST_CODE_KEY = "request_code";
    public static final String JS_BRIDGE_CLASS_KEY = "JSBridgeClass";
    public static final String JS_BRIDGE_NAME_KEY = "JSBridgeName";
    public static final String DEBUGGABLE_KEY = "debuggable";

    /**
     * Shared by startFileChooser and onActivityResult so the picker's result can be recognised
     * among other results.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 2398;

    @Nullable
    public WebView webView;
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public View topAppBar;
    public String url;
    public boolean showTitleBar = true;
    public JSBridge jsBridge;
    /**
     * When true, handleBack finishes at once instead of walking the page history.
     */
    public boolean goBackDirect = false;

    /**
     * -1 means no result was requested; any other value makes finish report RESULT_OK.
     */
    public int requestCode = -1;
    public String jsBridgeClass;
    /**
     * Passed to WebController with the bridge; parseIntent sets "MeMeApp" when no bridge class is
     * given, and initJsBridge falls back to the class's simple name when a class is given without
     * a name extra.
     */
    public String jsBridgeName;
    public WebController webClient;

    public boolean debuggable;

    /**
     * Handed to WebController as its close listener; closeWindow may be called off the main
     * thread, so finish is posted through runOnUiThread.
     */
    public ActivityJsBridge closeListener = new ActivityJsBridge(this) {
        @Override
        public void closeWindow() {
            WebViewActivity.this.runOnUiThread(this::closeActivity);
        }

        private void closeActivity() {
            WebViewActivity.this.finish();
        }
    };

    /**
     * NEW_TASK lets a non-activity context start the page; no bridge class is set, so jsBridge
     * stays null.
     */
    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(NOTIFICATION_EXTRA_KEY, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Stores the bridge class name, bridge name and debug flag beside the URL; initJsBridge later
     * instantiates the class through its (Context, WebView) constructor.
     */
    public static Intent createIntentWithBridge(Context context, String url, String jsBridgeClass, String jsBridgeName, boolean debuggable) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(NOTIFICATION_EXTRA_KEY, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(JS_BRIDGE_CLASS_KEY, jsBridgeClass);
        intent.putExtra(JS_BRIDGE_NAME_KEY, jsBridgeName);
        intent.putExtra(JS_BRIDGE_NAME_KEY, jsBridgeName);
        intent.putExtra(DEBUGGABLE_KEY, debuggable);
        return intent;
    }

    /**
     * Adds the request code and omits NEW_TASK; the code later makes finish set RESULT_OK for the
     * caller.
     */
    public static Intent createIntentForResult(Context context, String url, int requestCode) {
        return new Intent(context, WebViewActivity.class).putExtra(NOTIFICATION_EXTRA_KEY, url)
                .putExtra(REQUEST_CODE_KEY, requestCode);
    }

    @Override
    public void finish() {
        // Only launches carrying a request code get RESULT_OK; other callers keep the default
        // result.
        if (requestCode != -1) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * Fills the fields from the extras and reports whether the page can open. Without the URL
     * extra the activity is finished, false is returned, and the fields keep their previous
     * values.
     */
    public final boolean parseIntent(Intent intent) {
        if (intent != null && intent.hasExtra(NOTIFICATION_EXTRA_KEY)) {
            url = intent.getStringExtra(NOTIFICATION_EXTRA_KEY);
            goBackDirect = intent.getBooleanExtra(GO_BACK_DIRECT_KEY, false);
            requestCode = intent.getIntExtra(REQUEST_CODE_KEY, -1);

            jsBridgeClass = intent.getStringExtra(JS_BRIDGE_CLASS_KEY);
            if (jsBridgeClass != null) {
                jsBridgeName = intent.getStringExtra(JS_BRIDGE_NAME_KEY);
            } else {
                jsBridgeName = "MeMeApp";
            }

            debuggable = intent.getBooleanExtra(DEBUGGABLE_KEY, false);

            return true;
        } else {
            finish();
            return false;
        }
    }

    /**
     * Always returns true, so callers treat the back event as consumed.
     */
    public final boolean handleBack() {
        if (!goBackDirect && webView != null) {
            WebBackForwardList list = webView.copyBackForwardList();
            // A missing history list counts as index -1, which falls into the finish branch below.
            int index = list == null ? -1 : list.getCurrentIndex();

            // Worked cases, with start url A: history [A] at index 0 finishes; showing A again at
            // a later index finishes; [A, B] at index 1 reloads A through loadUrl instead of going
            // back; [A, B, C] at index 2 steps back to B.
            if (index <= 0) {
                finish();
            } else if (url.equals(webView.getUrl())) {
                finish();
            } else if (index > 0 && url.equals(list.getItemAtIndex(index - 1).getUrl())) {
                loadUrl();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
        return true;
    }

    /**
     * Set by startFileChooser before the picker opens and cleared once the result is delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only reach the superclass call above.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (filePathCallback == null)
                return;

            // A cancelled pick, a missing data intent or a null data Uri all yield null, which
            // tells the page no file was chosen; only getData is read, so the array holds a single
            // Uri.
            Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            // Cleared so a later result with this code but no new chooser hits the null check and
            // is ignored.
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Installed on the WebView in onCreate only after webClient exists, which onProgressChanged
     * relies on.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
            String type = acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null
                    && acceptTypes[0].contains("/") ? acceptTypes[0] : null;
            startFileChooser(filePathCallback, type, null);
            // Returning true tells the WebView the app has taken over the callback.
            return true;
        }

        /*
             Adapts a single-Uri callback to the file chooser.
         */
        @SuppressWarnings("unused")
        public void chooseFile(ValueCallback<Uri> filePathCallback) {
            // Only the first Uri is forwarded; on a cancel or empty result the single-Uri callback
            // is not called at all.
            startFileChooser(new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] uris) {
                    if (uris == null || uris.length == 0)
                        return;

                    filePathCallback.onReceiveValue(uris[0]);
                }
            }, null, null);
        }

        /*
             Adapts a single-Uri callback with an accept type to the file chooser.
        */
        @SuppressWarnings("unused")
        public void chooseFileWithType(ValueCallback<Uri> filePathCallback, String type) {
            startFileChooser(new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] uris) {
                    if (uris == null || uris.length == 0)
                        return;

                    filePathCallback.onReceiveValue(uris[0]);
                }
            }, type, null);
        }

        public void startFileChooser(ValueCallback<Uri[]> filePathCallback, String type, String capture) {
            // The callback is stored on the activity before the picker launches, so
            // onActivityResult can answer it.
            setFilePathCallback(WebViewActivity.this, filePathCallback);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(TextUtils.isEmpty(type) ? "*/*" : type);
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);
            // The page closing its own window ends the activity.
            finish();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webClient.updateProgress(view, newProgress);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity reads the intent saved by onSaveInstanceState and makes it current
        // again, so getIntent below returns the original extras.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
            Intent intent = savedInstanceState.getParcelable("data");
            setIntent(intent);
            if (!parseIntent(intent))
                return;
        } else if (!parseIntent(getIntent()))
            return;

        // parseIntent may already have called finish; in either case nothing is inflated and no
        // page loads.
        if (TextUtils.isEmpty(url) || isFinishing()) {
            return;
        }

        setContentView(ResourceIds.LayoutIds.activity_webview);

        webView = findViewById(ResourceIds.ViewIds.web_view_promotion);
        toolbar = findViewById(com.ixdeza.widget.ResourceIds.IdRes.toolbar);
        topAppBar = findViewById(com.ixdeza.widget.ResourceIds.IdRes.top_appbar);
        // Layouts without the app bar skip all title setup, including the close button.
        if (null != topAppBar) {
            if (showTitleBar) {
                // The title extra is only an initial value; onPageFinished2 replaces it with the
                // page title once loaded.
                String defaultTitle = getIntent().getStringExtra(EXTRA_TITLE_KEY);
                setupToolbar(toolbar, defaultTitle == null ? "" : defaultTitle);

                setToolbarRightImage(ResourceIds.DrawableIds.btn_close_black_nor);
                setToolbarRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                topAppBar.setVisibility(View.VISIBLE);
            } else {
                topAppBar.setVisibility(View.GONE);
            }
        }

        // Must run before the WebController is built, because the bridge object and its name go
        // into its constructor.
        initJsBridge();

        webClient = new WebController(webView, null, jsBridge, jsBridgeName, closeListener) {
            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                super.onPageStarted2(view, url, favicon);
                // Passes each page start's URL and favicon to the onPageFavicon hook.
                onPageFavicon(url, favicon);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                super.onPageFinished2(view, url);

                if (view != null && showTitleBar) {
                    try {
                        String title = view.getTitle();
                        // Empty titles and titles beginning with "http", such as a URL shown as
                        // the title, keep the current toolbar text.
                        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                            setupToolbar(toolbar, title);
                        }
                    } catch (Exception ignored) {}
                }

                webView.performClick();
            }
        };
        webClient.setDebugEnabled(debuggable);

        // This switch is static, so it affects every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(debuggable);

        if (webView != null) {
            webView.setWebChromeClient(chromeClient);
        }

        loadUrl();
    }

    /**
     * Empty hook; subclasses override it to receive page-start favicons.
     */
    public void onPageFavicon(String url, Bitmap favicon) {

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return handleBack();
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the controller's welfarePage flag is set, the page reloads each time the activity
        // returns to the foreground.
        if (webClient != null && webClient.welfarePage) {
            webClient.reload();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole launch intent is saved under "data" so onCreate can restore its extras after
        // recreation.
        outState.putParcelable("data", getIntent());
    }

    @SuppressWarnings("unchecked")
    public final void initJsBridge() {
        // With no class name, jsBridge stays null and WebController receives null.
        if (jsBridgeClass == null)
            return;

        try {
            Class clazz = Class.forName(jsBridgeClass);

            // The class needs a public constructor taking exactly (Context, WebView); webView may
            // still be null here if the layout lacks that view.
            Constructor constructor = clazz.getConstructor(new Class[]{Context.class, WebView.class});

            jsBridge = (JSBridge) constructor.newInstance(this, webView);

            if (jsBridgeName == null)
                jsBridgeName = clazz.getSimpleName();
        } catch (Throwable e) {
            // Any failure, from an unknown class name to a throwing constructor, falls back to a
            // plain BaseJSBridge, and jsBridgeName keeps its parsed value.
            jsBridge = (JSBridge) new BaseJSBridge(this, webView);
        }
    }

    /**
     * Needs webClient, so it only works after onCreate has built it; handleBack uses it to return
     * to the start page.
     */
    public void loadUrl() {
        webClient.loadUrl(url);
    }

    /**
     * Read in onCreate and onPageFinished2, so it must be set before onCreate runs to decide
     * whether the app bar is shown.
     */
    public void setShowTitleBar(boolean show) {
        this.showTitleBar = show;
    }

    public static void setFilePathCallback(WebViewActivity activity, ValueCallback callback) {
        activity.filePathCallback = callback;
    }
}
