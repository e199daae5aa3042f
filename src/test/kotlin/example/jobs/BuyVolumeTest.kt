package example.jobs

import com.naver.series.SeriesApplication
import com.naver.series.feature.cookie.charge.CookieChargeActivity
import com.naver.series.feature.purchase.multi.PaidMultiPurchaseActivity
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.start.AppStarter
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 13: buying volumes with cookies. The work page opens the multi purchase screen with the work's number
 * (VolumeSortHeader, PurchaseCoordinator); the tests open it the same way through the app's navigator.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class BuyVolumeTest {
    private val store get() = ApiServerStandIn.start().store

    @Test
    fun buyingVolumesTakesTheirDiscountedPriceOffTheBalanceAndTooFewCookiesLeadToTheChargePrompt() {
        var screen = AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.PAID_MULTI_PURCHASE, "contentsNo" to 1001)
        val cookies = store.cookies
        screen = AppStarter.tap(screen, "Multi purchase stepper all")
        screen = AppStarter.tap(screen, "Multi purchase button buy")
        // the review: the 8 paid volumes the user lacks (5-12) at 1 cookie, 1 off for each 5 bought at once
        assertTrue(screen.toString(), AppStarter.shows(screen, "The Lantern Keeper"))
        screen = AppStarter.tap(screen, "Multi purchase button text")
        assertFalse(screen.toString(), screen.activity is PaidMultiPurchaseActivity)
        assertEquals(cookies - 7, store.cookies)
        assertEquals((1..12).toSet(), store.owned[1001])

        // 6 volumes at 3 cookies, 1 off for each 3: 16 cookies, more than the user has left
        screen = AppStarter.open(screen, IntentProvider.UniqueName.PAID_MULTI_PURCHASE, "contentsNo" to 2001)
        screen = AppStarter.tap(screen, "Multi purchase stepper all")
        screen = AppStarter.tap(screen, "Multi purchase button buy")
        screen = AppStarter.tap(screen, "Multi purchase button text not enough")
        assertTrue(screen.toString(), screen.activity is CookieChargeActivity)
        assertEquals(cookies - 7, store.cookies)
        assertTrue(store.owned[2001].isNullOrEmpty())
    }
}
