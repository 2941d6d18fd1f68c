package com.zebra.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.archive.UrlUtils;
import app.richtext.LinkSpan;

/**
 * A link in an agreement text: a tap opens the url in the app's web page.
 */
public class WebLinkSpan extends LinkSpan {
    private final String url;
    private final boolean analytics;

    public WebLinkSpan(String url) {
        this(url, true);
    }

    /**
     * @param analytics true opens the page through the route handler ("web"), false opens the web
     *                  page directly.
     */
    public WebLinkSpan(String url, boolean analytics) {
        this.url = url;
        this.analytics = analytics;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (analytics) {
            UrlUtils.openLinkAnalytics(widget.getContext(), url);
        } else {
            UrlUtils.openWebView(widget.getContext(), url);
        }
    }
}
