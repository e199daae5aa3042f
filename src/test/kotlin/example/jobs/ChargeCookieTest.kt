package example.jobs

import com.naver.series.SeriesApplication
import com.naver.series.feature.cookie.charge.CookieChargeActivity
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 14: the charge screen (opened as My page and the purchase screens open it, through the app's navigator)
 * lists the cookie packages on sale; paying goes through the app store's billing, which is not available here,
 * so no charge is paid and no cookie is added.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ChargeCookieTest {
    @Test
    fun theChargeScreenListsThePackagesAndAnUnpaidChargeAddsNoCookies() {
        val api = ApiServerStandIn.start()
        var screen = PurchaseScreens.open(PurchaseScreens.signedIn(), IntentProvider.UniqueName.COOKIE_CHARGE)
        val cookies = api.store.cookies
        assertTrue(screen.toString(), screen.activity is CookieChargeActivity)
        listOf("10 cookies", "30 cookies", "50 cookies", "100 cookies").forEach { assertTrue(screen.toString(), PurchaseScreens.shows(screen, it)) }
        // the 30 cookies package's pay button: the app store's billing is unavailable here
        screen = PurchaseScreens.tap(screen, "Cookie charge price 3,000")
        assertEquals(cookies, api.store.cookies)
        assertTrue(api.requests.toString(), api.requests.none { it.contains("passes/payment") })
    }
}
