package example.jobs

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.main.MainActivity
import com.naver.series.notification.FCMService
import com.naver.series.notification.NotificationActionDelegatorActivity
import com.naver.series.web.InAppBrowserActivity
import com.sun.net.httpserver.HttpServer
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 25: a push links a page served on this machine; tapping its notification opens the in-app browser
 * on it, and the page's links are routed by the browser's WebViewClient.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class InAppBrowserTest {

    @Test
    fun aPushedLinkOpensTheLocalPageAndItsLinksAreRouted() {
        val api = ApiServerStandIn.start()
        val main = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        val site = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/guide") { exchange ->
                val inApp = "naverbooks://webview?url=" + Uri.encode("https://help.example/guide")
                val body = """<html><body><a href="/guide/more">More</a> <a href="naverbooks://main">Series home</a>
                    <a href="$inApp">Guide in the app</a> <a href="naverbooks://closeWebView">Close</a></body></html>""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val page = "http://localhost:${site.address.port}/guide"
        try {
            val service = Robolectric.buildService(FCMService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(mapOf("content" to
                """{"title":"Reading guide","message":"How to read offline","targetType":"URISCHEME","targetKey":"naverbooks://webview?url=${Uri.encode(page)}","userId":"${api.store.userId}","history":false,"advertise":false}""")))
            val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
                .allNotifications.first { it.extras.getString("android.title") == "Reading guide" }

            // tapping the notification: its screen starts the browser over the app's recommendation home; as
            // Android does, only the top of that back stack is created now
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(NotificationActionDelegatorActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
            val top = shadowOf(app).nextStartedActivity
            while (shadowOf(app).nextStartedActivity != null) Unit
            val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, top).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = browser.findViewById<WebView>(R.id.webview)
            assertEquals(page, shadowOf(webView).lastLoadedUrl)

            // the page's links, as the WebView gets the page from the local server
            val links = Regex("href=\"([^\"]+)\"").findAll(URL(page).readText()).map { URI(page).resolve(it.groupValues[1]).toString() }.toList()
            val client = shadowOf(webView).webViewClient
            // a web link stays in the WebView; an app link opens the app's screen, the browser staying below
            assertFalse(client.shouldOverrideUrlLoading(webView, tap(links[0])))
            var routed = false
            val home = AppStarter.after(main) { routed = client.shouldOverrideUrlLoading(webView, tap(links[1])) }
            assertTrue(routed)
            assertTrue(home.toString(), home.activity is MainActivity && home.activity.intent.data.toString() == links[1])
            assertFalse(browser.isFinishing)
            // its in-app link to one of the app's pages opens it in the browser with ACTION_VIEW, as the app's banners
            // and saved pushes do
            val inApp = AppStarter.after(home) { client.shouldOverrideUrlLoading(webView, tap(links[2])) }
            assertTrue(inApp.toString(), inApp.activity is InAppBrowserActivity && inApp.activity.intent.action == Intent.ACTION_VIEW &&
                inApp.activity.intent.data.toString() == links[2])
            assertEquals("https://help.example/guide", shadowOf(inApp.activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            // the page's close link closes the browser
            AppStarter.after(inApp) { client.shouldOverrideUrlLoading(webView, tap(links[3])) }
            assertTrue(browser.isFinishing)
        } finally {
            site.stop(0)
        }
    }

    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
