/*
 * Activity that shows one web page given by the url extra. readIntentExtras reads the url, back
 * behaviour, request code and optional bridge class, either from the launch intent or from the
 * copy saved in onSaveInstanceState, and finishes if no url extra exists. onCreate then inflates
 * the layout, sets up the title bar, builds the bridge by reflection and creates a
 * WebPageController subclass whose hooks update the toolbar title, then loads the url. Back
 * presses step through web history but finish at the start page. File-chooser requests go through
 * a GET_CONTENT activity whose result arrives in onActivityResult.
 */
package com.zebra.common.webview;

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

import com.ixdeza.widget.ResourceIds;
import com.zebra.biz_common.activity.BaseActivity;
import com.zebra.biz_common.web.BaseJSBridge;

import androidx.annotation.Nullable;

import app.archive.Resource;
import app.log.Logger;

/**
 * JSBridge is the type of bridge created by reflection in createJsBridge; the class named in the
 * intent decides the actual type.
 */
public class WebViewActivity<JSBridge extends BaseJSBridge> extends BaseActivity {

    public static final String EXTRA_NOTIFICATION = "extra_notification";
    public static final String REQUEST_CODE = "request_code";


    public static final String EXTRA_JS_BRIDGE_CLASS = "JSBridgeClass";
    public static final String EXTRA_JS_BRIDGE_NAME = "JSBridgeName";
    public static final String EXTRA_DEBUGGABLE = "debuggable";

    public static final String TITLE_EXTRA = "EXTRA_TITLE";
    public static final String GO_BACK_DIRECT_EXTRA = "GO_BACK_DIRECT";

    /**
     * Request code for the file picker; onActivityResult ignores results with other codes.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 2398;

    @Nullable
    public WebView webView;
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public View topAppBar;

    public boolean showTitleBar = true;
    public boolean goBackDirect = false;

    /**
     * -1 means the activity was not started for a result, so finish sets no result.
     */
    public int requestCode = -1;


