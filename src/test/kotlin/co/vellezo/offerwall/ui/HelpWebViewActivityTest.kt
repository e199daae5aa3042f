/*
 * Opens OfwSupportActivity with a "url" extra and inspects its WebView through Robolectric
 * shadows. One test feeds links to the view's client and checks which links load in place and
 * which leave as an intent. The other calls the script interface directly and reads back the
 * script it evaluated.
 */
package co.vellezo.offerwall.ui

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.web.SharedWebViewJsInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpWebViewActivityTest {
    /**
     * setup drives the activity through create, start and resume, so the web view is configured
     * before the test reads it.
     */
    private fun open(url: String) = Robolectric.buildActivity(OfwSupportActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OfwSupportActivity::class.java).putExtra("url", url)).setup().get()

    @Test
    fun theHelpPagesScriptBridgeStaysWithItsOwnSecureSite() {
        val activity = open("https://ads.ofw-service.example/bridge?target=faq")
        val web = activity.findViewById<WebView>(R.id.view_web)
        // Mixed content is never allowed in this view.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        val client = shadowOf(web).webViewClient
        client.shouldOverrideUrlLoading(web, "https://ads.ofw-service.example/faq/2")
        assertEquals("https://ads.ofw-service.example/faq/2", shadowOf(web).lastLoadedUrl)
        // a link to another site opens in the browser, not in the bridged web view
        client.shouldOverrideUrlLoading(web, "https://other.example/page")
        // The other site's link left the loaded page unchanged and was sent out as an intent whose
        // data is that link.
        assertEquals("https://ads.ofw-service.example/faq/2", shadowOf(web).lastLoadedUrl)
        assertEquals("https://other.example/page", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun theAsyncVersionGetterHandsThePageAString() {
        val activity = open("http://localhost:18931/help_requests/new?headless=true")
        val web = activity.findViewById<WebView>(R.id.view_web)
        // The page passes "h" as the name of its callback object; the answer is evaluated as a
        // call on it with success true and the version string.
        SharedWebViewJsInterface(activity, web) {}.getSdkVersion("h")
        assertEquals("h.callback(true, \"4.8.0\")", shadowOf(web).lastEvaluatedJavascript)
    }
}
