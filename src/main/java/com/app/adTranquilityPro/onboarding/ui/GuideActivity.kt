package com.app.adTranquilityPro.onboarding.ui

import android.os.Bundle
import android.webkit.WebSettings
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity() {
    private val binding by ActivityViewBindingProperty(this, ActivityGuideBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener({ onBackPressed() })

        // The PDF is not shown directly; it is wrapped in the Google Docs viewer page, which needs
        // JavaScript and network access.
        val webView = binding.guidePdfView
        val webSettings = webView.settings
        // Together with useWideViewPort this scales the viewer page to fit the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        // File URLs get no cross-origin access even though JavaScript is on.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webView.webViewClient = OnboardingWebViewClient()
        val url =
            "https://docs.google.com/gview?embedded=true&url=https://cdn.example/uploads/quickstart_guide.pdf"
        webView.loadUrl(url)
    }
}
