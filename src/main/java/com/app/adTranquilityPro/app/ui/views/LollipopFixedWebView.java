/*
 * WebView that is built on a configuration context made from an empty Configuration instead of the
 * caller's context. Attributes are passed through unchanged.
 */
package com.app.adTranquilityPro.app.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super(context.createConfigurationContext(new Configuration()), attributeSet);
    }
}