    /**
     * NEW_TASK allows starting from a context that is not an activity. No bridge extras are set,
     * so the default bridge is used.
     */
    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class)
                .putExtra(EXTRA_NOTIFICATION, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent createIntentWithBridge(Context context, String url, String bridgeClass, String bridgeName, boolean debuggable) {

        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra(EXTRA_NOTIFICATION, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_JS_BRIDGE_CLASS, bridgeClass);
        intent.putExtra(EXTRA_JS_BRIDGE_NAME, bridgeName);
        intent.putExtra(EXTRA_JS_BRIDGE_NAME, bridgeName);
        intent.putExtra(EXTRA_DEBUGGABLE, debuggable);
        return intent;
    }

    /**
     * No NEW_TASK flag here. The request code is stored in the intent and is only compared with -1
     * by finish.
     */
    public static Intent createIntentForResult(Context context, String url, int requestCode) {
        return new Intent(context, WebViewActivity.class)
                .putExtra(EXTRA_NOTIFICATION, url)
                .putExtra(REQUEST_CODE, requestCode);
    }


    @Override
    public void finish() {
        // Any request code other than -1 makes finish report RESULT_OK with no data, including
        // when the user leaves with back.
        if (requestCode != -1) {
            setResult(RESULT_OK);
        }
        super.finish();
    }


    public WebPageController pageController;
    public String url, bridgeClassName, bridgeName;
    public JSBridge jsBridge;
    public boolean debuggable;

    /**
     * Requires the EXTRA_NOTIFICATION extra; without it the activity finishes and false stops
     * onCreate. A present but empty url passes this check, and onCreate then skips page setup.
     */
    public final boolean readIntentExtras(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_NOTIFICATION)) {
            finish();
            return false;
        }
        url = intent.getStringExtra(EXTRA_NOTIFICATION);
        goBackDirect = intent.getBooleanExtra(GO_BACK_DIRECT_EXTRA, false);
        requestCode = intent.getIntExtra(REQUEST_CODE, -1);

        bridgeClassName = intent.getStringExtra(EXTRA_JS_BRIDGE_CLASS);
        // The name is read only when a class is given. Without a class, "MeMeApp" is used but no
        // bridge is built, so the controller registers its own WebJsInterface under that same
        // name.
        if (bridgeClassName != null) {
            bridgeName = intent.getStringExtra(EXTRA_JS_BRIDGE_NAME);
        } else {
            bridgeName = "MeMeApp";
        }
        debuggable = intent.getBooleanExtra(EXTRA_DEBUGGABLE, false);
        return true;
    }


    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Always returns true, so every back press or home tap is consumed here.
     */
    public final boolean handleBack() {
        if (goBackDirect || webView == null) {
            finish();
            return true;
        }
        final WebBackForwardList list = webView.copyBackForwardList();
        // For example, history [start, A, B] with B current gives index 2, and goBack shows A. An
        // index of 0, or -1 with no list, finishes.
        int backItemIndex = list == null ? -1 : list.getCurrentIndex();

        if (backItemIndex <= 0) {

            finish();
            return true;
        } else {

            // The activity finishes whenever the current page is the start url, even if there is
            // history behind it.
            if (url.equals(webView.getUrl())) {
                finish();
                return true;
            }

            if (backItemIndex > 0) {

                // Going back to the start page reloads it instead
                if (url.equals(list.getItemAtIndex(backItemIndex - 1).getUrl())) {
                    // The start page is loaded again with loadUrl instead of stepping back to it
                    // in history.
                    loadPage();
                    return true;
                }
            }

            webView.goBack();
            return true;
        }
    }

    /**
     * closeWindow arrives on a WebView background thread, so finishing is posted to the UI thread.
     */
    public WebActionHandler actionHandler = new WebActionHandler(this) {
        private void finishActivity() {
            WebViewActivity.this.finish();
        }

        @Override
        public void closeWindow() {
            runOnUiThread(this::finishActivity);
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {
        // The one- and two-argument forms wrap a single-Uri callback for the array form. They pass
        // on only the first picked Uri and never call the callback when the result is empty or
        // cancelled.
        public void chooseFile(ValueCallback<Uri> callback) {
            chooseFile(new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] uris) {
                    if (uris == null || uris.length == 0)
                        return;
                    callback.onReceiveValue(uris[0]);
                }
            }, null, null);
        }

        public void chooseFile(ValueCallback<Uri> callback, String acceptType) {
            chooseFile(new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] uris) {
                    if (uris == null || uris.length == 0)
                        return;
                    callback.onReceiveValue(uris[0]);
                }
            }, acceptType, null);
        }

        public void chooseFile(ValueCallback<Uri[]> callback, String acceptType, String capture) {
            // Kept for onActivityResult. A second request before the result arrives replaces it,
            // and the first callback is never answered.
            filePathCallback = callback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty or null accept type lets the picker offer any content type.
            i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);

            WebViewActivity.this.finish();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The controller was built without a progress bar, so updateProgress does nothing
            // here.
            pageController.updateProgress(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {

            // Only the first accept type is used, and only if it contains "/"; an extension such
            // as ".pdf" falls back to any type. Returning true tells WebView this activity will
            // answer valueCallback.
            String[] acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
            String type = acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null
                    && acceptTypes[0].contains("/") ? acceptTypes[0] : null;
            chooseFile(valueCallback, type, null);
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (filePathCallback == null)
                return;

            Uri results = null;

            // A cancel or missing data sends null. The callback is then cleared so it is answered
            // only once.
            if (data != null && resultCode == RESULT_OK) {
                results = data.getData();
            }
            filePathCallback.onReceiveValue(results == null ? null : new Uri[]{results});

            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the intent saved under "data" is restored and made current before the
        // extras are read.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
            Intent intent = savedInstanceState.getParcelable("data");
            setIntent(intent);
            if (!readIntentExtras(intent)) {
                return;
            }
        } else {
            if (!readIntentExtras(getIntent())) {
                return;
            }
        }

        // With an empty url or a finishing activity, no layout or controller is created, and
        // pageController stays null; onResume checks for that.
        if (!TextUtils.isEmpty(url) && !isFinishing()) {
            setContentView(Resource.Layout2.activity_webview1);
            webView = findViewById(Resource.Id.web_view_promotion);
            toolbar = findViewById(ResourceIds.IdRes.toolbar);
            topAppBar = findViewById(ResourceIds.IdRes.top_appbar);
            if (topAppBar != null) {
                // showTitleBar is read only here, so setShowTitleBar has an effect only if it is
                // called before this point.
                if (showTitleBar) {

                    String title = getIntent().getStringExtra(TITLE_EXTRA);
                    setupToolbar(toolbar, title != null ? title : "");

                    setToolbarRightImage(com.zebra.biz_common.ResourceIds.DrawableIds.btn_close_black_nor);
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

            // Must run after webView is found, because the bridge constructor receives the view,
            // and before the controller, which registers the bridge.
            createJsBridge();

            pageController = new WebPageController(webView, null, jsBridge, bridgeName, actionHandler) {

                @Override
                public void onPageFinished3(WebView view, String url) {
                    super.onPageFinished3(view, url);
                    if (view != null && showTitleBar) {

                        // The page title replaces the intent title only after a full load, and
                        // only if it is non-empty and does not start with "http".
                        if (view.getProgress() == 100) {
                            try {
                                String title = view.getTitle();
                                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                                    setupToolbar(toolbar, title);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    webView.performClick();
                }

                @Override
                public void onPageStarted3(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted3(view, url, favicon);
                    WebViewActivity.this.onPageStarted(url, favicon);
                }
            };


            pageController.setDebug(debuggable);
            // setWebContentsDebuggingEnabled is process-wide, so the extra affects every WebView
            // in the app.
            WebView.setWebContentsDebuggingEnabled(debuggable);
            if (this.webView != null) {
                // Replaces the chrome client the controller installed, so its console logging and
                // alert handling no longer apply to this view.
                webView.setWebChromeClient(chromeClient);
            }


            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            return handleBack();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A page flagged as welfare is reloaded each time the activity comes back to the
        // foreground.
        if (pageController != null && pageController.isWelfare) {
            pageController.reload();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The whole intent is saved so that its extras survive recreation; onCreate reads it back
        // under the same key.
        outState.putParcelable("data", getIntent());
    }

    public final void createJsBridge() {
        if (bridgeClassName != null) {
            try {
                // The class needs a public (Context, WebView) constructor. Any failure falls back
                // to a plain BaseJSBridge, but if bridgeName is still null the controller ignores
                // that bridge and registers WebJsInterface instead.
                Class<JSBridge> cls = (Class<JSBridge>) Class.forName(bridgeClassName);

                jsBridge = cls
                        .getConstructor(Context.class, WebView.class)
                        .newInstance(this, webView);
                // A null name defaults to the class's simple name, for example a class named
                // AppBridge is exposed as "AppBridge".
                bridgeName = bridgeName == null ? cls.getSimpleName() : bridgeName;

            } catch (Throwable ignored) {

                jsBridge = (JSBridge) new BaseJSBridge(this, webView);
            }

        }
    }


    /**
     * Requires pageController; it is called from onCreate after the controller is created and from
     * handleBack.
     */
    public void loadPage() {
        Logger.log("WebViewActivity", "loadPage: " + url);
        pageController.loadUrl(url);
    }

    /**
     * Empty hook for subclasses, called from the controller's onPageStarted3 with the starting
     * url.
     */
    public void onPageStarted(String url, Bitmap favicon) {
    }


    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

}
