/*
 * Starts the biz_common WebViewActivity with an intent built by its createIntent. Through the
 * WebView's shadow, it checks that the page loaded the URL it was started with; Robolectric's
 * WebView records that URL without fetching it.
 */
package com.zebra.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.ixdeza.widget.ResourceIds;
import com.zebra.biz_common.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensTheUrlItIsStartedWith() {
        String url = "http://localhost:1/page.html";
        Intent intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), url);
        WebViewActivity<?> activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.webClient.webView;
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
