package com.naver.series.feature.inappwebview.advertise

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvertiseInAppWebViewClientTest {

    @Test
    fun anAdsIntentLinkOpensItsAppAsABrowserLinkWould() {
        val started = mutableListOf<Intent>()
        // The first two callbacks do nothing. The third collects each Intent the client asks to
        // start, so the test can inspect it without launching anything.
        val client = AdvertiseInAppWebViewClient({}, {}, { started += it })
        val link = "intent://product/7#Intent;scheme=shop;package=com.example.shop;component=com.example.shop/.ProductActivity;end"
        assertTrue(client.shouldOverrideUrlLoading(WebView(RuntimeEnvironment.getApplication()), object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        val intent = started.single()
        assertTrue(intent.toString(), intent.`package` == "com.example.shop" && intent.data.toString() == "shop://product/7" &&
            intent.hasCategory(Intent.CATEGORY_BROWSABLE) && intent.component == null)
    }
}
