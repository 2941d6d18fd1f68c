/*
 * JavaScript interface that turns page calls of callHandler into JsBridgeHost methods, chosen by
 * the function name strings below. Shorter overloads pad the missing arguments with null and all
 * end in the four-argument form. Both the host and the WebView are held weakly, and a name that
 * matches no constant is ignored.
 */
package app.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import app.log.Logger;

public class JsBridge {

    /**
     * These names must match exactly, case included, what the page passes as funcName.
     */
    public static final String SHARE = "share";

    public static final String CLOSE_WINDOW = "closeWindow";

    /**
     * The page sends "goto", which reaches the host's goTo.
     */
    public static final String GOTO ="goto";

    public static final String OPEN_URL = "openUrl";

    /**
     * popupView and popupUrl are aliases and open the same popup.
     */
    public static final String POPUP_VIEW = "popupView";

    public static final String POPUP_URL = "popupUrl";
    public static final String SHOW_ANIMATION = "showAnimation";
    public static final String DESTROY_H5 = "destroyH5";

    public interface JsBridgeHost {
        /**
         * @param url   H5传递过来的参数
         * @param popup true表示弹出一个WEB页，otherwise，表示普通的打开WEB页
         * @param ratio 弹框的高度比例
         */
        void openPage(String url, boolean popup, float ratio);

        /**
         * 关闭窗口
         */
        void closeWindow();

        /**
         * callback is the JavaScript function name the host may later call back with a result.
         */
        void share(String args, String callback, WebView webView);
        void goTo(String args, String jsCallback, WebView webView);

        void showAnimation(String funcName, String args);

        /**
         * 结束当前的activity
         */
        void finishActivity(String args, String id, WebView webView);
    }

    /**
     * If the host has been collected, every callHandler call returns without effect.
     */
    public WeakReference<JsBridgeHost> host;
    public WeakReference<WebView> webView;

    public JsBridge(JsBridgeHost host, WebView webView) {
        this.webView = new WeakReference<>(webView);
        this.host = new WeakReference<>(host);
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not on the main thread.
     */
    @JavascriptInterface
    public void callHandler(String funcName) {
        callHandler(funcName, null, null, null);
    }

    @JavascriptInterface
    public void callHandler(String funcName, String args) {
        callHandler(funcName,args, null,null);
    }

    /***
     *
     * @param funcName 方法名
     * @param args  参数
     * @param callback  回调函数名
     */
    @JavascriptInterface
    public void callHandler(String funcName, String args,String callback) {
        callHandler(funcName,args,callback,null);
    }

    @JavascriptInterface
    public void callHandler(String funcName, String args,String callback,String id){
        Logger.log("callHandler service %s: , data :%s, jsCallback : %s, extra: %s", funcName, args,callback,id);
        // The host is read once and checked for null before dispatch.
        JsBridgeHost bridgeHost = host == null ? null : host.get();
        if (bridgeHost == null)
            return;
        if (CLOSE_WINDOW.equals(funcName)) {
            host.get().closeWindow();

        } else if (OPEN_URL.equals(funcName)) {
            // A normal page gets ratio 0. Popups get 0.66, the height ratio described on
            // JsBridgeHost.openPage.
            bridgeHost.openPage(args, false, 0f);
        }else if (POPUP_VIEW.equals(funcName) || POPUP_URL.equals(funcName)){
            bridgeHost.openPage(args, true, 0.66f);
        }else if (SHOW_ANIMATION.equals(funcName)) {
            bridgeHost.showAnimation(SHOW_ANIMATION, args);
        } else if (SHARE.equals(funcName)) {
            // The WebView is passed so the host can reply into the same page. It is null if the
            // view has been collected.
            bridgeHost.share(args,callback,webView.get());
        }
        else if (GOTO.equals(funcName)){
            bridgeHost.goTo(args,callback,webView.get());
        }
        else if (DESTROY_H5.equals(funcName)){
            // destroyH5 ignores args and callback; the host receives nulls.
            bridgeHost.finishActivity(null,null,null);
        }

    }

    /**
     * Exposed to the page but does nothing, so calls from the page succeed with no effect.
     */
    @JavascriptInterface
    public void setTitleBar(int i,int j){
    }

}
