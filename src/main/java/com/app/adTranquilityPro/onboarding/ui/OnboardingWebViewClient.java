/*
 * Returning false from shouldOverrideUrlLoading lets this WebView load each requested URL itself
 * rather than passing it on to another app. onPageFinished adds no behaviour beyond its two
 * argument calls.
 */
package com.app.adTranquilityPro.onboarding.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.internal.model.m0;

public final class OnboardingWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        m0.q(webView, "view");
        m0.q(url, "url");
        return false;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        m0.q(webView, "view");
        m0.q(url, "url");
    }
}
