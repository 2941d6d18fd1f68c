/*
 * Base host for JsBridge that ties page calls to a weakly held Activity. openPage starts a popup
 * or full-page web activity, and finishActivity closes the Activity. share stores the WebView and
 * callback name so that a later callJsFunction can reply into the page. Subclasses fill in the
 * hooks left empty here.
 */
package app.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zebra.biz_common.activity.DialogWebActivity;
import com.zebra.biz_common.activity.WebViewActivity;

import java.lang.ref.WeakReference;

import app.log.Logger;

public abstract class ActivityJsBridge implements JsBridge.JsBridgeHost {

    /**
     * This field is only set by share(). Until then callJsFunction does nothing.
     */
    public WeakReference<WebView> webView;
    /**
     * Held weakly so the bridge does not keep a destroyed Activity in memory; every use checks for
     * null.
     */
    public WeakReference<Activity> activity;
    public String callbackName;

    public ActivityJsBridge(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void share(String args, String name, WebView webView) {
        Logger.log("url:%s ,jsCallback :%s",args,name);
        // An empty args leaves the previous WebView and callback in place, so callJsFunction would
        // answer the earlier page callback.
        if(!TextUtils.isEmpty(args)) {
            this.webView = new WeakReference<>(webView);
            this.callbackName = name;
        }
    }

    @Override
    public void closeWindow() {

    }

    @Override
    public void goTo(String args, String jsCallback, WebView webView) {

    }

    /**
     * 打开WEB页
     *
     * @param url   H5传递过来的参数
     * @param popup otherwise，标示普通的WEB页
     */
    @Override
    public void openPage(String url, boolean popup, float ratio) {
        // Returns quietly if the Activity has already been collected or the URL is empty. The
        // ratio is not used here.
        Activity act = activity.get();
        if (act == null || TextUtils.isEmpty(url))
            return;

        if (popup) {
            act.startActivity(DialogWebActivity.createIntent(act, url));

        } else {
            act.startActivity(WebViewActivity.createIntent(act, url));
        }
    }

    @Override
    public void showAnimation(String funcName, String args) {

    }

    @Override
    public void finishActivity(String args, String id, WebView webView) {
        // The arguments are ignored. Only the bound Activity is finished, and only if it is still
        // alive and not already finishing.
        if(activity!=null&&activity.get()!=null&&!activity.get().isFinishing())
            activity.get().finish();
    }

    public final void invokeJsFunction(WebView webView, String functionName, boolean flag) {
        if (TextUtils.isEmpty(functionName))
            return;

        try {
            // This builds a call like "onDone(true)". The WebView must not be null, or the
            // exception is caught and only printed.
            String script = String.format("%1$s(%2$s)", functionName, Boolean.toString(flag));
            Logger.log("invoke JS function %s", script);

            webView.evaluateJavascript(script, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invokes the callback saved by share() with result inserted verbatim. For example,
     * callbackName "cb" and result "{\"ok\":1}" yield cb({"ok":1}). The result must therefore
     * already be valid JavaScript.
     */
    public  void callJsFunction(String result){
        WebView webView = this.webView == null ? null : this.webView.get();
        if(webView == null || callbackName == null)
            return;
        if (TextUtils.isEmpty(callbackName))
            return;

        try {
            String script = String.format("%s(%s)", callbackName,result);
            Logger.log("invoke JS function %s", script);

            webView.evaluateJavascript(script, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
