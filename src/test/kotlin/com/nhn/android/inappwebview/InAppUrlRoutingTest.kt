/*
 * Passes URLs to InAppBaseWebViewClient.shouldOverrideUrlLoading as main-frame GET requests with a
 * gesture, then reads the result. False means the web view loads the page; true means the client
 * handled the link. A handled link shows up either as the next activity Robolectric recorded as
 * started or as a call to the login handler set on the web view. The tests cover web and
 * javascript URLs, market links given directly or as a redirect parameter, intent links whose app
 * is absent, and login, logout and mail pages.
 */
package com.nhn.android.inappwebview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler
import com.nhn.webkit.WebServicePlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppUrlRoutingTest {
    /**
     * JUnit makes a new instance for each test, so the activity, web view and client are fresh in
     * every test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = InAppBaseWebView(activity)
    /**
     * The client gets a plugin that returns the activity and is set as the web view's client
     * before any URL is passed to it.
     */
    private val client = InAppBaseWebViewClient(activity).apply {
        init(WebServicePlugin.IWebServicePlugin { activity })
        webView.setWebViewClient(this as com.nhn.webkit.WebViewClient)
    }

    private fun open(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /**
     * Each call takes the next recorded start off Robolectric's list, so one call matches one
     * launch, and null means nothing was started.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun webPagesStayInTheWebViewAndAppLinksGoToApps() {
        assertFalse(open("https://m.example.com/notice?id=3"))
        assertFalse(open("javascript:void(0)"))
        // Neither URL started an activity.
        assertNull(started())

        assertTrue(open("market://details?id=com.example.app"))
        assertEquals("market://details?id=com.example.app", started().dataString)

        // A redirect page whose target is an app link launches the target instead of loading.
        assertTrue(open("https://redirect.example.com/go?url=market%3A%2F%2Fdetails%3Fid%3Dcom.example.shop"))
        assertEquals("market://details?id=com.example.shop", started().dataString)
    }

    @Test
    fun intentLinkWithoutInstalledAppOpensItsStorePage() {
        // With checkActivities on, starting an intent that no activity resolves throws. The only
        // target registered here is the store link, so only that launch can succeed.
        shadowOf(activity.application).checkActivities(true)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scanner"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" }
        })

        // Package com.example.scanner is not installed, so the intent link becomes that package's
        // market details link.
        assertTrue(open("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("market://details?id=com.example.scanner", started().dataString)
    }

    @Test
    fun loginPagesGoToTheLoginHandlerWithTheirTargetPage() {
        val asked = mutableListOf<String>()
        webView.setOnNaverLoginRequestHandler(object : OnNaverLoginRequestHandler {
            // Each callback records its kind, its url and, for login, the flag, in the order the
            // calls arrive.
            override fun onRequestLogin(url: String, redirect: Boolean, isNaverLogin: Boolean) = asked.add("in $url $isNaverLogin")
            override fun onRequestLogout(url: String) = asked.add("out $url")
        })

        assertTrue(open("https://nid.naver.com/nidlogin.login?url=https%3A%2F%2Fm.example.com%2Fmy"))
        assertTrue(open("https://nid.naver.com/nidlogin.logout?returl=https%3A%2F%2Fm.example.com"))
        // A mail page counts as a login request with the flag false and its own URL as the target.
        assertTrue(open("https://m.mail.naver.com/write/index.nhn"))
        // the target is the "url" parameter, not an earlier one whose name ends in "url"
        assertTrue(open("https://nid.naver.com/nidlogin.login?returl=https%3A%2F%2Fm.example.com&url=https%3A%2F%2Fm.example.com%2Fmy"))
        assertEquals(listOf("in https://m.example.com/my true", "out https://m.example.com",
            "in https://m.mail.naver.com/write/index.nhn false", "in https://m.example.com/my true"), asked)
    }
}
