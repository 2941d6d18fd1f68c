/*
 * Base listener for actions sent from page script. It holds its activity weakly and, once a share
 * is requested, also holds the web view and callback name weakly, so none of them is kept alive by
 * the handler. openPage starts DialogWebActivity or WebViewActivity for a non-empty url. destroyH5
 * finishes the activity unless it is already finishing. share only records the view and callback
 * name; a later invokeCallback runs that script function in the recorded view. Several actions are
 * empty here, left for subclasses to override.
 */
package com.zebra.common.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zebra.biz_common.activity.DialogWebActivity;

import java.lang.ref.WeakReference;

import app.log.Logger;

public abstract class WebActionHandler implements WebJsInterface.JsActionListener {


    /**
     * Every use goes through get() with a null check, because the activity may already have been
     * collected.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<WebView> webViewRef;
    public String callbackName;

    public WebActionHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void showAnimation(String url, String configuration) {

    }

    @Override
    public void openPage(String url, boolean isDialog, float percent) {
        Activity activity = activityRef.get();
        if (activity != null && !TextUtils.isEmpty(url)) {
            if (isDialog) {
                activity.startActivity(DialogWebActivity.createIntent(activity, url));
            } else {
                activity.startActivity(WebViewActivity.createIntent(activity, url));
            }
        }

    }

    @Override
    public void share(String shareChannel, String callbackName,WebView webView) {

        if (!TextUtils.isEmpty(shareChannel)) {

            // Stored only when a channel is given, so a share with an empty channel leaves any
            // earlier view and callback in place.
            this.webViewRef = new WeakReference<>(webView);
            this.callbackName = callbackName;

        }

    }
    public final void evaluateFunction(final WebView webView, final String callbackName,boolean success) {

        if (!TextUtils.isEmpty(callbackName)) {
            try {
                // For example, callbackName "onShared" with success true builds the script
                // "onShared(true)".
                String js = String.format("%1$s(%2$s)", callbackName, Boolean.toString(success));
                Logger.debug("invoke JS function %s", js);
                webView.evaluateJavascript(js,null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void closeWindow() {

    }

    @Override
    public void goTo(String page, String arg,WebView webView) {

    }

    @Override
    public void destroyH5(String page, String param,WebView webView) {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            activityRef.get().finish();
        }
    }

    public void invokeCallback(String json) {
        // Does nothing if share was never called or the view has been collected. json is inserted
        // as is, so with callback "cb" the text {"ok":1} becomes cb({"ok":1}).
        WebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null && callbackName != null) {
            if (TextUtils.isEmpty(callbackName))
                return;
            try {
                String js = String.format("%s(%s)", callbackName, json);
                Logger.debug("invoke JS function %s", js);
                webView.evaluateJavascript(js,null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
