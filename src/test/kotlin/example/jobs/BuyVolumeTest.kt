package example.jobs

import android.view.View
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 13: buying volumes with cookies: one from the work page's volume list (PurchaseCoordinator's purchase popup);
 * several at once: the work page opens the multi purchase screen with the work's number (VolumeSortHeader), a
 * bundle's page the bundle purchase screen with the bundle's number;
 * the tests open them the same way through the app's navigator.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class BuyVolumeTest {
    private val store get() = ApiServerStandIn.start().store

    @Test
    fun buyingVolumesTakesTheirDiscountedPriceOffTheBalanceAndTooFewCookiesLeadToTheChargePrompt() {
        // one volume, from the work page: its newest volume, 1 cookie
        var screen = AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.CONTENTS_HOME, "contentsNo" to 1002)
        val cookies = store.cookies
        screen = AppStarter.tap(screen, "30 ep")
        screen = AppStarter.after(screen) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_purchase_buy)!!.performClick() }
        assertEquals("Purchase complete.", ShadowToast.getTextOfLatestToast())
        assertEquals(cookies - 1, store.cookies)
        assertEquals(setOf(30), store.owned[1002])

        screen = AppStarter.open(screen, IntentProvider.UniqueName.PAID_MULTI_PURCHASE, "contentsNo" to 1001)
        screen = AppStarter.tap(screen, "All episodes")
        screen = AppStarter.tap(screen, "Buy")
        // the review: the 8 paid volumes the user lacks (5-12) at 1 cookie, 1 off for each 5 bought at once
        assertTrue(screen.toString(), AppStarter.shows(screen, "The Lantern Keeper"))
        screen = AppStarter.tap(screen, "Buy now")
        assertFalse(screen.toString(), screen.activity is PaidMultiPurchaseActivity)
        assertEquals(cookies - 8, store.cookies)
        assertEquals((1..12).toSet(), store.owned[1001])

        // a bundle (opened as the bundle's page opens it): volumes 1-10 of Salt and Silk, 5 paid at 1 cookie, 60 % off
        screen = AppStarter.open(screen, IntentProvider.UniqueName.BUNDLE_PURCHASE, "contentsNo" to 1102)
        assertTrue(screen.toString(), AppStarter.shows(screen, "Salt and Silk 1-10 set"))
        val deficient = { s: AppStarter.Screen -> s.activity.findViewById<View>(R.id.multi_purchase_currency_cookie_2)!!.isShown }
        assertFalse(screen.toString(), deficient(screen))
        screen = AppStarter.tap(screen, "Buy now")
        assertFalse(screen.toString(), screen.activity is ContentsHomeBundlePurchaseActivity)
        assertEquals(cookies - 10, store.cookies)
        assertEquals((1..10).toSet() + 30, store.owned[1002])

        // too few cookies: the whole Iron Orchard set (17 cookies), then 6 of its volumes at 3 cookies, 1 off for
        // each 3 (16 cookies); each purchase button leads to the charge screen, and nothing is taken
        screen = AppStarter.open(screen, IntentProvider.UniqueName.BUNDLE_PURCHASE, "contentsNo" to 2101)
        assertTrue(screen.toString(), deficient(screen))
        screen = AppStarter.tap(screen, "Charge cookies and buy")
        assertTrue(screen.toString(), screen.activity is CookieChargeActivity)
        screen = AppStarter.open(screen, IntentProvider.UniqueName.PAID_MULTI_PURCHASE, "contentsNo" to 2001)
        screen = AppStarter.tap(screen, "All episodes")
        screen = AppStarter.tap(screen, "Buy")
        screen = AppStarter.tap(screen, "Charge cookies and buy")
        assertTrue(screen.toString(), screen.activity is CookieChargeActivity)
        assertEquals(cookies - 10, store.cookies)
        assertTrue(store.owned[2001].isNullOrEmpty())
    }
}
