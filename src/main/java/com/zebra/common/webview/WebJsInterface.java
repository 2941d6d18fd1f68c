/*
 * Object exposed to page script that turns a named action plus up to three string arguments into
 * calls on a JsActionListener. The shorter callHandler overloads pad the missing arguments with
 * null and delegate to the four-argument form. That form matches actionName against the constants
 * and ignores unknown names. Listener and view are held weakly, so a call arriving after the
 * listener is gone is dropped, and a call after the view is gone passes a null view.
 */
package com.zebra.common.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebJsInterface {

    static public final String SHARE = "share";

    static public final String CLOSE_WINDOW = "closeWindow";

    static public final String GOTO = "goto";

    static public final String OPEN_URL = "openUrl";

    static public final String POPUP_URL = "popupUrl";

    static public final String SHOW_ANIMATION = "showAnimation";

    static public final String POPUP_VIEW = "popupView";

    static public final String DESTROY_H5 = "destroyH5";

    public WeakReference<JsActionListener> actionListenerRef;
    public WeakReference<WebView> webViewRef;

    public WebJsInterface(JsActionListener listener, WebView webView) {
        webViewRef = new WeakReference<>(webView);
        actionListenerRef = new WeakReference<>(listener);
    }


    @JavascriptInterface
    public void callHandler(String actionName, String arg1, String arg2, String arg3) {
        JsActionListener listener = actionListenerRef == null ? null : actionListenerRef.get();
        if (listener == null) {
            return;
        }
        if (CLOSE_WINDOW.equals(actionName)) {
            actionListenerRef.get().closeWindow();

        } else if (OPEN_URL.equals(actionName)) {
            // A full-page open passes percent 0; only the popup actions below pass a size
            // fraction, 0.66.
            listener.openPage(arg1, false, 0);
        } else if (POPUP_VIEW.equals(actionName) || POPUP_URL.equals(actionName)) {
            listener.openPage(arg1, true, 0.66f);
        } else if (SHOW_ANIMATION.equals(actionName)) {
            listener.showAnimation(SHOW_ANIMATION, arg1);
        } else if (SHARE.equals(actionName)) {
            // Only share and goto pass the web view; destroyH5 passes null for all three
            // arguments.
            listener.share(arg1, arg2,webViewRef.get());
        } else if (GOTO.equals(actionName)) {
            listener.goTo(arg1, arg2,webViewRef.get());
        }else if (DESTROY_H5.equals(actionName)){
            listener.destroyH5(null, null, null);
        }
    }


    @JavascriptInterface
    public void callHandler(String actionName, String arg1, String arg2) {
        callHandler(actionName, arg1, arg2, null);
    }

    @JavascriptInterface
    public void callHandler(String actionName, String arg1) {
        callHandler(actionName, arg1, null, null);
    }

    @JavascriptInterface
    public void callHandler(String actionName) {
        callHandler(actionName, null, null, null);
    }


    @JavascriptInterface
    public void setTitleBar(int titleBarStatus, int titleBarOptionsStatus) {

    }



    /**
     * Contract that a host implements to receive script actions; WebActionHandler supplies a base
     * implementation.
     */
    public interface JsActionListener {
        void openPage(String url, boolean isDialog, float percent);

        void share(String shareChannel, String callbackName,WebView webView);

        void closeWindow();

        void goTo(String page, String param,WebView webView);

        void showAnimation(String url, String configuration);

        void destroyH5(String page, String param,WebView webView);

    }
}
