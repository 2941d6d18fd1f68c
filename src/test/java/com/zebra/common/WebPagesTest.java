/*
 * Exercises the app's web pages in Robolectric. Pages are opened by intent, by UrlUtils or by the
 * router, and the test reads from each WebView's shadow the last URL that view was asked to load.
 * Calls that a page would make are made by fetching the registered JavaScript interface objects by
 * name and invoking them, on a separate thread where the page's threading matters. d.settle lets
 * started activities come up before d.current is read.
 */
package com.zebra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.zebra.biz_common.ResourceIds;
import com.zebra.biz_common.activity.DialogWebActivity;
import com.zebra.common.webview.WebJsInterface;
import com.zebra.common.webview.WebViewActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.AppDriver;
import app.archive.UrlUtils;
import app.archive.WebUrls;
import app.share.WechatShareJsBridge;
import app.web.JsBridge;
import router.handler.RouteHandler;

/** Web pages: the page opened for a link, the popup page it asks for, and the zbJsBridge the page calls. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /** The page calls its JS interface on the WebView's own thread, not the main one. */
    private void fromPage(Runnable call) throws InterruptedException {
        // Runs the call on a new thread and joins it, so the handler sees a non-main thread, yet
        // the test goes on only after the call returns.
        Thread js = new Thread(call);
        js.start();
        js.join();
    }

    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void linkOpensInThePageItsPopupInTheDialogPageWhichClosesOnRequest() throws Exception {
        String link = "https://localhost/h5/activity.html";
        d.app().startActivity(WebViewActivity.createIntent(d.app(), link));
        d.settle();
        WebViewActivity<?> page = (WebViewActivity<?>) d.current();
        assertEquals(link, loaded(page.webView));

        String popup = "https://localhost/h5/popup.html";
        WebJsInterface pageJs = (WebJsInterface) shadowOf(page.webView).getJavascriptInterface("MeMeApp");
        // popupUrl makes the page start DialogWebActivity with the given address, which then
        // becomes the current activity.
        fromPage(() -> pageJs.callHandler("popupUrl", popup));
        d.settle();
        DialogWebActivity dialog = (DialogWebActivity) d.current();
        assertEquals(popup, loaded(dialog.webView));

        JsBridge dialogJs = (JsBridge) shadowOf(dialog.webView).getJavascriptInterface("MeMeApp");
        // closeWindow on the dialog page's own bridge finishes that activity, so the original page
        // is current again.
        fromPage(() -> dialogJs.callHandler("closeWindow"));
        d.settle();
        assertTrue(dialog.isFinishing());
        assertSame(page, d.current());
    }

    @Test
    public void cancellingTheFilePickerAnswersThePageWithNothing() {
        d.app().startActivity(WebViewActivity.createIntent(d.app(), "https://localhost/h5/activity.html"));
        d.settle();
        WebViewActivity<?> page = (WebViewActivity<?>) d.current();
        List<Uri[]> answers = new ArrayList<>();
        // The file request is answered through answers::add; the picker is started for a result
        // and then cancelled.
        page.chromeClient.onShowFileChooser(page.webView, answers::add, null);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // A cancelled pick still calls back once, with null, so the page's file input is not left
        // waiting for an answer.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void aLinksPageSharesThroughZbJsBridgeWhichDownloadsOnlyWebLinks() throws Exception {
        String link = "https://localhost/h5/invite.html";
        UrlUtils.openWebView(d.app(), link);
        d.settle();
        WebViewActivity<?> page = (WebViewActivity<?>) d.current();
        assertEquals(link, loaded(page.webView));
        WechatShareJsBridge bridge = (WechatShareJsBridge) shadowOf(page.webView).getJavascriptInterface("zbJsBridge");
        // No WeChat app is installed in the test environment, so sharing ends in the app's toast,
        // whose text sits in the toast_content view.
        bridge.onShareLinkToWechat(link, "邀请", "", "", "0");
        assertEquals("未检测到微信", ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds.ViewIds.toast_content)).getText().toString());

        String apk = "https://localhost/download/app.apk";
        // An https address is handed to the system as a browsable ACTION_VIEW intent for that same
        // address.
        fromPage(() -> bridge.downloadFile(apk));
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(apk), view.getData());

        fromPage(() -> bridge.downloadFile("ftp://localhost/app.apk"));
        fromPage(() -> bridge.downloadFile("app.apk"));
        // The ftp address and the bare file name start nothing; the https intent was already taken
        // above, so the queue is empty.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPageOpenedWithATitleShowsItAndKeepsZbJsBridge() {
        UrlUtils.openWebViewWithTitle(d.app(), "https://localhost/h5/rules.html", "规则", "");
        d.settle();
        WebViewActivity<?> page = (WebViewActivity<?>) d.current();
        assertEquals("规则", ((TextView) page.findViewById(com.ixdeza.widget.ResourceIds.IdRes.toolbar_title)).getText().toString());
        // Opening with a title puts the title in the toolbar and still registers the zbJsBridge
        // interface.
        assertTrue(shadowOf(page.webView).getJavascriptInterface("zbJsBridge") instanceof WechatShareJsBridge);
    }

    @Test
    public void theWebRouteHandsTheAccountAndDeviceOnlyToTheAppsOwnPages() throws Exception {
        d.app().startActivity(WebViewActivity.createIntent(d.app(), "https://localhost/h5/activity.html"));
        d.settle();
        // Routing needs an activity to start from, so a web page is opened first. The app's own
        // rank page is then loaded with platform and authInfo parameters appended.
        RouteHandler.INSTANCE.routeByUri(d.current(), "web", new JSONObject().put("link", WebUrls.getMaleRankUrl()), 0L);
        d.settle();
        assertTrue(loaded(((WebViewActivity<?>) d.current()).webView).contains("&platform=android&authInfo="));

        String elsewhere = "https://elsewhere.example/h5/#/male-rank";
        // A link on another host is loaded exactly as given, with nothing added.
        RouteHandler.INSTANCE.routeByUri(d.current(), "web", new JSONObject().put("link", elsewhere), 0L);
        d.settle();
        assertEquals(elsewhere, loaded(((WebViewActivity<?>) d.current()).webView));
    }
}
