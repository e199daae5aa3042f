/*
 * Checks that a scroll area report, arriving on a background thread through a card page's
 * JavaScript bridge, reaches the CardbookListener on the main thread. The test sets up an activity
 * with a HorizontalPager as its content, a navigator holding a single card, and the container. It
 * loads that card into page 0, takes the bridge registered as androidBridge from the WebView
 * shadow, and calls setScrollContentExist from a new thread. It then runs the main looper and
 * compares the recorded thread.
 */
package com.naver.cardbook.api

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.naver.cardbook.api.callback.CardbookListener
import com.naver.cardbook.api.etc.HorizontalPager
import com.naver.cardbook.loader.CardbookNavigator
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardWebViewContainerTest {

    /** A card page's script reports its scroll area from the WebView's bridge thread; the viewer hears of it on the UI thread. */
    @Test
    fun scrollAreaReportFromTheBridgeThreadReachesTheListenerOnTheUiThread() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = HorizontalPager(activity).also { activity.setContentView(it) }
        val delegator = NavigationDelegator().apply { navigator = CardbookNavigator("<cards><card><front>c1.htm</front></card></cards>".byteInputStream()) }
        val container = CardWebViewContainer(activity, pager, delegator)
        val threads = mutableListOf<Thread>()
        // Only onFullscreenChanged is recorded, and every other listener call answers null, so the
        // assertion depends on the report producing this callback.
        container.setListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardbookListener::class.java)) { _, method, _ ->
            if (method.name == "onFullscreenChanged") threads += Thread.currentThread()
            null
        } as CardbookListener)
        container.setCardIndex(1)
        container.loadCardContent(0, "file:///cards/c1.htm", false, true)

        val bridge = shadowOf(pager.getPageView(0) as WebView).getJavascriptInterface("androidBridge")
        // isAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        val report = bridge.javaClass.getMethod("setScrollContentExist", Int::class.java, Boolean::class.java, Boolean::class.java).apply { isAccessible = true }
        // join makes sure the report has been handed over before the main looper runs.
        thread { report.invoke(bridge, 0, true, true) }.join()
        // The listener list stays empty until the main looper runs the tasks posted to it.
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing against a one-element list also checks that the callback ran exactly once.
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }
}
